/* Stand-in for the Fusion ad SDK (com.leyou.fusionsdk), which is not served here: only the members the evvitra fusion adapters call. */
package com.leyou.fusionsdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends FusionBaseAd {
    public static final long SHOW_TIME = 5000;

    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();

        void onAdExposure();
    }

    private AdInteractionListener listener;

    SplashAd(Context context, String codeId) {
        super(context, codeId);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the placeholder into the container; it closes itself after SHOW_TIME.
     */
    public void showAd(final ViewGroup container) {
        if (container == null) return;
        final View view = placeholder("splash", Color.rgb(0x99, 0x66, 0x33));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onShown(view, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onAdExposure();
                }
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        container.removeView(view);
                        valid = false;
                        if (listener != null) listener.onAdClose();
                    }
                }, SHOW_TIME);
            }
        });
    }
}
