package app.support

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils

/**
 * Small device and app-state helpers of the YHC ad network.
 */
object AdNetwork {

    @JvmStatic
    fun isNotEmpty(list: List<*>?): Boolean = !list.isNullOrEmpty()

    /**
     * A pixel value given as text, converted to dp text ("0" when absent or not a number).
     */
    @JvmStatic
    fun formatDimension(context: Context, px: String?): String {
        val value = px?.toFloatOrNull() ?: return "0"
        val density = context.resources.displayMetrics.density
        return (value / density).toInt().toString()
    }

    @JvmStatic
    val isAppInBackground: Boolean
        get() = !AppUtils.isAppForeground()

    @JvmStatic
    fun getCurrentActivity(): Activity? = ActivityUtils.getTopActivity()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
