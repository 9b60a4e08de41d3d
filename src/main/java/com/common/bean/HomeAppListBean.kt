/*
 * Holds a count and a list of app entries, each with title, download URL, package name, tags, hot
 * and recommend flags, and sort order.
 */
package com.common.bean

import java.io.Serializable

data class HomeAppListBean(
    val count: Int,
    val list: List<ListBean>
) {
    data class ListBean(
        val id: Int,
        val company_id: Int,
        val title: String,
        val file_id: String,
        val status: Int,
        val download_url: String,
        val apk_name: String,
        val tags: String,
        val is_hot: Int,
        val is_recommend: Int,
        val create_at: String,
        val sort: Int,
        val remark: String,
        val logo: String,
        var isHave: Boolean = false
    ): Serializable
}
