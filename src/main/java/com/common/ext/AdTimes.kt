package com.common.ext

/**
 * Interstitial intervals in ms, shared by the whole process: [getChapingTimes] is the list kept in
 * [recordedIds], [getJiChapingTimes] the one in [pendingIds]. Each list holds a lower and an upper
 * bound once MainActivity has filled it.
 */
object AdTimes {
    @JvmStatic
    fun getChapingTimes(): MutableList<Int> = recordedIds

    @JvmStatic
    fun getJiChapingTimes(): MutableList<Int> = pendingIds
}

/**
 * The interstitial interval bounds, the list of [AdTimes.getChapingTimes].
 */
fun insertScreenAdInterval(): MutableList<Int> = AdTimes.getChapingTimes()
