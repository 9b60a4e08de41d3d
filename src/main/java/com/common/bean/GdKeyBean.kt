/*
 * Wraps one nullable key string that defaults to empty when omitted.
 */
package com.common.bean

data class GdKeyBean(
    val gd_key: String?=""
)
