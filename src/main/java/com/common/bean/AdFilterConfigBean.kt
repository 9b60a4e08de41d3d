/*
 * Describes an ad placement filter with an ecpm value, a placement type name and per-ID request
 * limits. PlaceIdData takes a request count and last request time from the caller, decides whether
 * another request may go out, and picks which ID to use once a count threshold is passed.
 */
package com.common.bean

import androidx.annotation.Keep

@Keep
data class AdFilterConfigBean(
    val ecpm: Int,
    val placeType: String,
    var placeIdDataList: MutableList<PlaceIdData>? = null
) {
    /**
     * Throws IllegalArgumentException if placeType is not an exact PlaceType constant name.
     */
    fun getEnumPlaceType() = PlaceType.valueOf(placeType)

    @Keep
    data class PlaceIdData(
        //广告ID
        val placeId: String,
        //最大请求次数
        var maxRequestTimes: Int = 0,
        //请求间隔
        val maxRequestInterval: Int = 0,
        //是否使用二级广告ID
        var hasSecondPlaceId: Boolean = false,
        //二级广告ID
        var SecondPlaceId: String = "",
        //切换二级广告ID的请求次数
        var requestSecondTimes: Int = 0,
    ) {
        fun checkCanRequest(requestTimes: Int, lastRequestTime: Long): Boolean {
            //马上返回,如果不设置任何参数默认不请求
            if (maxRequestTimes <= 0 && maxRequestInterval <= 0) {
                return false
            }

            if (this.needControlRequest()) {
                // Elapsed whole seconds since the last request, e.g. 2500 ms ago gives 2.
                val requestInterval = (System.currentTimeMillis() - lastRequestTime) / 1000

                if (maxRequestTimes > 0 && maxRequestInterval <= 0) {
                    return requestTimes < maxRequestTimes
                }

                if (maxRequestTimes <= 0 && maxRequestInterval > 0) {
                    return requestInterval >= maxRequestInterval
                }

                // Both limits set: e.g. maxRequestTimes 3, interval 10, requestTimes 2 and 12 s
                // elapsed gives true; requestTimes 3 gives false.
                return (requestTimes < maxRequestTimes) && (requestInterval >= maxRequestInterval)
            } else {
                return true
            }
        }

        fun getRequestPlaceId(requestTimes: Int): String {
            // The second ID takes over once requestTimes reaches requestSecondTimes, e.g. a
            // threshold of 2 returns placeId for counts 0 and 1.
            return if (hasSecondPlaceId && requestTimes >= requestSecondTimes) {
                SecondPlaceId
            } else {
                placeId
            }
        }

        // Mutates this instance and returns it so the call can be chained.
        fun setSecondPlaceId(
            secondPlaceId: String,
            secondRequestTimes: Int
        ): PlaceIdData {
            hasSecondPlaceId = true
            SecondPlaceId = secondPlaceId
            requestSecondTimes = secondRequestTimes
            return this
        }

        fun checkRequestTimes(
            requestTimes: Int
        ): Boolean {
            //未设置最大请求次数时不限制
            if (maxRequestTimes <= 0) {
                return true
            }
            return requestTimes < maxRequestTimes
        }

        fun needControlRequest(): Boolean {
            return maxRequestTimes > 0 || maxRequestInterval > 0
        }
    }
}
