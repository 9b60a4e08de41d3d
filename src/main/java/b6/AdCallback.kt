package b6

/**
 * Callback of a banner or feed ad. The ad code calls onShow, onClose, onError/onFail and onEcpmInfo; the other
 * members are the names callers override for the same events (onShown for onShow, onSuccess/onJson/onLoaded/onResult
 * for the ecpm JSON).
 */
open class AdCallback {
    open fun onShow() {
        onShown()
    }

    open fun onShown() {}

    open fun onClose() {}

    open fun onError(code: Int?, msg: String?) {}

    open fun onFail(code: Int? = null, msg: String? = null) {
        onError(code, msg)
    }

    /**
     * The shown ad's ecpm info as JSON.
     */
    open fun onEcpmInfo(json: String) {
        onSuccess(json)
        onJson(json)
        onLoaded(json)
        onResult(json)
    }

    open fun onSuccess(json: String) {}

    open fun onJson(json: String) {}

    open fun onLoaded(json: String) {}

    open fun onResult(json: String) {}
}
