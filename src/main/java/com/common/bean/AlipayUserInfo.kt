package com.common.bean

/**
 * 支付宝用户信息
 */
data class AlipayUserInfo(
    val account: String,
    val ali_name: String
)
