/*
 * loadAd keeps the slot id and the first returned ad. show passes that ad to the player activity
 * as Gson JSON, together with the slot id, and then clears ad. Each load therefore allows one
 * show, and isReady is false afterwards. The listener reaches the activity through
 * AdDefaults.defaultListener, not through the intent.
 */
package tallavex

import android.content.Context
import android.content.Intent
import app.support.AdDefaults
import app.support.LogUtil
import com.google.gson.Gson
import com.quabelio.qckj.yhc.activity.VideoPlayActivity
import com.quabelio.qckj.yhc.base.YhcAdBaseLoader
import com.quabelio.qckj.yhc.bean.YhcAd
import listener.AdListener

/**
 * Loads a YHC rewarded video; show opens VideoPlayActivity, which reports to the listener.
 */
public class YhcVideoLoader : YhcAdBaseLoader() {

    var ad: YhcAd? = null
        private set
    private var posId: String = ""

    fun loadAd(context: Context, posId: String, onLoaded: (YhcAd?) -> Unit) {
        this.posId = posId
        requestAds(context, posId, 1, { ads ->
            ad = ads[0]
            onLoaded(ad)
        }, { msg ->
            LogUtil.logError("video load fail>>$msg")
            // A failure reports null but leaves any earlier loaded ad in place.
            onLoaded(null)
        })
    }

    fun isReady(): Boolean = ad != null

    fun show(context: Context, listener: AdListener) {
        // Without a loaded ad, show returns silently and the listener is not registered.
        val loaded = ad ?: return
        AdDefaults.defaultListener = listener
        val intent = Intent(context, VideoPlayActivity::class.java)
            .putExtra("ad", Gson().toJson(loaded))
            .putExtra("posId", posId)
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        ad = null
    }
}
