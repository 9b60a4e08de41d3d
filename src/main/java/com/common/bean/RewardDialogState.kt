/*
 * Defines a closed set of six dialog states, so a when over them needs no else branch.
 */
package com.common.bean

sealed class RewardDialogState {
    data object IMPROVE: RewardDialogState()
    data object RECEIVE: RewardDialogState()
    data object WITHDRAW: RewardDialogState()
    data object ACCEPT: RewardDialogState()
    data object CLOSE: RewardDialogState()
    data object ERROR: RewardDialogState()
}
