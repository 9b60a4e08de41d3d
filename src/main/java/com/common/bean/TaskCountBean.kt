/*
 * Wraps a single count that defaults to zero and is kept under shrinking.
 */
package com.common.bean

import androidx.annotation.Keep

@Keep
data class TaskCountBean(
    val count: Int = 0
)
