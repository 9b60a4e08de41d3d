package ad.core;

import android.content.Context;

/**
 * Turns a winning price (yuan) into what the media is told: the price times the media's settle
 * rate, in cents.
 */
public class DensityUtil2 {
    /** Share of the price that goes to the media; set by SdkInitializer.init. */
    public static float settleRate = 1.0f;

    public static float getSettleRate(Context context) {
        return settleRate;
    }

    /** Factor from a price in yuan to the media's price in cents. */
    public static float getPriceToCentsFactor(Context context) {
        return getSettleRate(context) * 100;
    }

    public static float getPriceFactor(Context context) {
        return getPriceToCentsFactor(context);
    }
}
