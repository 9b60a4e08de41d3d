/*
 * Holds one notice entry; every field has a default, so it can be built with no arguments, and
 * only id can change afterwards.
 */
package com.common.bean

data class NoticeContentBean(
    var id: Int = 0,
    val title: String? = null,
    val is_top: Int = 0,
    val file_id: Int = 0,
    val cate_id: Int = 0,
    val add_time: String? = null,
    val start_time: String? = null,
    val sort: Int = 0,
    val content: String? = null,
    val file: Any? = null,
    val cateInfo: Any? = null
)
