/*
 * Singleton factory; each invoke builds a fresh, unshared FeedAdPool.
 */
package com.quabelio.qckj.tobid.pool

object NativeAdPoolManagerBannerAdPool : () -> FeedAdPool {
    override fun invoke() = FeedAdPool()
}
