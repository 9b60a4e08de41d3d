/*
 * Holds one display row; only name and time are required.
 */
package com.common.bean

data class IncomeDetailsItemBean(
    val tvName: String,
    val tvTime: String,
    val count: String = "",
    val tvStatus: String = "",
    val tvType: Int = 0,
)
