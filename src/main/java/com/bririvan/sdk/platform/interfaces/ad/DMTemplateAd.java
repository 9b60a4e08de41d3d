package com.bririvan.sdk.platform.interfaces.ad;

/**
 * Listeners of a template ad (an ad the channel renders itself).
 */
public interface DMTemplateAd {

    interface SplashAdListener {
        void onAdShow();

        void onAdClick();

        /** closeType: 1 skipped, 2 ended. */
        void onAdClose(int closeType);
    }

    interface AdListener {
        void onRenderSuccess();

        void onRenderFail(int code, String msg);

        void onAdShow();

        void onAdClick();
    }

    interface DislikeAdListener {
        void onItemClick(int position, String value);
    }
}
