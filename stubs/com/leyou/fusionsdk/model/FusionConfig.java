/* Stand-in for the Fusion ad SDK (com.leyou.fusionsdk), which is not served here: only the members the evvitra fusion adapters call. */
package com.leyou.fusionsdk.model;

import com.leyou.fusionsdk.FusionCustomController;

import java.util.Map;

public class FusionConfig {
    public final String appId;
    public final Map<String, Object> extraUserData;
    public final boolean limitPersonalAds;
    public final FusionCustomController customController;

    private FusionConfig(Builder b) {
        appId = b.appId;
        extraUserData = b.extraUserData;
        limitPersonalAds = b.limitPersonalAds;
        customController = b.customController;
    }

    public static class Builder {
        private String appId;
        private Map<String, Object> extraUserData;
        private boolean limitPersonalAds;
        private FusionCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setExtraUserData(Map<String, Object> extraUserData) {
            this.extraUserData = extraUserData;
            return this;
        }

        public Builder limitPersonalAds(boolean limitPersonalAds) {
            this.limitPersonalAds = limitPersonalAds;
            return this;
        }

        public Builder customController(FusionCustomController customController) {
            this.customController = customController;
            return this;
        }

        public FusionConfig build() {
            return new FusionConfig(this);
        }
    }
}
