/*
 * Turns a Retrofit response into an ApiResult and hands it to callback.onResponse. Every outcome,
 * including HTTP failures and malformed bodies, arrives as a successful Retrofit Response that
 * wraps either ApiResult.Success or ApiResult.Error, so callers branch on ApiResult and not on
 * onFailure. isCache and isEnd are copied into each result. The returned Boolean is true only when
 * a Success was sent.
 */
package app.net.adapter

import com.zaldadex.service.bean.ApiBean
import com.zaldadex.service.bean.ApiError
import com.zaldadex.service.bean.ApiResult
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ResponseDispatcher {

    @JvmStatic
    fun <T> Call<T>.dispatchResponse(
        callback: Callback<T>,
        response: Response<T>,
        responseType: Type,
        isCache: Boolean = false,
        isEnd: Boolean = true
    ): Boolean {
        // A non-2xx status or a null body both fall through to the final error, which is built
        // from the HTTP code and message.
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // convert returns the body itself when it is already an instance of the raw class
                // of responseType.
                val result = TypeConverter.convert(responseType, body)
                if (result == null || result !is ApiBean<*>) {
                    callback.onResponse(
                        this,
                        Response.success(
                            ApiResult.Error<T>(
                                ApiError(-1, "body is type error $result"),
                                isCache,
                                isEnd
                            ) as T
                        )
                    )
                } else {
                    val bind = result as ApiBean<T>
                    // Only a code that isCodeInvalid accepts becomes Success. Otherwise the
                    // server's own code and message go into ApiError.
                    if (!bind.isCodeInvalid()) {
                        callback.onResponse(
                            this,
                            Response.success(ApiResult.Success(bind.data, isCache, isEnd) as T)
                        )
                        return true
                    }

                    callback.onResponse(
                        this,
                        Response.success(
                            ApiResult.Error<T>(
                                ApiError(bind.code, bind.message),
                                isCache,
                                isEnd
                            ) as T
                        )
                    )
                }
                // Error paths that had a non-null body return here, so the final HTTP error is not
                // sent a second time.
                return false
            }
        }
        callback.onResponse(
            this,
            Response.success(ApiResult.Error<T>(ApiError(response.code(), response.message()), isCache, isEnd) as T)
        )
        return false
    }
}
