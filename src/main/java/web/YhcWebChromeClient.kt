package web

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Shows the page title as the ad page's title.
 */
class YhcWebChromeClient(private val activity: Activity) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView, title: String?) {
        activity.title = title
    }
}
