// Stand-in for the SaaS ad SDK (com.qualazo.saas.bbtsdk.BbtSpread): requestSpread answers onADLoaded with an ad whose eCPM
// (cents) is the number after the key's last '_' (onAdFailed for an empty key).
package com.qualazo.saas.bbtsdk;

import android.content.Context;

import com.qualazo.saas.base.interfaces.AdViewSpreadListener;
import com.qualazo.saas.base.interfaces.SpreadLoadListener;
import com.qualazo.saas.config.exception.BbtError;
import standin.StandInAds;

public class BbtSpread {
    private final String key;
    private final SpreadLoadListener loadListener;
    private final AdViewSpreadListener listener;
    private boolean destroyed;

    private BbtSpread(Builder b) {
        key = b.key;
        loadListener = b.loadListener;
        listener = b.listener;
    }

    public void requestSpread() {
        StandIn.post(() -> {
            if (destroyed) return;
            BbtError error = StandIn.noKey(key);
            if (error != null) {
                if (listener != null) listener.onAdFailed(error);
                return;
            }
            int ecpm = StandInAds.ecpmOf(key);
            if (loadListener != null) loadListener.onADLoaded(() -> ecpm);
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public static class Builder {
        private String key;
        private SpreadLoadListener loadListener;
        private AdViewSpreadListener listener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setSpreadLoadListener(SpreadLoadListener l) {
            loadListener = l;
            return this;
        }

        public Builder setSpreadListener(AdViewSpreadListener l) {
            listener = l;
            return this;
        }

        public BbtSpread build() {
            return new BbtSpread(this);
        }
    }
}
