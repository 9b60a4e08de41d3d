/*
 * Holds coins and amount as nullable strings, each defaulting to empty.
 */
package com.common.bean

data class RewardReceiveSuccessBean(
    val coins: String? = "",
    val amount: String? = ""
)
