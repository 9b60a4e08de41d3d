/*
 * Abstract binding that holds the agreement screen's web view and title bar, each assigned once in
 * the constructor.
 */
package com.quabelio.qckj.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAgreementBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @NonNull
    public final LinearLayout titleBar;


    /**
     * The last argument, named mWebView, becomes titleBar, and the WebView becomes webView.
     */
    public ActivityAgreementBinding(Object localFieldCount, View bindingComponent, int root, WebView webView, LinearLayout mWebView) {
        super(localFieldCount, bindingComponent, root);
        this.webView = webView;
        this.titleBar = mWebView;
    }


}
