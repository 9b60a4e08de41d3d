package cn.evvitra.ad.inland.core;

/**
 * What the caller asks for: a placement (showId) in one format, with the size in dp for formats
 * that have one.
 */
public class AdSlot2 {
    public static final String SPLASH = "splash";
    public static final String BANNER = "banner";
    public static final String INTERSTITIAL = "interstitial";
    public static final String REWARD_VIDEO = "rewardVideo";
    public static final String FEED = "feed";
    public static final String DRAW = "draw";
    public static final String NATIVE = "native";

    private final String slotId;
    private final String format;
    private final int widthDp;
    private final int heightDp;

    public AdSlot2(String slotId, String format, int widthDp, int heightDp) {
        this.slotId = slotId;
        this.format = format;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getFormat() {
        return format;
    }

    public int getWidthDp() {
        return widthDp;
    }

    public int getHeightDp() {
        return heightDp;
    }

    /**
     * Config ad type: 1 splash, 2 banner, 3 interstitial, 4 reward video, 5 feed and draw, 6 native.
     */
    public int getAdType() {
        switch (format) {
            case SPLASH:
                return 1;
            case BANNER:
                return 2;
            case INTERSTITIAL:
                return 3;
            case REWARD_VIDEO:
                return 4;
            case FEED:
            case DRAW:
                return 5;
            case NATIVE:
                return 6;
            default:
                return 0;
        }
    }
}
