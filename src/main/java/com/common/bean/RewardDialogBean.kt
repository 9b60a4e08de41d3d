/*
 * Builds dialog data from a user record, always starting in the IMPROVE state.
 */
package com.common.bean

data class RewardDialogBean(val unclaimed_coins: String? = "", val state: RewardDialogState = RewardDialogState.IMPROVE)

fun UserInfoBean.toReward() = RewardDialogBean(unclaimed_coins.toString(), RewardDialogState.IMPROVE)
