/*
 * Holds flags and limits read from JSON by Gson, with each snake_case key mapped to a camelCase
 * property through @SerializedName.
 */
package com.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so Kotlin generates a no-argument constructor and keys missing
 * from the JSON keep zero or an empty string; an explicit JSON null still yields null in the
 * String? fields.
 */
@Keep
data class PermissionConfigBean (
    @SerializedName("default_lingqu_min") var defaultLingquMin: Int = 0,
    @SerializedName("is_check_hook") var isCheckHook: String ?= "",
    @SerializedName("is_check_mi") var isCheckMi: String ?= "",
    @SerializedName("is_check_photo") var isCheckPhoto: String ?= "",
    @SerializedName("is_check_root") var isCheckRoot: String ?= "",
    @SerializedName("is_check_sim") var isCheckSim: String ?= "",
    @SerializedName("is_check_version") var isCheckVersion: String ?= "",
    //是否使用vpn
    @SerializedName("is_check_vpn") var isCheckVpn: String ?= "",
    @SerializedName("is_develop_mode") var isDevelopMode: String ?= "",
    @SerializedName("is_obstacle") var isObstacle: String ?= "",
    @SerializedName("is_simulator") var isSimulator: String ?= "",
    @SerializedName("low_adv_coins_max") var lowAdvCoinsMax: String ?= "",
    @SerializedName("min_version") var minVersion: String ?= "",
    @SerializedName("jump_switch") var jumpSwitch: String ?= "",
) : Serializable
