/*
 * requestAds from the base loader drives both outcomes. On success a banner view is built and
 * wired to the listener's click reporting. On failure the message is logged and onLoaded(false) is
 * called. destroy detaches that view from its parent and clears adView.
 */
package tallavex

import android.content.Context
import app.support.LogUtil
import com.quabelio.qckj.yhc.base.YhcAdBaseLoader
import com.quabelio.qckj.yhc.view.YhcAdBannerView
import com.quabelio.qckj.yhcadapter.groMoreAdapter.AdEventListener

/**
 * Loads a YHC banner and builds its view (adView); onLoaded tells whether one came.
 */
public class YhcBannerLoader : YhcAdBaseLoader() {

    var adView: YhcAdBannerView? = null
        private set

    fun loadAd(context: Context, slotId: String, count: Int, listener: AdEventListener, onLoaded: (Boolean) -> Unit = {}) {
        requestAds(context, slotId, count, { ads ->
            val ad = ads[0]
            val view = YhcAdBannerView(context)
            view.ad = ad
            view.clickHandler = app.listener.ClickHandler { listener.onAdClick(it) }
            view.adReporter = YhcAdBinder.bind(context, view, view.binding.ivLogo, view.binding.ivClose, ad, listener)
            adView = view
            onLoaded(true)
        }, { msg -> LogUtil.logError("banner load fail>>$msg"); onLoaded(false) })
    }

    fun destroy() {
        adView?.let { (it.parent as? android.view.ViewGroup)?.removeView(it) }
        adView = null
    }
}
