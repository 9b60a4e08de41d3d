/*
 * Carries a user name, optional path and a type defaulting to 0.
 */
package com.common.bean

data class WxLoginParams(
    val userName: String,
    val path: String?,
    val type: Int? = 0
)
