package com.zaldadex.service.cache

import com.zaldadex.service.bean.ApiResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChannelCallback(
        private val producer: ProducerScope<Any?>
): Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        producer.close(t)
    }

    /**
     * Null bodies are dropped. An ApiResult that reports isEnded closes the channel with an
     * exception right after it is sent, so the flow stops at the final result.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val body = response.body()
        if (body != null) {
            producer.trySendBlocking(body)
            if (body is ApiResult<*>) {
                // 最终结果已发送，主动关闭通道
                if (body.isEnded) {
                    producer.close(Exception("发送结束"))
                }
            }
        }

    }

}
