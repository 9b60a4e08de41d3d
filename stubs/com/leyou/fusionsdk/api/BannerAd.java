/* Stand-in for the Fusion ad SDK (com.leyou.fusionsdk), which is not served here: only the members the evvitra fusion adapters call. */
package com.leyou.fusionsdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class BannerAd extends FusionBaseAd {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();
    }

    private View adView;
    private AdInteractionListener listener;

    BannerAd(Context context, String codeId) {
        super(context, codeId);
    }

    /**
     * A placeholder view: shown once attached, clicked on click.
     */
    public View getAdView() {
        if (adView == null && valid) {
            adView = placeholder("banner", Color.rgb(0x33, 0x66, 0x99));
            adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onAdClicked();
                }
            });
            onShown(adView, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onAdShow();
                }
            });
        }
        return adView;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (listener != null && adView != null) listener.onAdClose();
        adView = null;
    }
}
