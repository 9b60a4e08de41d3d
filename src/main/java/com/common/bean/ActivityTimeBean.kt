/*
 * Gson maps the snake_case JSON keys onto a list of send times and two rate strings, all
 * defaulting to empty.
 */
package com.common.bean

import com.google.gson.annotations.SerializedName

data class ActivityTimeBean(
    @SerializedName("trans_send_time")
    val transSendTime: List<String> = emptyList(),
    @SerializedName("trans_send_rate_native")
    val transSendRateNative: String = "",
    @SerializedName("trans_send_rate_active")
    val transSendRateActive: String = "",
)
