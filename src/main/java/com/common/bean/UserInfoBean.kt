/*
 * Holds a user's profile, identity and coin or balance values as one Gson-mapped record. Each JSON
 * key fills the property of the same name, except subsidy_coins, which fills subsidyCoins through
 * its SerializedName annotation.
 */
package com.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use. Keys absent from the JSON then keep these defaults, such as pay_method staying 1 and coins
 * staying 0. Only id is a var, so it alone can be reassigned after parsing.
 */
data class UserInfoBean(
    var id: String = "",
    val company_id: Int = 0,
    val app_id: Int = 0,
    val head_file_id: Int = 0,
    val mobile: String? = null,
    val nickname: String? = null,
    val username: String? = null,
    val user_code: String? = null,
    val cert_id: Int = 0,
    val promotion_time: String? = null,
    val unclaimed_bag_coins: Int = 0,
    val promotion_coins: Int = 0,
    val bag_coins: Int = 0,
    val coins: Int? = 0,
    val unclaimed_coins: Int = 0,
    val activity_balance: String? = null,
    val activity_zhit: String? = null,
    val n_balance: String? = null,
    val balance: String? = null,
    val remark: String? = null,
    val status: Int = 0,
    val add_time: String? = null,
    val regist_ip: String? = null,
    val valid_time: String? = null,
    val openid: String? = null,
    val white_num: Int = 0,
    val is_white: Int = 0,
    val team_code: String? = null,
    val unionid: String? = null,
    val wechat: String? = null,
    val wechat_id: String? = null,
    val last_frozen_time: String? = null,
    val last_frozen_app_id: String? = null,
    val node_coins: String? = null,
    val node_price: String? = null,
    val team_level: Int = 0,
    val qq: String? = null,
    val oaid: String? = null,
    val allcoins: String? = null,
    val game_type: Int = 0,
    val qrcode: String? = null,
    val avatars: String? = null,
    val tjr_id: String? = "",
    val app_openid: String? = null,
    val pay_method: Int = 1,
    @SerializedName(value = "subsidy_coins")
    val subsidyCoins: Int = 0,
    val risk_user_status: Int = 0
)
