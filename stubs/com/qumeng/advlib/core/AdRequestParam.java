// Stand-in for the Qumeng ad SDK (com.qumeng.advlib.core.AdRequestParam): an ad request: slot id, ad type and its listener, whose
// callbacks have no-op defaults (the SDK answers through each, the caller overrides the ones it takes).
package com.qumeng.advlib.core;

import android.os.Bundle;

import java.util.List;

public class AdRequestParam {
    private final String adslotID;
    private final int adType;
    private final ADLoadListener listener;

    public interface ADLoadListener {
        default void onADLoad() {
        }

        default void onADESCPM(String ecpm) {
        }

        default void onAdLoaded(List<QmNativeAd> ads) {
        }

        default void onSplashAdLoad(QmSplashAd ad) {
        }

        default void onSplashAdLoad(int count) {
        }

        default void onSplashAdReady() {
        }

        default void onADFailed(String cause) {
        }

        default void onError(String code, String msg) {
        }

        default boolean onSplashAdError(int code, String msg) {
            return false;
        }
    }

    private AdRequestParam(Builder b) {
        adslotID = b.adslotID;
        adType = b.adType;
        listener = b.listener;
    }

    public String getAdslotID() {
        return adslotID;
    }

    public int getAdType() {
        return adType;
    }

    public ADLoadListener getAdLoadListener() {
        return listener;
    }

    public static class Builder {
        private String adslotID;
        private int adType;
        private ADLoadListener listener;

        public Builder adslotID(String id) {
            adslotID = id;
            return this;
        }

        public Builder adType(int type) {
            adType = type;
            return this;
        }

        public Builder adLoadListener(ADLoadListener l) {
            listener = l;
            return this;
        }

        public Builder extraBundle(Bundle bundle) {
            return this;
        }

        public AdRequestParam build() {
            return new AdRequestParam(this);
        }
    }
}
