/*
 * Holds one Gson-parsed page of withdrawal records and turns it into display rows.
 * toWithdrawRecordList walks the parsed list and asks each ListDTO for an IncomeDetailsItemBean.
 * Each row carries four texts: a payout-channel label, the creation time, an amount text and a
 * status text. The conversion reads only a few DTO fields; the others are kept as parsed.
 */
package com.common.bean

import com.google.gson.annotations.SerializedName

/**
 * The conversion uses only list; count and total are kept as parsed and are not used in it.
 */
data class WithdrawGoldRecordBean(
        @SerializedName("count") val count: Int = 0,
        @SerializedName("list") val list: List<ListDTO>,
        @SerializedName("total") val total: String = ""
) {
    /**
     * Builds a new list on each call, one row per entry, in the same order as list; an empty list
     * gives an empty result.
     */
    fun toWithdrawRecordList(): List<IncomeDetailsItemBean> {
        val beanList = arrayListOf<IncomeDetailsItemBean>()
        list.forEach { listDTO ->
            listDTO.toWithdrawRecordItemBean()?.let { beanList.add(it) }
        }
        return beanList
    }

    /**
     * One withdrawal entry; only payType, createAt, amount, nodePrice and status feed the display
     * row.
     */
    data class ListDTO(
            @SerializedName("id") val id: String = "",
            @SerializedName("company_id") val companyId: String = "",
            @SerializedName("app_id") val appId: String = "",
            @SerializedName("uuid") val uuid: String = "",
            @SerializedName("coins") val coins: Int = 0,
            @SerializedName("type") val type: String = "",
            @SerializedName("date") val date: String = "",
            @SerializedName("code") val code: String = "",
            @SerializedName("appid") val appid: String = "",
            @SerializedName("openid") val openid: String = "",
            @SerializedName("ali_account") val aliAccount: String? = null,
            @SerializedName("ali_name") val aliName: String? = null,
            @SerializedName("charge_rate") val chargeRate: String = "0.0000",
            @SerializedName("charge_amount") val chargeAmount: String = "0.00",
            @SerializedName("amount") val amount: String = "",//提现金额
            @SerializedName("node_price") val nodePrice: String = "",
            @SerializedName("remark") val remark: String = "",
            @SerializedName("trade_no") val tradeNo: String = "",
            @SerializedName("trade_time") val tradeTime: String = "",
            @SerializedName("change_time") val changeTime: String = "",
            @SerializedName("change_desc") val changeDesc: String = "",
            @SerializedName("audit_status") val auditStatus: String = "",
            @SerializedName("audit_remark") val auditRemark: String = "",
            @SerializedName("audit_datetime") val auditDatetime: String = "",
            @SerializedName("status") val status: Int = 0,//状态：0-失败 2-等待打款 3-提现成功 其他-等待审核
            @SerializedName("create_at") val createAt: String = "",
            @SerializedName("widthdraw_config_id") val widthdrawConfigId: String = "",
            @SerializedName("auth_type") val authType: String = "",
            @SerializedName("withdraw_type") val withdrawType: String = "",
            @SerializedName("pay_type") val payType: Int = 0, //2支付宝 其他微信
            @SerializedName("lv") val lv: String = "",
            @SerializedName("is_open") val isOpen: String = "",
            @SerializedName("is_node") val isNode: String = "",
            @SerializedName("win_type") val winType: String = "",
            @SerializedName("is_floor") val isFloor: String = ""
    ) {
        // payType 2 gives the Alipay label and any other value gives WeChat. A subsidy is appended
        // only when nodePrice parses to a number above zero, so amount "10" with nodePrice "1.5"
        // gives "10+补贴1.5元", while an empty or non-numeric nodePrice gives "10元". Status 2, 3 and
        // 0 map to awaiting payment, success and failure; any other value shows as awaiting
        // review.
        fun toWithdrawRecordItemBean() =
                IncomeDetailsItemBean(
                        "${
                            if (payType == 2) {
                                "支付宝"
                            } else {
                                "微信"
                            }
                        }到账",
                        createAt,//提现时间
                        "${(if ((nodePrice.toDoubleOrNull() ?: 0.0) > 0) "$amount+补贴$nodePrice" else amount)}元",//提现金额
                        if (status == 2) {
                            "等待打款"
                        } else if (status == 3){
                            "转化补贴提现成功"
                        } else if (status == 0){
                            "提现失败"
                        }else "等待审核"
                )
    }
}
