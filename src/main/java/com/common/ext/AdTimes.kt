package com.common.ext

/**
 * Interstitial intervals in ms, shared by the whole process: [getChapingTimes] is the list kept in
 * [chapingTimes], [getJiChapingTimes] the one in [jiChapingTimes]. Each list holds a lower and an
 * upper bound once MainActivity has filled it.
 */
object AdTimes {
    @JvmStatic
    fun getChapingTimes(): MutableList<Int> = chapingTimes

    @JvmStatic
    fun getJiChapingTimes(): MutableList<Int> = jiChapingTimes
}

/**
 * The interstitial interval bounds, the list of [AdTimes.getChapingTimes].
 */
fun insertScreenAdInterval(): MutableList<Int> = AdTimes.getChapingTimes()
