/*
 * Formats the current moment as text with the given pattern, defaulting to a year-month-day date
 * in the device's locale.
 */
package com.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    fun format2(pattern: String = "yyyy-MM-dd"): String {
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return dateFormat.format(Date())
    }
}
