/*
 * Wraps a single boolean status, kept by Keep under shrinking.
 */
package com.common.bean

import androidx.annotation.Keep

@Keep
data class TaskIncreaseResultBean(
    val status: Boolean
)
