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
 * A screen that shows one web page: a WebView added to getWebParent() loads getWebUrl(). The page
 * can be called back through callJs. Back goes back in the page history first.
 */
abstract class BaseWebActivity<B : ViewDataBinding> : BaseAppActivity<B>() {

    protected var webView: WebView? = null

    /**
     * 承载 WebView 的布局
     */
    abstract fun getWebParent(): ViewGroup

    /**
     * 要加载的网页地址
     */
    abstract fun getWebUrl(): String

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        val web = WebView(this)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = WebViewClient()
        web.webChromeClient = WebChromeClient()
        getWebParent().addView(
            web,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView = web
        val url = getWebUrl()
        if (url.isNotEmpty()) {
            web.loadUrl(url)
        }
    }

    /**
     * 调用网页中的 js 方法 fnName(json)
     */
    fun callJs(fnName: String, json: String) {
        webView?.evaluateJavascript("javascript:$fnName($json)", null)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val web = webView
        if (web != null && web.canGoBack()) {
            web.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView?.let {
            getWebParent().removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }
}
