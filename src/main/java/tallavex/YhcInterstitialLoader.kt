package tallavex

import android.content.Context
import app.support.LogUtil
import com.quabelio.qckj.yhc.base.YhcAdBaseLoader
import com.quabelio.qckj.yhc.bean.YhcAd
import com.quabelio.qckj.yhc.view.YhcInterstitialDialog
import listener.InterstitialEventListener

/**
 * Loads a YHC interstitial (onLoaded tells whether one came); getAd() gives the loaded one, which shows as a dialog.
 */
public class YhcInterstitialLoader : YhcAdBaseLoader() {

    private var ad: InterstitialAd? = null

    fun loadAd(context: Context, slotId: String, listener: InterstitialEventListener, onLoaded: (Boolean) -> Unit = {}) {
        ad = null
        requestAds(context, slotId, 1, { ads -> ad = InterstitialAd(ads[0], listener); onLoaded(true) },
            { msg -> LogUtil.logError("interstitial load fail>>$msg"); onLoaded(false) })
    }

    fun isReady(): Boolean = ad != null

    fun getAd(): InterstitialAd? = ad

    fun destroy() {
        ad?.dialog?.dismiss()
        ad = null
    }

    class InterstitialAd(val ad: YhcAd, private val listener: InterstitialEventListener) {
        var dialog: YhcInterstitialDialog? = null
            private set

        fun show(context: Context) {
            val d = YhcInterstitialDialog(context)
            d.ad = ad
            d.seatbid = ad.seatbid[0]
            d.clickHandler = app.listener.AdReporter { listener.onAdClick(it) }
            d.show()
            d.reporter = YhcAdBinder.bind(context, d.binding.root, d.binding.ivContent, d.binding.ivClose, ad, listener) {
                d.dismiss()
            }
            dialog = d
        }
    }
}
