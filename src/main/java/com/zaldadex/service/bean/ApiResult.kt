/*
 * Represents a request outcome as either a Success value or an ApiError. Each case records whether
 * it came from cache and whether it is the final emission. The extensions read the code, payload,
 * error data and message without a type check.
 */
package com.zaldadex.service.bean

import com.blankj.utilcode.util.LogUtils

/**
 * isEnded receives each subclass's isEnd, so both cases count as final unless told otherwise.
 */
sealed class ApiResult<T>(val isEnded: Boolean = true) {
    data class Success<T>(val data: T, val isCache: Boolean = false, val isEnd: Boolean = true) :
        ApiResult<T>(isEnd)

    data class Error<T>(val error: ApiError, val isCache: Boolean = false, val isEnd: Boolean = true) :
        ApiResult<T>(isEnd)
}

/**
 * A Success reports 200, and an Error reports the wrapped error's code.
 */
val ApiResult<*>.code: Int
    get() = if (this is ApiResult.Error<*>) {
        error.code
    } else {
        200
    }

fun ApiResult<*>.isSuccess() = (this is ApiResult.Success<*>)

/**
 *  获取网络Response返回的body中的data
 */
fun <T> ApiResult<T>.parseBody(): T? {
    return (if (this is ApiResult.Success<T>) {
        this.data
    } else {
        // A failure is logged under the "request error" tag and then yields null.
        LogUtils.e("request error",
            ("""
                parseBody: $this
            """.trimIndent())
        )
        null
    })

}

fun <T> ApiResult<T>.errorData(): String {
    return if (this is ApiResult.Error<*>) {
        // Both helpers return an empty string for a Success and for a null field, so they never
        // return null.
        error.data ?: ""
    } else {
        ""
    }
}

fun <T> ApiResult<T>.errorMsg(): String {
    return if (this is ApiResult.Error<*>) {
        error.msg ?: ""
    } else {
        ""
    }
}
