// Stand-in for the CSJ/GroMore SDK interface com.bytedance.sdk.openadsdk.TTFeedAd (only the members the app calls).
// An express feed ad renders to a coloured placeholder view sized as its AdSlot asks: render() reports onRenderSuccess, and onAdShow fires
// once the view is on screen; a tap fires onAdClick.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.CustomNetwork;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd extends TTNativeAd {
    private final MediationNativeManager manager;
    private final View adView;
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private VideoAdListener videoAdListener;
    private TTAppDownloadListener downloadListener;
    private MediationCustomNativeAd custom;

    TTFeedAd(Context context, AdSlot slot, boolean express) {
        super("stand-in ad " + slot.getCodeId());
        manager = new MediationNativeManager(slot.getCodeId(), express);
        adView = StandIn.sized(StandIn.placeholder(context, StandIn.FEED_COLOR), slot);
        adView.setOnClickListener(v -> {
            if (renderListener != null) renderListener.onAdClick();
        });
    }

    /**
     * A feed ad a custom network's adapter loaded: a template ad's view is its express view (else the placeholder),
     * and the show and click the adapter reports reach the app's listener.
     */
    private TTFeedAd(Context context, AdSlot slot, MediationCustomNativeAd custom) {
        super("stand-in ad " + slot.getCodeId());
        View express = custom.getExpressView();
        manager = new MediationNativeManager(slot.getCodeId(), express != null);
        adView = express != null ? express : StandIn.sized(StandIn.placeholder(context, StandIn.FEED_COLOR), slot);
        this.custom = custom;
        custom.host = e -> {
            if (renderListener != null && e.equals("show")) renderListener.onAdShow();
            else if (renderListener != null && e.equals("click")) renderListener.onAdClick();
        };
    }

    /** Loads through the custom native adapter the setting names for the slot; false when it names none. */
    static boolean loadCustom(Context context, AdSlot slot, TTAdNative.FeedAdListener load) {
        MediationCustomNativeLoader[] loader = new MediationCustomNativeLoader[1];
        loader[0] = CustomNetwork.load(context, slot, MediationCustomNativeLoader.class, 0, e -> {
            if (e.equals("loadSuccess")) {
                java.util.List<TTFeedAd> ads = new java.util.ArrayList<>();
                for (MediationCustomNativeAd ad : loader[0].ads) ads.add(new TTFeedAd(context, slot, ad));
                load.onFeedAdLoad(ads);
            } else if (e.startsWith("loadFail")) {
                CustomNetwork.fail(e, load::onError);
            }
        });
        return loader[0] != null;
    }

    public MediationNativeManager getMediationManager() {
        return manager;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void render() {
        StandIn.post(() -> {
            if (renderListener == null) return;
            renderListener.onRenderSuccess(adView, -1, -1, manager.isExpress());
            if (custom == null) StandIn.onShown(adView, () -> {
                if (renderListener != null) renderListener.onAdShow();
            });
        });
    }

    public View getAdView() {
        return adView;
    }

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    /** A video ad's source (the stand-in's ads are images: none). */
    public interface CustomizeVideo {
        String getVideoUrl();
    }

    public void setVideoAdListener(VideoAdListener listener) {
        videoAdListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public CustomizeVideo getCustomVideo() {
        return null;
    }

    /** Not an app ad: no compliance details. */
    public ComplianceInfo getComplianceInfo() {
        return null;
    }

    public TTImage getIcon() {
        return null;
    }

    public java.util.List<TTImage> getImageList() {
        return java.util.Collections.emptyList();
    }

    /** 3: one large image. */
    public int getImageMode() {
        return 3;
    }

    /** 3: opens a page. */
    public int getInteractionType() {
        return 3;
    }

    public String getSource() {
        return "stand-in";
    }

    @Override
    public void destroy() {
        manager.destroy();
    }
}
