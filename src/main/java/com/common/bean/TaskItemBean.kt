/*
 * Describes a task entry; only status is var, so it can change after construction.
 */
package com.common.bean

import androidx.annotation.Keep

@Keep
data class TaskItemBean(
    val title: String,
    val desc: String,
    val logo: String,
    var status: Int
)
