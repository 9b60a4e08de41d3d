/*
 * Provides a replaceable default AdListener whose callbacks only log that they were called, with
 * no other effect.
 */
package app.support

import com.quabelio.qckj.yhc.bean.YhcAd
import listener.AdListener

object AdDefaults {
    @JvmStatic
    var defaultListener: AdListener = object : AdListener {
        override fun onAdShow(ad: YhcAd) {
            LogUtil.logError("默认Listener空处理》》》 onAdShow")
        }

        override fun onRewarded(success: Boolean) {
            LogUtil.logError("默认Listener空处理》》》 onRewarded")
        }

        override fun onAdClick(ad: YhcAd) {
            LogUtil.logError("默认Listener空处理》》》 onAdClick")
        }

        override fun onAdClose() {
            LogUtil.logError("默认Listener空处理》》》 onAdClose")
        }

        override fun onVideoPlayComplete() {
            LogUtil.logError("默认Listener空处理》》》 onVideoPlayComplete")
        }

        override fun onVideoPrepared() {
            LogUtil.logError("默认Listener空处理》》》 onVideoPrepared")
        }
    }
}
