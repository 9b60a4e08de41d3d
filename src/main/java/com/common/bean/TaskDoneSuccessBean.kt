/*
 * Holds coin, num and two boolean flags, none with defaults, so each must be supplied.
 */
package com.common.bean

import androidx.annotation.Keep

@Keep
data class TaskDoneSuccessBean(
    val coin: Int,
    val num: Int,
    val up: Boolean,
    val jump_tips: Boolean
)
