package tallavex

import android.content.Context
import android.view.ViewGroup
import com.quabelio.qckj.yhc.base.YhcAdBaseLoader
import com.quabelio.qckj.yhc.view.YhcAdSplashView
import listener.SplashAdListener

public class YhcSplashLoader : YhcAdBaseLoader() {

    public fun show(
            context: Context,
            posId: String, container: ViewGroup,
            autoClose: Boolean, listener: SplashAdListener
    ): YhcAdSplashView {
        val splashView = YhcAdSplashView(context, container, posId, autoClose, listener)
        // loadAd is called before returning, so the caller gets a view that is already loading.
        splashView.loadAd()
        return splashView
    }

    /**
     * Loads a splash ad; with a container it shows there at once, otherwise the view is shown later by
     * adding it to one.
     */
    public fun load(
            context: Context,
            posId: String, container: ViewGroup?,
            autoClose: Boolean, listener: SplashAdListener
    ): YhcAdSplashView {
        val splashView = YhcAdSplashView(context, container, posId, autoClose, listener)
        splashView.loadAd()
        return splashView
    }
}
