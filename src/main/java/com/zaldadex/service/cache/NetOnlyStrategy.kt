/*
 * Passes every network response and failure straight to the caller with the default flags, meaning
 * not from cache and final, and logs each outcome.
 */
package com.zaldadex.service.cache

import com.blankj.utilcode.util.LogUtils
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetOnlyStrategy : CacheStrategy() {
    /**
     * No cache key is built here, so the cache is neither read nor written and the version has no
     * effect.
     */
    override fun <R> load(call: Call<R>, callback: CacheCallback<R>, type: Type) {
        call.enqueue(NetOnlyCallback(callback))
    }

    private class NetOnlyCallback<R>(var callback: CacheCallback<R>) :
            Callback<R> {
        override fun onFailure(call: Call<R>, t: Throwable) {
            LogUtils.e("onResponse: 网络请求失败", "cache")
            callback.onFailure(call, t)
        }

        override fun onResponse(call: Call<R>, response: Response<R>) {
            LogUtils.i("onResponse: 网络请求成功", "cache")
            callback.onResponse(call, response)
        }
    }
}
