/*
 * Holds a page of gold-coin change records, with JSON keys mapped by Gson, and turns them into
 * IncomeDetailsItemBean display rows.
 */
package com.common.bean

import com.google.gson.annotations.SerializedName

data class IncomeGoldRecordBean(
    @SerializedName("count") val count: Int,
    @SerializedName("list") val list: List<ListDTO>,
    @SerializedName("total") val total: String
) {
    data class ListDTO(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("app_id") val appId: Int = 0,
        @SerializedName("company_id") val companyId: Int = 0,
        @SerializedName("uuid") val uuid: Int = 0,
        @SerializedName("apprentice_id") val apprenticeId: Any? = null,
        @SerializedName("amount") val amount: String = "0",
        @SerializedName("before_change") val beforeChange: String = "0",
        @SerializedName("after_change") val afterChange: String = "0",
        @SerializedName("log_type") val logType: String = "",
        @SerializedName("remark") val remark: String = "",
        @SerializedName("track_port") val trackPort: Int = 0,
        @SerializedName("create_at") val createAt: String = "",
    )

    /**
     * Maps each record, in order, to a row of remark, createAt and amount plus the 金币 suffix, so
     * amount "5" gives "5金币". Status and type keep their defaults, and an empty list gives an
     * empty result.
     */
    fun toIncomeDetailsItemBean(): MutableList<IncomeDetailsItemBean> {
        val list = mutableListOf<IncomeDetailsItemBean>()
        this.list.forEach {
            list.add(IncomeDetailsItemBean(it.remark,it.createAt,it.amount + "金币"))
        }
        return list
    }

}
