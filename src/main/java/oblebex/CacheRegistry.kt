/*
 * Holds one process-wide concurrent map keyed by CacheKey. fail always throws
 * IllegalStateException, so its return type is Nothing.
 */
package oblebex

import cachekey.CacheKey
import java.util.concurrent.ConcurrentHashMap

internal object CacheRegistry {

    @JvmField
    val cache = ConcurrentHashMap<CacheKey<*>, Any>()

    @JvmStatic
    fun fail(message: String = "should not be called"): Nothing {
        throw IllegalStateException(message)
    }
}
