/*
 * Share data; isSkipWx and isLoadNativeAd are string flags defaulting to "0" and "1".
 */
package com.common.bean

data class ShareContentBean(
    val content: String?,
    val url: String,
    val btnText: String?,
    val isSkipWx: String? = "0",
    val isLoadNativeAd: String? = "1",
)
