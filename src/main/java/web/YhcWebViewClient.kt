package web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Loads http(s) links in the ad page itself and hands other schemes (app deep links) to the system.
 */
class YhcWebViewClient(private val activity: Activity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        if (url.scheme == "http" || url.scheme == "https") return false
        return try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())))
            true
        } catch (e: Exception) {
            true
        }
    }
}
