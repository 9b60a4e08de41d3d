package com.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 红包详情
 */
data class ExchangeBagDetailBean(
    @SerializedName("list")
    val list: List<ExchangeBagDetailItem>,
    @SerializedName("count")
    val count: Int
)
