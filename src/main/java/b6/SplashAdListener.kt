package b6

/**
 * Callback of a splash ad. The ad code calls onShow, onClose(type), onFail and onFinish (every path ends in
 * onFinish); onAdShow, onAdClosed and onAdFinish are the names callers override for the same events.
 */
open class SplashAdListener {
    open fun onShow() {
        onAdShow()
    }

    open fun onAdShow() {}

    open fun onClose(type: Int) {
        onAdClosed()
    }

    open fun onAdClosed() {}

    open fun onFail() {}

    open fun onFinish() {
        onAdFinish()
    }

    open fun onAdFinish() {}
}
