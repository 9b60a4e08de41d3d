/*
 * Goes to the network first and caches each response that has a body. Only when the request fails
 * does it read the cache entry for the same key.
 */
package com.zaldadex.service.cache

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//和 cache first 对称，
class NetFirstStrategy : CacheStrategy() {

    override fun <R> load(call: Call<R>, callback: CacheCallback<R>, type: Type) {
        val key = buildCacheKey(call)
        call.enqueue(NetFirstCallback(key, type, callback))
    }

    private class NetFirstCallback<R>(
            private val key: String,
            private val type: Type,
            var callback: CacheCallback<R>) : Callback<R> {
        /**
         * Both outcomes are marked as from cache and final, so the caller gets one final result
         * even when no entry exists.
         */
        override fun onFailure(call: Call<R>, t: Throwable) {
            val cacheResponse = RetrofitCacheManager.get<R>(key, call.request(), type)
            if (cacheResponse != null) {
                callback.onResponse(call, cacheResponse, true, true)
            } else {
                callback.onFailure(call, t, true, true)
            }
        }

        override fun onResponse(call: Call<R>, response: Response<R>) {
            callback.onResponse(call, response)
            RetrofitCacheManager.put(key, response, type)
        }

    }
}
