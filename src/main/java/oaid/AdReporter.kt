package oaid

import android.content.Context

/**
 * Marks the identifier service as allowed to start. It runs once the user has accepted the
 * agreement; before that [OaidHelper] reads no device identifier.
 */
object AdReporter {
    @Volatile
    var context: Context? = null
        private set

    val isInitialized: Boolean
        get() = context != null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
