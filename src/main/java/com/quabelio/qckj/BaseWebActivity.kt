package com.quabelio.qckj

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import com.common.BaseAppActivity

/**
 * 网页基类：在 [getWebParent] 里放一个 WebView 并加载 [getWebUrl]。
 * 返回键先在网页历史里后退。
 */
abstract class BaseWebActivity<B : ViewDataBinding> : BaseAppActivity<B>() {

    lateinit var webView: WebView

    abstract fun getWebParent(): ViewGroup

    abstract fun getWebUrl(): String

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        webView = WebView(this)
        getWebParent().addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
        val url = getWebUrl()
        if (url.isNotEmpty()) {
            webView.loadUrl(url)
        }
    }

    /**
     * 调用网页里的 js 方法 fnName，参数为 json
     */
    fun callJs(fnName: String, json: String) {
        if (!::webView.isInitialized) return
        webView.evaluateJavascript("javascript:$fnName($json)", null)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::webView.isInitialized) {
            getWebParent().removeView(webView)
            webView.destroy()
        }
        super.onDestroy()
    }
}
