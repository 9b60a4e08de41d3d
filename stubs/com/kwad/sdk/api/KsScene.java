/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which is not served here: only the members the com.bririvan Kuaishou splash adapter calls. */
package com.kwad.sdk.api;

/**
 * An ad request's scene: the position id.
 */
public class KsScene {
    private final long posId;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
