/*
 * Holds app-wide constants: key names, win-type codes, an exchange rate and compile-time feature
 * switches.
 */
package com.common.bean

object ConstBean {
    const val TAB_POS = "tab_pos"
    const val WIN_TYPE = "win_type"
    /**
     * Win-type codes are strings, so compare them as text.
     */
    const val WIN_TYPE_JINBI = "1"
    const val WIN_TYPE_FUDAI = "2"

    //兑换倍率
    const val EXCHANGE_RATE = 10000

    //开屏开关
    const val SPLASH_SWITCH = true
    //信息流开关
    const val NATIVE_SWITCH = true
    //cache开关
    const val NATIVE_CACHE = false
    //banner开关
    const val BANNER_SWITCH = true
    //draw开关
    const val DRAW_SWITCH = true
}
