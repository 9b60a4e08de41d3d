/*
 * Wraps a list of feed ads as a no-argument function that destroys every ad in the list when
 * invoked.
 */
package com.quabelio.qckj.tobid

import com.bytedance.sdk.openadsdk.TTFeedAd

internal class FeedAdDestroyAction(private val feedAds: List<TTFeedAd>)  : () -> Unit{

    override fun invoke() {
        feedAds.forEach { it.destroy() }
    }
}
