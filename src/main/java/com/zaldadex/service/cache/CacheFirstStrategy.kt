/*
 * Answers from cache first when an entry exists, marked as from cache and not final, then always
 * goes to the network. The network result is delivered as final and is then written back under the
 * same key.
 */
package com.zaldadex.service.cache

import com.blankj.utilcode.util.LogUtils
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CacheFirstStrategy : CacheStrategy() {
    override fun <R> load(call: Call<R>, callback: CacheCallback<R>, type: Type) {
        val key = buildCacheKey(call)
        val cacheResponse = RetrofitCacheManager.get<R>(key, call.request(), type)
        if (cacheResponse != null) {
            LogUtils.i("加载缓存成功", "cache")
            callback.onResponse(call, cacheResponse, true, false)
        }
        // A network failure reaches the caller as a final failure not from cache, even after
        // cached data was shown.
        call.enqueue(CacheFirstCallback(callback, key, type))
    }

    private class CacheFirstCallback<R>(private val callback: CacheCallback<R>, private val key: String, private val type: Type) :
            Callback<R> {
        override fun onFailure(call: Call<R>, t: Throwable) {
            callback.onFailure(call, t)
        }

        override fun onResponse(call: Call<R>, response: Response<R>) {
            LogUtils.i("返回网络请求结果")
            callback.onResponse(call, response)
            RetrofitCacheManager
                    .put(key, response, type)
        }

    }
}
