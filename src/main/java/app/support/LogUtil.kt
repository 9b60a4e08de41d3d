package app.support

import android.util.Log

/**
 * Log lines of the YHC ad network, under one tag.
 */
object LogUtil {
    private const val TAG = "YhcAd"

    @JvmStatic
    fun logError(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }

    @JvmStatic
    fun logDebug(msg: String?) {
        Log.d(TAG, msg ?: "null")
    }

    @JvmStatic
    fun logInfo(msg: String?) {
        Log.i(TAG, msg ?: "null")
    }
}
