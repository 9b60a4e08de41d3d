package app.support

import android.content.Context

/**
 * The YHC ad network's stored values (app id, user id, ua, oaid, geo ...), in the preferences file "yhc_ad".
 */
object PrefsUtil {
    private const val FILE = "yhc_ad"

    private fun prefs(context: Context) = context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    /**
     * The stored value, or null when none was stored.
     */
    @JvmStatic
    fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)

    /**
     * The stored value, or "" when none was stored.
     */
    @JvmStatic
    fun getStringOrEmpty(context: Context, key: String): String = prefs(context).getString(key, null) ?: ""

    @JvmStatic
    fun getStringOrDefault(context: Context, key: String, def: String): String = prefs(context).getString(key, null) ?: def
}
