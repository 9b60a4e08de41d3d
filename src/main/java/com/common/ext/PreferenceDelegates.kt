package com.common.ext

import com.common.App

/**
 * 属性代理创建工厂
 */
object PreferenceDelegates {
    /**
     * 创建 SharedPreferences 属性代理
     *
     * @param key   存储 key
     * @param defaultValue 默认值
     * @param prefName     存储文件名称
     */
    fun <T> createPreference(
        key: String,
        defaultValue: T,
        prefName: String = "default"
    ): Preference<T> {
        val context = App.getContext()
        // The default prefName "default" puts every delegate without a file name into one shared
        // file.
        return Preference(context, key, defaultValue, prefName)
    }

    /**
     * [createPreference] in the default file, with a short parameter form.
     */
    fun <T> preference(k: String, v: T): Preference<T> = createPreference(k, v)
}
