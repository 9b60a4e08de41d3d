// Stand-in for the CSJ/GroMore SDK interface com.bytedance.sdk.openadsdk.CSJSplashAd (only the members the app calls).
// showSplashView puts a coloured placeholder into the container; once it is on screen onSplashAdShow fires, a tap
// fires onSplashAdClick, and after the countdown onSplashAdClose(ad, 2) fires (2 = countdown over).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.CustomNetwork;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {
    public static final int CLOSE_COUNTDOWN_OVER = 2;

    private final MediationBaseManager manager;
    private final View splashView;
    private SplashAdListener listener;
    private boolean closed;
    private MediationCustomSplashLoader custom;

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

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    /** Loads through the custom splash adapter the setting names for the slot; false when it names none. */
    boolean loadCustom(Context context, AdSlot slot, TTAdNative.CSJSplashAdListener load) {
        custom = CustomNetwork.load(context, slot, MediationCustomSplashLoader.class, 0, e -> {
            if (e.equals("loadSuccess")) {
                load.onSplashLoadSuccess(this);
                load.onSplashRenderSuccess(this);
            } else if (e.startsWith("loadFail")) {
                CustomNetwork.fail(e, (code, msg) -> load.onSplashLoadFail(new CSJAdError(code, msg)));
            } else if (listener != null && e.equals("show")) {
                listener.onSplashAdShow(this);
            } else if (listener != null && e.equals("click")) {
                listener.onSplashAdClick(this);
            } else if (e.equals("dismiss")) {
                close();
            }
        });
        return custom != null;
    }

    public void showSplashView(ViewGroup container) {
        if (custom != null) {
            custom.showAd(container);
            return;
        }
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
