package adapterext

import android.view.View
import androidx.annotation.IdRes
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * Minimum time between two accepted clicks of the throttled listeners below.
 */
private const val CLICK_INTERVAL_MS = 500L

/**
 * Listens to clicks on the child view [viewId] of every item.
 */
fun <T : Any> BaseQuickAdapter<T, *>.onItemChildClick(
    @IdRes viewId: Int,
    block: (adapter: BaseQuickAdapter<T, *>, view: View, position: Int) -> Unit
) {
    addOnItemChildClickListener(viewId) { adapter, view, position -> block(adapter, view, position) }
}

/**
 * Listens to clicks on the child view [viewId] of every item; a second click within
 * [CLICK_INTERVAL_MS] of the last accepted one is dropped.
 */
fun <T : Any> BaseQuickAdapter<T, *>.singleClickItemSet(
    @IdRes viewId: Int,
    block: (adapter: BaseQuickAdapter<T, *>, view: View, position: Int) -> Unit
) {
    var last = 0L
    addOnItemChildClickListener(viewId) { adapter, view, position ->
        val now = System.currentTimeMillis()
        if (now - last >= CLICK_INTERVAL_MS) {
            last = now
            block(adapter, view, position)
        }
    }
}

/**
 * Listens to clicks on whole items; a second click within [CLICK_INTERVAL_MS] of the last accepted
 * one is dropped.
 */
fun <T : Any> BaseQuickAdapter<T, *>.onItemClickThrottled(
    block: (adapter: BaseQuickAdapter<T, *>, view: View, position: Int) -> Unit
) {
    var last = 0L
    setOnItemClickListener { adapter, view, position ->
        val now = System.currentTimeMillis()
        if (now - last >= CLICK_INTERVAL_MS) {
            last = now
            block(adapter, view, position)
        }
    }
}
