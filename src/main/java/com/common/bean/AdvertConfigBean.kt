/*
 * Carries advert timing settings: one banner string and two string lists.
 */
package com.common.bean

import androidx.annotation.Keep

@Keep
data class AdvertConfigBean(
    val banner_times: String,
    val chaping_times: List<String>,
    val ji_chaping_times: List<String>,
)
