package com.open.ad.cloooud.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.open.ad.R;

public class CWebViewActivity extends Activity {

    /**
     * Replaced by the extra in onCreate and may become null if the extra is absent; the
     * TextUtils.isEmpty check accepts null.
     */
    public String webUrl = "";
    public WebView webView;
    /**
     * Read only by onStop.
     */
    public boolean launchedExternal = false;

    public final void startViewIntent(String url){
        try {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW,uri);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Failures such as ActivityNotFoundException for a scheme no app handles are printed
            // and swallowed.
            startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_web_view);
        Intent intent = getIntent();
        if (intent != null){
            webUrl = intent.getStringExtra("WEB_URL_KEY");
        }
        // The check looks anywhere in the string, not only at its start. In the external case the
        // layout views are never wired up and webView stays null, so onDestroy and onKeyDown skip
        // it.
        if (!TextUtils.isEmpty(webUrl)&&webUrl.contains("weixin://")){
            launchedExternal = true;
            startViewIntent(webUrl);
        }else {
            Log.e("CLOOOUD_POLY", "mWebUrl: " + webUrl);

            ImageView goBack = findViewById(R.id.web_back);
            goBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            webView = findViewById(R.id.cloud_view_web);
            WebSettings set = webView.getSettings();
            set.setJavaScriptEnabled(true);
            set.setUseWideViewPort(true);
            set.setLoadWithOverviewMode(true);
            WebSettings webSettings = set;
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            // Cached copies are used whenever present, even if stale, and the network is used only
            // on a cache miss.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setAllowFileAccess(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webView.loadUrl(webUrl);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 对网页中超链接按钮的响应
                    if(TextUtils.isEmpty(url)||url.contains("http://")||url.contains("https://")){
                        view.loadUrl(url);
                    }else {
                        launchedExternal = true;
                        startViewIntent(url);
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Loads an empty page and drops history, then detaches, destroys and clears the
            // reference so later callbacks see null.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history first; once there is none, the default back handling
        // runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only after an external launch, so normal backgrounding keeps the activity alive.
        if (launchedExternal){
            finish();
        }
    }
}
