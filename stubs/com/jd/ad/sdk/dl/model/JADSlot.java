/* Stand-in for the JD union ad SDK (com.jd.ad.sdk), which is not served here: only the members the com.bririvan JD adapters and the com.open.ad library call. */
package com.jd.ad.sdk.dl.model;

/**
 * An ad slot: its id, size (dp), how long a load may take (s), the splash skip time (s) and
 * whether the skip / close buttons are hidden.
 */
public class JADSlot {
    private final String slotID;
    private final float width;
    private final float height;
    private final float tolerateTime;
    private final int skipTime;
    private final boolean skipButtonHidden;
    private final boolean closeButtonHidden;

    private JADSlot(Builder b) {
        this.slotID = b.slotID;
        this.width = b.width;
        this.height = b.height;
        this.tolerateTime = b.tolerateTime;
        this.skipTime = b.skipTime;
        this.skipButtonHidden = b.skipButtonHidden;
        this.closeButtonHidden = b.closeButtonHidden;
    }

    public String getSlotID() {
        return slotID;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getTolerateTime() {
        return tolerateTime;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public boolean isSkipButtonHidden() {
        return skipButtonHidden;
    }

    public boolean isCloseButtonHidden() {
        return closeButtonHidden;
    }

    /**
     * The eCPM (cents) the stand-in gives a slot: the number after the id's last "_", else 100.
     */
    public static int ecpmOf(String slotId) {
        if (slotId == null) return 0;
        int i = slotId.lastIndexOf('_');
        try {
            return Integer.parseInt(i >= 0 ? slotId.substring(i + 1) : slotId);
        } catch (NumberFormatException e) {
            return 100;
        }
    }

    public static class Builder {
        private String slotID;
        private float width;
        private float height;
        private float tolerateTime = 3f;
        private int skipTime = 5;
        private boolean skipButtonHidden;
        private boolean closeButtonHidden;

        public Builder setSlotID(String slotID) {
            this.slotID = slotID;
            return this;
        }

        public Builder setSize(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setTolerateTime(float tolerateTime) {
            this.tolerateTime = tolerateTime;
            return this;
        }

        public Builder setSkipTime(int skipTime) {
            this.skipTime = skipTime;
            return this;
        }

        public Builder setSkipButtonHidden(boolean skipButtonHidden) {
            this.skipButtonHidden = skipButtonHidden;
            return this;
        }

        public Builder setCloseButtonHidden(boolean closeButtonHidden) {
            this.closeButtonHidden = closeButtonHidden;
            return this;
        }

        public Builder setImageSize(int width, int height) {
            return this;
        }

        public Builder setAdType(int adType) {
            return this;
        }

        public JADSlot build() {
            return new JADSlot(this);
        }
    }
}
