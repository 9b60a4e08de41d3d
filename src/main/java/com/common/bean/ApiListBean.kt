/*
 * Pairs a list of T items with a count set independently of list.size.
 */
package com.common.bean

import androidx.annotation.Keep

@Keep
data class ApiListBean<T>(
    val count: Int,
    val list: List<T>
)
