// Stands in for the Kuaishou SDK (com.kwad.sdk.api.KsFeedAd): a feed ad rendered by the SDK.
// Only the members the ad libraries call.
package com.kwad.sdk.api;

public interface KsFeedAd {
    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    android.view.View getFeedView(android.content.Context context);

    void setAdInteractionListener(AdInteractionListener listener);

    void setBidEcpm(int ecpm);

    void setVideoSoundEnable(boolean enable);

    int getECPM();

    int getInteractionType();

    int getMaterialType();
}
