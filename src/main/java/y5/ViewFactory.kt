package y5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes

/**
 * Inflates a layout without a parent.
 */
object ViewFactory {
    @JvmStatic
    fun inflate(context: Context, @LayoutRes layoutRes: Int): View =
        LayoutInflater.from(context).inflate(layoutRes, null)
}
