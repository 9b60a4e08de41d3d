/*
 * Server error with a code, an optional message and an optional data string, carried as an
 * unchecked exception.
 */
package com.zaldadex.service.bean

data class ApiError(
    val code:Int,
    val msg:String?,
    val data:String? = ""
):RuntimeException()
