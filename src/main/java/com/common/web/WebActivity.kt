package com.common.web

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.common.databinding.ActivityWebPrivacyAgreementBinding

/**
 * Shows the page of the intent's "url" extra (the agreement and privacy pages), with its title
 * in the bar. Back goes back in the page history first; close leaves at once.
 */
class WebActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebPrivacyAgreementBinding
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebPrivacyAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        webView = WebView(this)
        binding.rlWeb.addView(
            webView,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                binding.tvTitle.text = title
            }
        }

        binding.ivBack.setOnClickListener {
            if (webView.canGoBack()) webView.goBack() else finish()
        }
        binding.ivClose.setOnClickListener { finish() }

        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        binding.rlWeb.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }
}
