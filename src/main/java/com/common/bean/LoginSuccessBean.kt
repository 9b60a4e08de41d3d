/*
 * Holds a user's account fields parsed by Gson, with each annotation mapping a JSON key to a
 * property. Gson builds it through the no-argument constructor, so keys missing from the JSON keep
 * the initial values, while explicit JSON nulls replace them. Because it is Serializable, Java
 * serialization can write the whole object.
 */
package com.common.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LoginSuccessBean : Serializable {

    @SerializedName("balance")
    var balance: String? = ""

    @SerializedName("card")
    var card: String? = ""

    @SerializedName("coins")
    var coins: Int? = 0

    @SerializedName("create_at")
    var createAt: String? = ""

    @SerializedName("device_id")
    var deviceId: String? = ""

    /**
     * Reads the JSON key avatars, not headimg.
     */
    @SerializedName("avatars")
    var headimg: String? = ""

    @SerializedName("id")
    var id: String? = ""

    @SerializedName("integral")
    var integral: String? = ""

    @SerializedName("invite_code")
    var inviteCode: String? = ""

    @SerializedName("ip")
    var ip: String? = ""

    @SerializedName("is_cert")
    var isCert: Int? = 0

    @SerializedName("is_white")
    var isWhite: Int? = 0

    @SerializedName("login_time")
    var loginTime: String? = ""

    @SerializedName("nickname")
    var nickname: String? = ""

    @SerializedName("openid1")
    var openid1: String? = ""

    @SerializedName("openid2")
    var openid2: String? = ""

    @SerializedName("pid1")
    var pid1: Int? = 0

    @SerializedName("piggy_bank")
    var piggyBank: Int? = 0

    @SerializedName("rebate_lock")
    var rebateLock: String? = ""

    @SerializedName("rebate_total")
    var rebateTotal: String? = ""

    @SerializedName("rebate_used")
    var rebateUsed: String? = ""

    @SerializedName("status")
    var status: Int? = 0

    @SerializedName("unionid")
    var unionid: String? = ""

    @SerializedName("unquide")
    var unquide: String? = ""

    @SerializedName("username")
    var username: String? = ""

    @SerializedName("white_num")
    var whiteNum: Int? = 0

    @SerializedName("bag_coins")
    var bag_coins: Int? = 0

    /**
     * Unlike the fields above, this one and the rest below start as null rather than empty or
     * zero.
     */
    @SerializedName("game_type")
    var gameType: String? = null

    @SerializedName("pay_password")
    var payPassword: String? = null

    /**
     * Typed Any, so Gson fills it with whatever shape arrives, such as a String, a Double or a
     * map.
     */
    @SerializedName("team_code")
    var teamCode: Any? = null

    @SerializedName("phone")
    var phone: String? = null

    /**
     * Java serialization of this object includes token, so a non-null Token must itself be
     * Serializable.
     */
    @SerializedName("token")
    var token: Token? = null

}
