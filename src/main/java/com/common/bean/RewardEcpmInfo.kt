package com.common.bean

import androidx.annotation.Keep

@Keep
data class RewardEcpmInfo(
    val SdkName: String?,
    val CustomSdkName: String?,
    val SlotId: String?,
    val Ecpm: String? = "",
    val ReqBiddingType: Int,
    val ErrorMsg: String?,
    val RequestId: String?,
    val RitType: String?,
    val AbTestId: String?,
    val ScenarioId: String?,
    val SegmentId: String?,
    val Channel: String?,
    val SubChannel: String?,
    val transId: String?,
    val customData: Map<String, String>?,
    val cate: Int
)
