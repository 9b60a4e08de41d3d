package adapterutil

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * Listens to clicks on whole items.
 */
fun <T : Any> BaseQuickAdapter<T, *>.onItemClick(
    block: (adapter: BaseQuickAdapter<T, *>, view: View, position: Int) -> Unit
) {
    setOnItemClickListener { adapter, view, position -> block(adapter, view, position) }
}
