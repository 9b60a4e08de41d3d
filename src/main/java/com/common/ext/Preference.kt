/*
 * Delegates a property to one SharedPreferences entry: getValue and setValue choose the key, then
 * readValue and writeValue call the typed getter or putter picked by the runtime type of the
 * default or new value; only Long, Int, Boolean and String work.
 */
package com.common.ext

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * SharedPreferences 属性代理
 */
class Preference<T>(
    private val context: Context,
    private val key: String,
    private val defaultValue: T,
    private val prefName: String
) : ReadWriteProperty<Any?, T> {

    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(prefName, Context.MODE_PRIVATE) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // An empty key falls back to the property name, so a property named token uses key token.
        val realKey = key.ifEmpty { property.name }
        return readValue(realKey)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val realKey = key.ifEmpty { property.name }
        writeValue(realKey, value)
    }

    private fun readValue(key: String): T {
        // Dispatches on defaultValue, so a null default or any other type throws
        // IllegalArgumentException on every read.
        return when (defaultValue) {
            is Long -> prefs.getLong(key, defaultValue) as T
            is Int -> prefs.getInt(key, defaultValue) as T
            is Boolean -> prefs.getBoolean(key, defaultValue) as T
            is String -> prefs.getString(key, defaultValue) as T
            else -> throw IllegalArgumentException("Unsupported type.")
        }
    }

    fun writeValue(key: String, value: T) {
        val editor = prefs.edit()
        when (value) {
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("Unsupported type.")
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply()
    }
}
