// Stand-in for the Tanx ad SDK (com.alimm.tanx.core.config.TanxConfig): the SDK's start-up settings.
package com.alimm.tanx.core.config;

import com.alimm.tanx.core.image.ILoader;

public class TanxConfig {
    public final String appId;
    public final String appKey;

    private TanxConfig(Builder b) {
        appId = b.appId;
        appKey = b.appKey;
    }

    public static class Builder {
        private String appId;
        private String appKey;

        public Builder appName(String name) {
            return this;
        }

        public Builder appId(String id) {
            appId = id;
            return this;
        }

        public Builder appKey(String key) {
            appKey = key;
            return this;
        }

        public Builder idAllSwitch(boolean on) {
            return this;
        }

        public Builder netDebug(boolean on) {
            return this;
        }

        public Builder debug(boolean on) {
            return this;
        }

        public Builder imageLoader(ILoader loader) {
            return this;
        }

        public Builder dark(SettingConfig config) {
            return this;
        }

        public Builder imei(String imei) {
            return this;
        }

        public TanxConfig build() {
            return new TanxConfig(this);
        }
    }
}
