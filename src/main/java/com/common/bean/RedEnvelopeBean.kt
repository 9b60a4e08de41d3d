/*
 * Holds data for one red envelope; only isClicked can change after creation.
 */
package com.common.bean

data class RedEnvelopeBean(
    val type: Int,
    val avatar: String,
    val nickname: String,
    val msg: String? = "",
    var isClicked: Boolean = false
)
