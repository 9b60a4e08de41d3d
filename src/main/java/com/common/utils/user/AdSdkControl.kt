/*
 * Keeps ad-related values in the ad_sdk_info preference file: three delegated properties with
 * defaults, plus int and long accessors that read and write by key through one lazily opened
 * SharedPreferences. Reads are synchronous, while the put and remove methods write through
 * apply().
 */
package com.common.utils.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.common.App
import com.common.bean.PlaceIdConstants
import com.common.ext.PreferenceDelegates

@SuppressLint("StaticFieldLeak")
object AdSdkControl {

    private val gdtErrorTimesPref = PreferenceDelegates.createPreference(
        key = "gdt_error_times", defaultValue = 3, prefName = "ad_sdk_info"
    )

    private val ecpmPref = PreferenceDelegates.createPreference(
        key = "eCPM", defaultValue = "9999", prefName = "ad_sdk_info"
    )

    private val lastInitDatePref = PreferenceDelegates.createPreference(
        key = PlaceIdConstants.SP_KEY_LAST_INIT_DATE, defaultValue = "", prefName = "ad_sdk_info"
    )

    /**
     * Reading or assigning these properties goes through the preference objects above, with their
     * defaults of 3, "9999" and "".
     */
    @JvmStatic var gdtErrorTimes by gdtErrorTimesPref
    @JvmStatic var eCPM by ecpmPref
    @JvmStatic var lastInitDateOfAdFilter by lastInitDatePref

    /**
     * Opened on first access, so App.context must already be set when a key-based method first
     * runs.
     */
    val preferences: SharedPreferences by lazy {
        App.context.getSharedPreferences("ad_sdk_info", Context.MODE_PRIVATE)
    }

    // 获取 int 类型的数据
    fun getInt(key: String): Int {
        // A missing key gives -1, so a stored -1 cannot be told apart from an absent key.
        return preferences.getInt(key, -1)
    }

    // 获取 long 类型的数据
    fun getLong(key: String): Long {
        return preferences.getLong(key, -1L)
    }

    // 保存 int 或 long 类型的数据
    fun putInt(key: String, value: Int) {
        preferences.edit().apply {
            putInt(key, value)
            apply() // apply() 是异步的，推荐使用 apply 以提高性能
        }
    }

    fun putLong(key: String, value: Long) {
        preferences.edit().apply {
            putLong(key, value)
            apply() // apply() 是异步的，推荐使用 apply 以提高性能
        }
    }

    // 删除数据
    fun remove(key: String) {
        preferences.edit().apply {
            remove(key)
            apply() // apply() 是异步的，推荐使用 apply 以提高性能
        }
    }
}
