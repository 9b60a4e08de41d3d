/*
 * Holds a parsed withdrawal response: a count plus a list of option records, with each snake_case
 * JSON key mapped to a camelCase property through @SerializedName.
 */
package com.common.bean

import com.google.gson.annotations.SerializedName

/**
 * The count is kept as sent and is not checked against list.size.
 */
data class WithDrawDataBean(
    @SerializedName("count")
    val count: Int,
    @SerializedName("list")
    val list: List<ListDTO>
) {
    /**
     * Money, createAt, send and sendZhit stay strings as received, and no field is converted
     * further here.
     */
    data class ListDTO(
        @SerializedName("id")
        val id: Int,
        @SerializedName("company_id")
        val companyId: Int,
        @SerializedName("withdraw_coins")
        val withdrawCoins: Int,
        @SerializedName("money")
        val money: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("status")
        val status: Int,
        @SerializedName("sort")
        val sort: Int,
        @SerializedName("win_type")
        val winType: Int,
        @SerializedName("max_withdraw_times")
        val maxWithdrawTimes: Int,
        @SerializedName("create_at")
        val createAt: String,
        @SerializedName("send")
        val send: String,
        @SerializedName("send_zhit")
        val sendZhit: String
    )
}
