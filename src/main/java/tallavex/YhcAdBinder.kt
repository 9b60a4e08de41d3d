package tallavex

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.support.AdActionHandler
import com.quabelio.qckj.yhc.bean.YhcAd
import com.quabelio.qckj.yhc.utils.MyImageView
import listener.AdListener

/**
 * Wires a YHC ad view: its image, a tap (reported and handled as a click), the close button, and the show
 * report (event 0) once the view is on screen.
 */
object YhcAdBinder {

    fun imageUrl(ad: YhcAd): String? {
        val bid = ad.seatbid[0]
        return bid.images?.firstOrNull()?.url ?: bid.video?.conver_image?.url
    }

    fun bind(
        context: Context, view: View, image: MyImageView?, close: View?, ad: YhcAd, listener: AdListener,
        onClosed: () -> Unit = {}
    ): AdActionHandler {
        imageUrl(ad)?.let { image?.setImagePath(it) }
        val handler = AdActionHandler()
        handler.attach(context, view, ad, null) { listener.onAdClick(ad) }
        close?.setOnClickListener {
            (view.parent as? ViewGroup)?.removeView(view)
            listener.onAdClose()
            onClosed()
        }
        val show = Runnable {
            AdActionHandler.reportEvent(context, 0, ad)
            listener.onAdShow(ad)
        }
        if (view.isAttachedToWindow) {
            view.post(show)
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    v.post(show)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
        return handler
    }
}
