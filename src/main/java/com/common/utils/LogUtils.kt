package com.common.utils

import com.blankj.utilcode.util.q_2

object LogUtils {

    /**
     * This runs once, on first use of any LogUtils method.
     */
    init {

        val config = q_2.p()
        config.z(1)
        config.y(false)
        config.x("apptag=========")
    }

    @JvmStatic
    fun info(msg: String) {
        q_2.i(msg)
    }

    @JvmStatic
    fun infoWithTag(tag: String, msg: String) {
        q_2.i(tag, msg)
    }

    @JvmStatic
    fun debug(msg: String) {
        q_2.k(msg)
    }

    @JvmStatic
    fun debugWithTag(tag: String, msg: String) {
        q_2.k(tag, msg)
    }

    @JvmStatic
    fun error(msg: String) {
        q_2.t(msg)
    }

    /**
     * Native logs share one fixed tag so they can be filtered together.
     */
    @JvmStatic
    fun nativeInfo(msg: String) {
        infoWithTag("NATIVE_TAG...", msg)
    }

    @JvmStatic
    fun nativeDebug(msg: String) {
        debugWithTag("NATIVE_TAG...", msg)
    }

}
