/*
 * Groups a count with a nullable list whose entries may themselves be null.
 */
package com.common.bean

data class NoticeContentsBean(
    val count: Int = 0,
    val list: List<NoticeContentBean?>? = null
)
