/*
 * Holds one app listing record as an immutable data class; every property is required, and only
 * channel_id, typed Any?, may be null.
 */
package com.common.bean

data class OtherAppInfo(
    val id: Int,
    val company_id: Int,
    val title: String,
    val file_id: String,
    val status: Int,
    val download_url: String,
    val apk_name: String,
    val tags: String,
    val channel_id: Any?,
    val is_hot: Int,
    val is_recommend: Int,
    val create_at: String,
    val sort: Int,
    val game_type: Int,
    val attribute: Int,
    val remark: String,
    val logo :String
)
