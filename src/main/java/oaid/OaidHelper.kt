package oaid

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Asks for the device's open anonymous identifier (OAID) and reports the answer to a callback on
 * the main thread. The identifier is supplied by a device maker's identifier SDK, which this build
 * does not ship; [provider] is where one plugs in. Without a provider, or before
 * [AdReporter.init], the callback gets onOAIDGetError.
 */
object OaidHelper {

    /**
     * Reads the OAID for a context, or throws when the device has none.
     */
    @Volatile
    var provider: ((Context) -> String)? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun requestOaid(context: Context, callback: OaidCallback) {
        val source = provider
        Thread {
            val result: Result<String> = when {
                !AdReporter.isInitialized -> Result.failure(IllegalStateException("OAID requested before the agreement was accepted"))
                source == null -> Result.failure(UnsupportedOperationException("no OAID provider on this device"))
                else -> runCatching { source(context) }
            }
            mainHandler.post {
                result.fold(
                    { callback.onOAIDGetComplete(it) },
                    { callback.onOAIDGetError(it as? Exception ?: Exception(it)) }
                )
            }
        }.start()
    }
}
