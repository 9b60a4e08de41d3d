package app.support

import android.content.Context

/**
 * The application context the YHC ad network was started with.
 */
object AppContext {
    @JvmStatic
    lateinit var appContext: Context
}
