/*
 * Carries wheel and bag settings as one flat record; every field except the nullable Int had_coins
 * is a non-null String, so any numeric use needs parsing.
 */
package com.common.bean

import androidx.annotation.Keep

@Keep
data class WheelConfigBean(
    val bag_coins: String,
    val bag_coins_newest: String,
    val bag_count: String,
    val bag_count_newest: String,
    val content: String,
    val content1: String,
    val had_coins: Int?,
    val one_time_min: String,
    val reward_day_max: String,
    val reward_day_max_newest: String,
    val reward_day_min: String,
    val reward_day_min_newest: String,
    val reward_percent_newest: String,
    val switch: String,
    val switch_bag: String,
    val switch_bag_new: String,
    val switch_bag_newest: String,
    val up_newest: String
)
