/*
 * Pairs a login token with user info; token defaults to empty and userInfo to null.
 */
package com.common.bean

data class LoginResultBean(
    val token: String? = "",
    val userInfo: UserInfoBean? = null
)
