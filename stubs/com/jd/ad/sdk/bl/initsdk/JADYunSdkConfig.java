/* Stand-in for the JD union ad SDK (com.jd.ad.sdk), which is not served here: only the members the com.bririvan JD adapters and the com.open.ad library call. */
package com.jd.ad.sdk.bl.initsdk;

/**
 * The SDK's start-up settings.
 */
public class JADYunSdkConfig {
    public final String appId;
    public final JADPrivateController privateController;

    private JADYunSdkConfig(Builder b) {
        appId = b.appId;
        privateController = b.privateController;
    }

    public static class Builder {
        private String appId;
        private JADPrivateController privateController;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setEnableLog(boolean enable) {
            return this;
        }

        public Builder setPrivateController(JADPrivateController controller) {
            privateController = controller;
            return this;
        }

        public JADYunSdkConfig build() {
            return new JADYunSdkConfig(this);
        }
    }
}
