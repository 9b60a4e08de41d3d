/*
 * Wraps a Retrofit call so that enqueue runs through the cache strategy chosen by cacheMode and
 * cacheVersion. Every other Call method passes straight to delegate, so execute never touches the
 * cache. On each enqueue a new strategy gets the delegate and an adapter that turns the strategy's
 * flagged callbacks back into plain Retrofit callbacks.
 */
package com.zaldadex.service.cache

import com.zaldadex.service.bean.ApiError
import com.zaldadex.service.bean.ApiResult
import app.net.adapter.ResponseDispatcher
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 自定义 cacheCall，enqueue 时按缓存策略分发请求
 */
class CacheCall<T>(val delegate: Call<T>,
                   val responseType: Type,
                   var cacheMode: CacheMode,
                   var cacheVersion: Int) : Call<T> {
    override fun enqueue(callback: Callback<T>) {
        // The strategy is built again on every enqueue, so a version raised to the global version
        // inside buildCacheKey does not carry into later calls.
        val cacheStrategy = CacheStrategy.Factory
                .create(cacheMode, cacheVersion);
        cacheStrategy.load(delegate, CacheCallAdapter(callback), responseType)
    }

    override fun clone(): Call<T> {
        // The clone keeps the same mode and version, so a retried call is cached under the same
        // rules.
        return CacheCall(delegate.clone(), responseType, cacheMode, cacheVersion)
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun execute(): Response<T> {
        return delegate.execute()
    }

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    private inner class CacheCallAdapter(private val callback: Callback<T>) :
            CacheCallback<T> {
        override fun onResponse(call: Call<T>,
                                response: Response<T>,
                                isFromCache: Boolean,
                                isFinal: Boolean) {
            // The from-cache and final flags go to ResponseDispatcher together with responseType,
            // and it decides what the plain callback receives.
            with(ResponseDispatcher) {
                call.dispatchResponse(callback, response, responseType, isFromCache, isFinal)
            }
        }

        override fun onFailure(call: Call<T>,
                               throwable: Throwable,
                               isFromCache: Boolean,
                               isFinal: Boolean) {
            val error = ApiError(-1, throwable.message)
            val r = ApiResult.Error<T>(error, isFromCache, isFinal);
            // 错误包装成 ApiResult.Error，按 success 回调，交给上层统一处理
            callback.onResponse(call, Response.success(r as T))
        }
    }
}
