// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api.KsNativeAd): a self-render native ad.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface KsNativeAd {
    interface AdInteractionListener {
        void onAdShow(KsNativeAd ad);

        void onAdClicked(View view, KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    interface VideoPlayListener {
        void onVideoPlayReady();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayComplete();

        void onVideoPlayError(int what, int extra);
    }

    String getAdDescription();

    String getAdSource();

    String getAppName();

    String getAppIconUrl();

    String getAppPackageName();

    String getAppVersion();

    String getAppPrivacyUrl();

    String getPermissionInfoUrl();

    String getCorporationName();

    String getProductName();

    String getAppDownloadCountDes();

    float getAppScore();

    String getVideoUrl();

    List<KsImage> getImageList();

    int getInteractionType();

    int getMaterialType();

    int getECPM();

    void setBidEcpm(int ecpm);

    View getVideoView(Context context, KsAdVideoPlayConfig config);

    void registerViewForInteraction(Activity activity, ViewGroup container, Map<View, Integer> clickViews, AdInteractionListener listener);

    void setDownloadListener(KsAppDownloadListener listener);

    void setVideoPlayListener(VideoPlayListener listener);
}
