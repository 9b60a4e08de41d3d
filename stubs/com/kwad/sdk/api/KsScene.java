/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which is not served here: only the members the com.bririvan Kuaishou splash adapter and the com.open.ad library call. */
package com.kwad.sdk.api;

/**
 * An ad request's scene: the position id.
 */
public class KsScene {
    private final long posId;
    private final int adNum;
    private String bidResponse;

    private KsScene(Builder b) {
        this.posId = b.posId;
        this.adNum = b.adNum;
    }

    public int getAdNum() {
        return adNum;
    }

    /** The server bid this request is to fill. */
    public void setBidResponse(String bidResponse) {
        this.bidResponse = bidResponse;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder setSplashExtraData(com.kwad.sdk.api.model.SplashAdExtraData data) {
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
