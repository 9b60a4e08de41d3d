/*
 * Generic server response envelope: the JSON field "msg" fills message, and any code other than
 * 200 counts as invalid.
 */
package com.zaldadex.service.bean

import com.google.gson.annotations.SerializedName

data class ApiBean<T>(
    val code: Int,
    val data: T?,
    @SerializedName("msg") val message: String?,
    val success: Boolean?
) {
    fun isCodeInvalid(): Boolean = code != 200
}
