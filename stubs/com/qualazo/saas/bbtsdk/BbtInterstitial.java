// Stand-in for the SaaS ad SDK (com.qualazo.saas.bbtsdk.BbtInterstitial): requestInterstitial answers onAdReady (onAdFailed for
// an empty key); its eCPM (cents) is the number after the key's last '_'.
package com.qualazo.saas.bbtsdk;

import android.content.Context;

import com.qualazo.saas.base.interfaces.AdViewInterstitialListener;
import com.qualazo.saas.config.exception.BbtError;
import standin.StandInAds;

public class BbtInterstitial {
    private final String key;
    private final AdViewInterstitialListener listener;

    private BbtInterstitial(Builder b) {
        key = b.key;
        listener = b.listener;
    }

    public void requestInterstitial() {
        StandIn.post(() -> {
            BbtError error = StandIn.noKey(key);
            if (error != null) listener.onAdFailed(error);
            else listener.onAdReady();
        });
    }

    public int getECPM() {
        return StandInAds.ecpmOf(key);
    }

    public static class Builder {
        private String key;
        private AdViewInterstitialListener listener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder setInterstitialListener(AdViewInterstitialListener l) {
            listener = l;
            return this;
        }

        public BbtInterstitial build() {
            return new BbtInterstitial(this);
        }
    }
}
