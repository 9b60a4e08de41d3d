/*
 * Holds invite details; only url must be present, the others may be null.
 */
package com.common.bean

data class InviteBean(
    val nickname: String?,
    val user_code: String?,
    val avatar: String?,
    val url: String
)
