/*
 * Holds feed-ad queues keyed by string, plus size and timeout limits.
 */
package com.quabelio.qckj.tobid.pool

import com.bytedance.sdk.openadsdk.TTFeedAd

import java.util.Queue

class FeedAdPool {
    val maxSize = 3  // 每个广告位最多存3个广告
    val adQueues = mutableMapOf<String, Queue<TTFeedAd>>()
    val timeoutMillis = 5000L  // 超时时间5秒
}
