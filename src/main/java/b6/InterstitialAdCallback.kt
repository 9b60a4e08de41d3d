package b6

/**
 * Callback of an interstitial (full-screen) ad. The ad code calls onLoaded, onShow, onShowFailed, onClose and
 * onError; onLoadSuccess, onAdShow, onAdClose and onAdError are the names callers override for the same events.
 */
open class InterstitialAdCallback {
    open fun onLoaded() {
        onLoadSuccess()
    }

    open fun onLoadSuccess() {}

    open fun onShow() {
        onAdShow()
    }

    open fun onAdShow() {}

    open fun onShowFailed() {
        onError(null, "show failed")
    }

    open fun onClose() {
        onAdClose()
    }

    open fun onAdClose() {}

    open fun onError(code: Int?, msg: String?) {
        onAdError(code, msg)
    }

    open fun onAdError(code: Int?, msg: String?) {}
}
