package com.quabelio.qckj.utils

import ads.InterstitialAdCallback
import com.common.utils.LogUtils

/**
 * Passed to InterstitialAd2.loadInterstitial once the dialog reports ACCEPT or CLOSE.
 */
class AdCloseCallback : InterstitialAdCallback() {
    override fun onClose() {
        super.onClose()
        LogUtils.info("\u63d2\u5c4f\u5173\u95ed---->>>>")
    }

    override fun onError(code: Int?, msg: String?) {
        super.onError(code, msg)
    }
}
