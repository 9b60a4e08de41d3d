// Stand-in for the CSJ/GroMore SDK interface com.bytedance.sdk.openadsdk.CSJSplashAd (only the members the app calls).
// showSplashView puts a coloured placeholder into the container; once it is on screen onSplashAdShow fires, a tap
// fires onSplashAdClick, and after the countdown onSplashAdClose(ad, 2) fires (2 = countdown over).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {
    public static final int CLOSE_COUNTDOWN_OVER = 2;

    private final MediationBaseManager manager;
    private final View splashView;
    private SplashAdListener listener;
    private boolean closed;
    private SplashClickEyeListener clickEyeListener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context, String codeId) {
        manager = new MediationBaseManager(codeId);
        splashView = StandIn.placeholder(context, StandIn.SPLASH_COLOR);
        splashView.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    /** 3: opens a page. */
    public int getInteractionType() {
        return 3;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The small-window (click-eye) form of the splash; the stand-in's splash has none, so it is never asked for. */
    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClose();
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    /** The small-window (click-eye) size in dp; none for the stand-in's splash. */
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void showSplashView(ViewGroup container) {
        StandIn.remove(splashView);
        container.addView(splashView);
        StandIn.onShown(splashView, () -> {
            if (listener != null) listener.onSplashAdShow(this);
            StandIn.postDelayed(this::close, StandIn.PLAY_MS);
        });
    }

    private void close() {
        if (closed) return;
        closed = true;
        if (listener != null) listener.onSplashAdClose(this, CLOSE_COUNTDOWN_OVER);
    }
}
