/*
 * Carries one eCPM report for an ad slot as an immutable record mapped by Gson. Most properties
 * bind to capitalized JSON keys through SerializedName, while transId, customData and cate use
 * their property names.
 */
package com.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep preserves the class and its members under shrinking, so Gson reflection still matches them.
 */
@Keep
data class RewardEcpmInfo(
    @SerializedName("SdkName") val sdkName: String?,
    @SerializedName("CustomSdkName") val customSdkName: String?,
    @SerializedName("SlotId") val slotId: String?,
    @SerializedName("Ecpm") val ecpm: String? = "",
    @SerializedName("ReqBiddingType") val reqBiddingType: Int,
    @SerializedName("ErrorMsg") val errorMsg: String?,
    @SerializedName("RequestId") val requestId: String?,
    @SerializedName("RitType") val ritType: String?,
    @SerializedName("AbTestId") val abTestId: String?,
    @SerializedName("ScenarioId") val scenarioId: String?,
    @SerializedName("SegmentId") val segmentId: String?,
    @SerializedName("Channel") val channel: String?,
    @SerializedName("SubChannel") val subChannel: String?,
    val transId: String?,
    val customData: Map<String, String>?,
    val cate: Int
)
