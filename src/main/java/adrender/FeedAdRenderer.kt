package adrender

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd

/**
 * Builds the view of a self-rendered feed ad: its title and description, with the whole view as the click area.
 */
object FeedAdRenderer {

    fun createAdView(ad: TTFeedAd, activity: Activity, listener: TTNativeAd.AdInteractionListener): View? {
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        val title = TextView(activity)
        title.text = ad.title
        title.setTextColor(Color.BLACK)
        val desc = TextView(activity)
        desc.text = ad.description
        desc.setTextColor(Color.GRAY)
        root.addView(title)
        root.addView(desc)
        ad.registerViewForInteraction(root, mutableListOf<View>(root), mutableListOf<View>(title), listener)
        return root
    }
}
