package com.common.bean

/**
 * 微信用户信息（sns/userinfo 返回）
 */
data class WeiXinUserBean(
    val openid: String = "",
    val unionid: String = "",
    val nickname: String = "",
    val headimgurl: String = ""
)
