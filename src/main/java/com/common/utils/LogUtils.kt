/*
 * Forwards info, debug and error messages to the blankj LogUtils, with native variants that use a
 * fixed tag. The init block configures that shared logger the first time this object is touched,
 * before any forwarded call runs.
 */
package com.common.utils


object LogUtils {

    init {

        val config = com.blankj.utilcode.util.LogUtils.getConfig()
        // These settings change the library's global config, so they also apply to direct library
        // calls made elsewhere; untagged messages carry the global tag and nothing is written to
        // file.
        config.setStackDeep(1)
        config.setLog2FileSwitch(false)
        config.setGlobalTag("apptag=========")
    }

    @JvmStatic
    fun info(msg: String) {
        com.blankj.utilcode.util.LogUtils.i(msg)
    }

    @JvmStatic
    fun infoWithTag(tag: String, msg: String) {
        com.blankj.utilcode.util.LogUtils.iTag(tag, msg)
    }

    @JvmStatic
    fun debug(msg: String) {
        com.blankj.utilcode.util.LogUtils.d(msg)
    }

    @JvmStatic
    fun debugWithTag(tag: String, msg: String) {
        com.blankj.utilcode.util.LogUtils.dTag(tag, msg)
    }

    @JvmStatic
    fun error(msg: String) {
        com.blankj.utilcode.util.LogUtils.e(msg)
    }

    @JvmStatic
    fun nativeInfo(msg: String) {
        infoWithTag("NATIVE_TAG...", msg)
    }

    @JvmStatic
    fun nativeDebug(msg: String) {
        debugWithTag("NATIVE_TAG...", msg)
    }

}
