/*
 * Network error with a numeric code, a message that is also the exception's own message, and
 * optional data.
 */
package com.zaldadex.service

data class NetException(
    var code:Int,
    var msg:String,
    var data:String? = ""
):Exception(msg)
