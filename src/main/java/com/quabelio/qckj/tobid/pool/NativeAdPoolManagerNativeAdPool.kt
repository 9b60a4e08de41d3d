/*
 * Separate singleton factory; every call likewise returns a new empty pool.
 */
package com.quabelio.qckj.tobid.pool

object NativeAdPoolManagerNativeAdPool : () -> FeedAdPool {
    override fun invoke() = FeedAdPool()
}
