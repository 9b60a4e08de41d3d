// Stand-in for the GroMore SDK class com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd (only the members the adapters call).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomNativeDislikeDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class MediationCustomNativeAd {
    public final List<String> events = new ArrayList<>();
    private MediationCustomNativeDislikeDialog dislikeDialog;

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
        events.add("show");
    }

    public final void callAdClick() {
        events.add("click");
    }

    public final void callDislikeSelected(int position, String value) {
        events.add("dislike:" + position + ":" + value);
    }
}
