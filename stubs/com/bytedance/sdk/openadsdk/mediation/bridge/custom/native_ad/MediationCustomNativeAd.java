// Stand-in for the GroMore SDK class com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd (only the members the adapters call).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomNativeDislikeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class MediationCustomNativeAd {
    public final List<String> events = new ArrayList<>();
    private MediationCustomNativeDislikeDialog dislikeDialog;
    /** Set by GroMore's host part (TTFeedAd): hears the ad's "show" and "click". */
    public Consumer<String> host;

    /** A template (express) ad's view; null for a self-rendered ad. */
    public View getExpressView() {
        return null;
    }

    public View getVideoView() {
        return null;
    }

    public void setDislikeDialogCallBack(MediationCustomNativeDislikeDialog dislikeDialog) {
        this.dislikeDialog = dislikeDialog;
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             List<View> directDownloadViews, MediationViewBinder viewBinder) {
    }

    public final void callAdShow() {
        report("show");
    }

    public final void callAdClick() {
        report("click");
    }

    private void report(String event) {
        events.add(event);
        if (host != null) host.accept(event);
    }

    public final void callDislikeSelected(int position, String value) {
        events.add("dislike:" + position + ":" + value);
    }
}
