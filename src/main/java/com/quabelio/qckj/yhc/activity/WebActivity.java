/*
 * Shows a web page in a WebView with back and close icons. onCreate checks each required view,
 * builds the binding, reads the "url" and "ad" intent extras, configures the WebView and loads the
 * URL. The binding is set only there, so every later callback depends on onCreate having finished.
 * The back key and the back icon both step through page history before closing, while the close
 * icon finishes at once.
 */
package com.quabelio.qckj.yhc.activity;

import app.support.LogUtil;
import app.views.ActivityYhcWebBinding;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.yhc.R;
import com.quabelio.qckj.yhc.bean.YhcAd;

import web.WebDownloadListener;
import web.YhcWebChromeClient;
import web.YhcWebViewClient;

public class WebActivity extends AppCompatActivity {
    /**
     * Set once in onCreate after every view is found, and read by each later callback.
     */
    public ActivityYhcWebBinding binding;
    /**
     * Replaced in onCreate by the "url" extra, which is null when the intent has none.
     */
    public String url = "";
    /**
     * Cast from the "ad" Serializable extra; it is null when absent and throws ClassCastException
     * if another type was stored.
     */
    public YhcAd ad;

    public final void bindClickListeners() {
        binding.ivBack.setOnClickListener(v -> onBackClicked(v));
        binding.ivClose.setOnClickListener(v -> onCloseClicked(v));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_yhc_web, null, false);
        // Look up every view of the layout; a missing one ends in the exception below
        int id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(root, id);
        if (ivBack != null) {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(root, id);
            if (ivClose != null) {
                id = R.id.ll_back;
                // ll_back and rl_web are only checked for presence; the binding keeps no reference
                // to them.
                if ((LinearLayout) ViewBindings.findChildViewById(root, id) != null) {
                    id = R.id.rl_web;
                    if ((RelativeLayout) ViewBindings.findChildViewById(root, id) != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(root, id);
                        if (tvTitle != null) {
                            id = R.id.webView;
                            WebView webView = ViewBindings.findChildViewById(root, id);
                            if (webView != null) {
                                LinearLayout rootLayout = (LinearLayout) root;
                                binding = new ActivityYhcWebBinding(rootLayout, ivBack, ivClose, tvTitle, webView);
                                setContentView(rootLayout);
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                                bindClickListeners();
                                Intent intent = getIntent();
                                url = intent.getStringExtra("url");
                                ad = (YhcAd) intent.getSerializableExtra("ad");
                                LogUtil.logError("url>>" + url);
                                YhcWebChromeClient webChromeClient = new YhcWebChromeClient(WebActivity.this);
                                YhcWebViewClient yhcWebViewClient = new YhcWebViewClient(WebActivity.this);

                                // Remote debugging of page content is turned on only for
                                // debuggable builds; the call is static and affects every WebView
                                // in the process.
                                WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0); // 远程调试
                                binding.webView.getSettings().setJavaScriptEnabled(true);
                                binding.webView.getSettings().setDomStorageEnabled(true);
                                binding.webView.getSettings().setAllowFileAccess(true);
                                // Pages loaded from file URLs may not read other file URLs or
                                // content from any origin, while general file and content access
                                // stays on.
                                binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
                                binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                                binding.webView.getSettings().setAllowContentAccess(true);
                                binding.webView.getSettings().setBlockNetworkImage(false);
                                binding.webView.setWebViewClient(yhcWebViewClient);
                                binding.webView.setWebChromeClient(webChromeClient);
                                binding.webView.setDownloadListener(new WebDownloadListener(WebActivity.this));
                                binding.webView.loadUrl(url);
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


    @Override
    public final void onDestroy() {
        // false clears only the in-memory cache and keeps disk files; destroy comes last because
        // the WebView is unusable afterwards.
        binding.webView.clearCache(false);
        binding.webView.destroy();
        super.onDestroy();
    }

    /**
     * 拦截back返回键，用于返回网页上一页
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys go straight to the superclass. When no history is left the activity is
        // finished and the key is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();// 返回上一页面
                return true;
            } else finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBackClicked(View v) {
        // The back icon walks the WebView history first and closes the page only when none is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    private void onCloseClicked(View v) {
        finish();
    }
}
