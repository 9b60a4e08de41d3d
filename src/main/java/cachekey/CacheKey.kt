package cachekey

/**
 * Typed key of an entry in [oblebex.CacheRegistry]; two keys with the same name are the same key.
 */
data class CacheKey<T>(val name: String)
