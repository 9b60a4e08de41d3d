/*
 * Describes one item of the red-packet detail list, with Gson mapping each snake_case JSON key to
 * a camelCase property through @SerializedName.
 */
package com.common.bean

import com.google.gson.annotations.SerializedName

/**
 * app_id (Int, appId) and appid (String) are separate JSON keys; charge_rate, charge_coins and
 * amount arrive as strings, unlike the Int coins.
 */
data class ExchangeBagDetailItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("app_id")
    val appId: Int,
    @SerializedName("uuid")
    val uuid: Int,
    @SerializedName("coins")
    val coins: Int,
    @SerializedName("date")
    val date: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("appid")
    val appid: String,
    @SerializedName("charge_rate")
    val chargeRate: String,
    @SerializedName("charge_coins")
    val chargeCoins: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("create_at")
    val createAt: String
)
