/*
 * Turns a cache call into a flow of response bodies, and cancels the underlying call once the
 * channel closes or collection stops.
 */
@file:JvmName("CacheCallKt")

package com.zaldadex.service.cache

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

@ExperimentalCoroutinesApi
fun CacheCall<Any?>.asFlow(): Flow<Any?> {
    return channelFlow {
        enqueue(ChannelCallback(this))
        awaitClose { cancel() }
    }
}
