/*
 * Formats a count in units of ten thousand with one decimal, e.g. 12345 becomes "1.2"; the default
 * locale chooses the decimal separator.
 */
package com.quabelio.qckj.utils

import android.annotation.SuppressLint

// 以“万”为单位保留一位小数，null 返回 "0"
@SuppressLint("DefaultLocale")
fun Int?.formatWan(): String {
    return (this?.let { String.format("%.1f", it / 10000.0) } ?: "0")
}

object NumberFormatter {
    // 以“万”为单位保留一位小数，null 返回 "0"
    @JvmStatic
    fun formatWan(value: Int?): String = value.formatWan()
}
