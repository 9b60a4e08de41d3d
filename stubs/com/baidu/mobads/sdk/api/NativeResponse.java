// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.NativeResponse): a feed ad's material (one image, not
// an app). registerViewForInteraction reports onADExposed once the container is on screen, a tap onAdClick.
package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.Collections;
import java.util.List;
import standin.StandInAds;

public class NativeResponse implements StandIn.Bidding {
    final StandIn.Bid bid;
    AdPrivacyListener privacyListener;

    public enum MaterialType {
        NORMAL, VIDEO, HTML;

        public static MaterialType parse(String type) {
            for (MaterialType t : values()) {
                if (t.name().equalsIgnoreCase(type)) return t;
            }
            return NORMAL;
        }
    }

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    public interface AdPrivacyListener {
        void onADPrivacyClick();

        void onADFunctionClick();

        void onADPermissionShow();

        void onADPermissionClose();
    }

    public interface AdDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    NativeResponse(String adPlaceId) {
        bid = new StandIn.Bid(adPlaceId);
    }

    public String getTitle() {
        return "stand-in ad " + bid.adPlaceId;
    }

    public String getDesc() {
        return "stand-in ad";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    public String getVideoUrl() {
        return null;
    }

    public String getBaiduLogoUrl() {
        return null;
    }

    public String getBrandName() {
        return null;
    }

    public String getPublisher() {
        return null;
    }

    public String getAppPackage() {
        return null;
    }

    public String getAppVersion() {
        return null;
    }

    public String getAppPermissionLink() {
        return null;
    }

    public String getAppPrivacyLink() {
        return null;
    }

    public String getAdMaterialType() {
        return MaterialType.NORMAL.name().toLowerCase();
    }

    /** The app download's progress; -1: not an app ad. */
    public int getDownloadStatus() {
        return -1;
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l) {
        if (l == null) return;
        for (List<View> views : java.util.Arrays.asList(clickViews, creativeViews)) {
            if (views != null) for (View v : views) v.setOnClickListener(x -> l.onAdClick());
        }
        if (container != null) StandInAds.onShown(container, l::onADExposed);
    }

    public void setAdPrivacyListener(AdPrivacyListener l) {
        privacyListener = l;
    }

    @Override
    public StandIn.Bid bid() {
        return bid;
    }
}
