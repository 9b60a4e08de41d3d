/*
 * Models a code/msg/data response whose nested property names match snake_case keys directly.
 */
package com.common.bean

data class WxMiniProgressInfoBean(
    val data: WxMiniProgressInfoDataBean? = null,
    val msg: String? = null,
    val code: Int = 0
) {
    /**
     * Every property has a default, so missing keys stay null or 0.
     */
    data class WxMiniProgressInfoDataBean(
        val appid: String? = null,
        val openid: String? = null,
        val is_used: Int = 0,
        val hf_appid: String? = null,
        val gh_id: String? = null,
        val uuid: Int = 0,
        val path: String? = null,
        val query: String? = null,
        val company_id: Int = 0,
        val create_at: String? = null,
        val id: Int = 0
    )
}
