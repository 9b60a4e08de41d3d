/*
 * Both entry points go through requestAds and store the returned list in ads. loadAd renders only
 * the first ad and replaces everything in the container. loadAds only stores the list, so callers
 * read ads after onLoaded(true). A failure is logged and reported as onLoaded(false), and ads is
 * left unchanged.
 */
package tallavex

import android.content.Context
import android.widget.FrameLayout
import app.support.LogUtil
import callback.BatchAdListener
import com.quabelio.qckj.yhc.base.YhcAdBaseLoader
import com.quabelio.qckj.yhc.bean.YhcAd
import com.quabelio.qckj.yhc.view.TopImageBottomTextView
import com.quabelio.qckj.yhcadapter.groMoreAdapter.NativeAdListener

/**
 * Loads YHC feed ads: one rendered into a container (image on top, text below), or a batch kept in ads for
 * self-rendering; onLoaded tells whether they came.
 */
public class YhcFeedLoader : YhcAdBaseLoader() {

    var ads: List<YhcAd> = emptyList()
        private set

    fun loadAd(context: Context, slotId: String, container: FrameLayout, listener: NativeAdListener, onLoaded: (Boolean) -> Unit = {}) {
        requestAds(context, slotId, 1, { list ->
            val ad = list[0]
            ads = list
            val view = TopImageBottomTextView(context)
            view.ad = ad
            // Title and description come from the ad's first seatbid entry, so an ad with an empty
            // seatbid throws here.
            view.seatbid = ad.seatbid[0]
            view.binding.tvTitle.text = ad.seatbid[0].title
            view.binding.tvDes.text = ad.seatbid[0].desc
            view.clickHandler = app.listener.ShakeSensor { listener.onAdClick(it) }
            // The container is cleared before the view is added, so repeated loads leave a single
            // ad view in it.
            container.removeAllViews()
            container.addView(view)
            view.reporter = YhcAdBinder.bind(context, view, view.binding.ivAd, view.binding.ivClose, ad, listener)
            onLoaded(true)
        }, { msg -> LogUtil.logError("feed load fail>>$msg"); onLoaded(false) })
    }

    fun loadAds(context: Context, slotId: String, count: Int, listener: BatchAdListener, onLoaded: (Boolean) -> Unit = {}) {
        requestAds(context, slotId, count, { list -> ads = list; onLoaded(true) },
            { msg -> LogUtil.logError("feed load fail>>$msg"); onLoaded(false) })
    }
}
