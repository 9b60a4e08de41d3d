/*
 * Sets up a WebView for ad landing pages. JavaScript, DOM storage and zoom are on, caching is off,
 * a JsBridge is exposed to pages and downloads go to DownloadStartListener. A custom client does
 * three things: it reports back and forward state to an optional NavigationListener, it sets
 * pageFinished when a page completes, and it decides for each URL whether to load it here, pass it
 * to a system app or launch it as an intent. When the view leaves the window it hides itself and
 * destroys itself later on the main thread.
 */
package com.open.ad.polyunion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import ad.core.AdLogger;
import ad.core.DownloadStartListener;
import ad.core.JsBridge;
import ad.core.ToastUtil;

import java.lang.reflect.Method;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
@SuppressLint("SetJavaScriptEnabled")
public class AdWebView extends WebView {
    /**
     * Becomes true in onPageFinished; nothing here sets it back to false.
     */
    public boolean pageFinished = false;
    public float zoomScale = 0;
    /**
     * Told the back and forward state on each page start and each history update; while null, no
     * callbacks are made. Set through setRefrash.
     */
    public NavigationListener navigationListener;
    public boolean loading = false;

    public AdWebView(final Context context, Handler handler) {
        super(context);
        WebSettings webSettings = getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        String userAgent = AdUtil.getUserAgent(context);
        webSettings.setUserAgentString(userAgent);
        // LOAD_NO_CACHE makes every load fetch from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The method is looked up by reflection, so if it is missing the catch only logs. Remote
        // debugging is turned on only when the app's flags mark it debuggable.
        try {
            Method setWebContentsDebuggingEnabledMethod = WebView.class.getMethod("setWebContentsDebuggingEnabled", boolean.class);
            boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            setWebContentsDebuggingEnabledMethod.invoke(this, debuggable);
            AdLogger.debug("setWebContentsDebuggingEnabled(" + debuggable + ")");
        } catch (Exception e) {
            AdLogger.debug("no setWebContentsDebuggingEnabled");
        }

        // Pages reach the JsBridge under the JavaScript global name "cloooud"; the bridge shares
        // the constructor's handler.
        addJavascriptInterface(new JsBridge(this, handler), "cloooud");

        // The download listener gets a new, empty JSONObject and the same handler.
        JSONObject messageData = new JSONObject();
        setDownloadListener(new DownloadStartListener(context, messageData, handler));

        setWebViewClient(new WebViewClient() {
            // Refreshes the listener after each history change: forward is enabled when a forward
            // entry exists, and first page is true when there is nothing to go back to.
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                if(navigationListener != null) {
                    navigationListener.setForwardButtonEnable(canGoForward());
                    navigationListener.setFirstPage(! canGoBack());
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageFinished = true;
            }

            // Same refresh as doUpdateVisitedHistory, so the buttons update as soon as a load
            // begins.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if(navigationListener != null) {
                    navigationListener.setForwardButtonEnable(canGoForward());
                    navigationListener.setFirstPage(! canGoBack());
                }
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                AdLogger.trace("AdContainer onReceivedError", errorCode, description, failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // Any SSL error cancels the load instead of going on; only a debug line is logged.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
                AdLogger.debug("AdContainer ssl error & cancel!");
            }

            // Every branch returns true, so WebView never loads the URL itself. After macro
            // replacement, mailto, geo, tel and sms go to an ACTION_VIEW intent, http and https
            // are reloaded in this view, and anything else is parsed as an intent: URI. For
            // example, a tel: URL opens the dialer app, while an https URL loads here again.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AdLogger.trace("AdContainer shouldOverrideUrlLoading", url);
                AdLogger.warn("AdContainer shouldOverrideUrlLoading", url);
                String newUrl = AdUtil.replaceMacros(context, url);
                boolean shouldOverride = true;
                if(! newUrl.startsWith("mailto:") && ! newUrl.startsWith("geo:") && ! newUrl.startsWith("tel:") && ! newUrl.startsWith("sms:")) {
                    if(newUrl.startsWith("http:") || newUrl.startsWith("https:")){
                        AdLogger.debug("view.loadUrl ---"+newUrl);
                        view.loadUrl(newUrl);
                        return shouldOverride;
                    }else{
                        Intent intent;
                        // 对intent://处理
                        try {
                            // A URI that can't be parsed is dropped but still reported as handled.
                            intent = Intent.parseUri(newUrl, Intent.URI_INTENT_SCHEME);
                        } catch (Exception e) {
                            return shouldOverride;
                        }
                        // Adding BROWSABLE and clearing the component and selector limits the
                        // launch to activities that accept browser-style intents, not a component
                        // named inside the URI.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        // The cast needs the constructor's context to be an Activity; any other
                        // Context throws ClassCastException here.
                        PackageManager pm = ((Activity)context).getPackageManager();
                        // 获取系统中可以响应该Intent的Activity
                        ResolveInfo info = pm.resolveActivity(intent, 0);
                        // The toast names the target app only when one resolves; the launch is
                        // tried either way.
                        if (info != null) {
                            // 获取目标应用程序的名称并提示
                            String appName = info.loadLabel(pm).toString();
                            ToastUtil.show(context, "正在跳转至" + appName, Toast.LENGTH_LONG);
                        }
                        try {
                            // Started from the view's own context; errors such as no matching
                            // activity are ignored.
                            AdWebView.this.getContext().startActivity(intent);
                        } catch (Exception e) {
                            // 没有可响应的应用时忽略
                        }
                        return shouldOverride;
                    }
                }else{
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(newUrl));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return shouldOverride;
            }
        });

        setWebChromeClient(new WebChromeClient());
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        getSettings().setBuiltInZoomControls(true);
        setVisibility(View.GONE);

        // destroy is delayed by the zoom controls timeout and posted to the main looper, because
        // WebView must be destroyed on the UI thread.
        long delay = ViewConfiguration.getZoomControlsTimeout();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                destroy();
            }
        }, delay);

        AdLogger.debug("lpwebview onDetachedFromWindow!!!");
    }

    /**
     * A null argument is ignored, so this method cannot clear an existing listener.
     */
    public void setRefrash(NavigationListener navigationListener) {
        if(navigationListener != null) {
            this.navigationListener = navigationListener;
        }
    }
    /**
     * Callbacks for a host's navigation UI: whether forward is possible, and whether the current
     * page is the first in history.
     */
    public interface NavigationListener {
        void setForwardButtonEnable(boolean z);
        void setFirstPage(boolean z);
    }

}
