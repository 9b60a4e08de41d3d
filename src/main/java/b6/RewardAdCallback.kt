package b6

import com.common.bean.RewardEcpmInfo

/**
 * Callback of a rewarded video. The ad code calls onCached, onShow, onClick, onReward(info), onClose, onFailed
 * and onError; onAdShow, onAdClose, onLoadFailed, onEcpm and onReward() are the names callers override for the
 * same events. A reward reaches onEcpm(info) and onReward() unless onReward(info) is overridden.
 */
open class RewardAdCallback {
    open fun onCached() {}

    open fun onShow() {
        onAdShow()
    }

    open fun onAdShow() {}

    open fun onClick(info: String) {}

    open fun onReward(info: RewardEcpmInfo) {
        onEcpm(info)
        onReward()
    }

    open fun onEcpm(ecpmInfo: RewardEcpmInfo) {}

    open fun onReward() {}

    open fun onVerify(info: String?) {}

    open fun onClose() {
        onAdClose()
    }

    open fun onAdClose() {}

    /**
     * The video was loaded but is not ready to show.
     */
    open fun onFailed() {
        onError(null, "reward video not ready")
    }

    open fun onFail(code: Int? = null, msg: String? = null) {
        onError(code, msg)
    }

    open fun onError(code: Int?, msg: String?) {
        onLoadFailed(code, msg)
    }

    open fun onLoadFailed(code: Int?, msg: String?) {}
}
