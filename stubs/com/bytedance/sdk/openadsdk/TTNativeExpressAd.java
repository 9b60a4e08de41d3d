// Stand-in for the CSJ/GroMore SDK interface com.bytedance.sdk.openadsdk.TTNativeExpressAd (only the members the app calls).
// The express view is a coloured placeholder sized as its AdSlot asks; render() reports onRenderSuccess off screen, onAdShow fires once
// the view is on screen, a tap fires onAdClicked.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.CustomNetwork;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Collections;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** The interstitial form of the interaction listener: it also hears the dismiss. */
    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    private ExpressVideoAdListener videoAdListener;
    private TTAppDownloadListener downloadListener;
    private int slideIntervalTime;
    private boolean canInterruptVideoPlay;
    private final MediationBaseManager manager;
    private final View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private MediationCustomBannerLoader custom;

    TTNativeExpressAd(Context context, AdSlot slot) {
        manager = new MediationBaseManager(slot.getCodeId());
        view = StandIn.sized(StandIn.placeholder(context, StandIn.FEED_COLOR), slot);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 1);
        });
        StandIn.onShown(view, () -> {
            if (listener != null) listener.onAdShow(view, 1);
        });
    }

    /** Loads through the custom banner adapter the setting names for the slot; false when it names none. */
    boolean loadCustom(Context context, AdSlot slot, TTAdNative.NativeExpressAdListener load) {
        custom = CustomNetwork.load(context, slot, MediationCustomBannerLoader.class, CustomNetwork.SUB_TYPE_BANNER, e -> {
            if (e.equals("loadSuccess")) {
                load.onNativeExpressAdLoad(Collections.singletonList(this));
            } else if (e.startsWith("loadFail")) {
                CustomNetwork.fail(e, load::onError);
            } else if (listener != null && e.equals("show")) {
                listener.onAdShow(getExpressAdView(), 1);
            } else if (listener != null && e.equals("click")) {
                listener.onAdClicked(getExpressAdView(), 1);
            } else if (dislike != null && e.equals("close")) {
                dislike.onSelected(0, "close", false);
            }
        });
        return custom != null;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public View getExpressAdView() {
        return custom != null ? custom.getAdView() : view;
    }

    public void render() {
        StandIn.post(() -> {
            if (listener != null) listener.onRenderSuccess(getExpressAdView(), -1, -1);
        });
    }

    /** 4: the ad opens a download (as the ad library maps it). */
    public int getInteractionType() {
        return 4;
    }

    /** 3: one large image. */
    public int getImageMode() {
        return 3;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        videoAdListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setSlideIntervalTime(int ms) {
        slideIntervalTime = ms;
    }

    public void setCanInterruptVideoPlay(boolean can) {
        canInterruptVideoPlay = can;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void destroy() {
        manager.destroy();
        StandIn.remove(view);
    }
}
