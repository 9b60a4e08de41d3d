/*
 * Callback that reports, with each result, whether it came from cache and whether it is final; the
 * defaults describe a final network result.
 */
package com.zaldadex.service.cache

import retrofit2.Call
import retrofit2.Response

/**
 * 第一次加载是否从缓存读到数据，提供给是上层联动（比如 loading + 空可视化）
 * 只有网络数据返回才需要缓存 [写入缓存]
 * 是否最终 method，比如 网络第一，在网络进入catch之后数据有可能是缓存数据。为了UI统一性
 */
interface CacheCallback<T> {
    fun onResponse(call: Call<T>,
                   response: Response<T>,
                   isFromCache: Boolean = false,
                   isFinal: Boolean = true)

    fun onFailure(call: Call<T>,
                  throwable: Throwable,
                  isFromCache: Boolean = false,
                  isFinal: Boolean = true)
}
