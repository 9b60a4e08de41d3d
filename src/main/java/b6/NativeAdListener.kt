package b6

import com.bytedance.sdk.openadsdk.TTFeedAd

/**
 * Result of a feed ad load: the loaded ads, or the error.
 */
open class NativeAdListener {
    open fun onNativeAdLoad(list: List<TTFeedAd>) {}

    open fun onError(code: Int?, msg: String?) {}
}
