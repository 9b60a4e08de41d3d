package com.common.ext

import com.common.App

fun dpToPx(dpValue: Int): Int {
    try {
        val scale = App.getContext().resources.displayMetrics.density
        // This truncates instead of rounding, so 3 dp at density 2.75 gives 8 px. On failure it
        // returns dpValue unchanged.
        return (dpValue * scale).toInt()
    } catch (e: Throwable) {
    }
    return dpValue
}

/**
 * [dpToPx] in object form, for Java and for callers that name the object.
 */
object DimensUtils {
    @JvmStatic
    fun dp(dpValue: Int): Int = dpToPx(dpValue)

    @JvmStatic
    fun dpToPx(dpValue: Int): Int = com.common.ext.dpToPx(dpValue)
}
