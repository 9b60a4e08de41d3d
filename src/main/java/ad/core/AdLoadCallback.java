package ad.core;

import com.open.ad.polyunion.AdWaterfall;

/**
 * Outcome of a waterfall request made by AdLoader: the plan for the slot, or an error code.
 */
public interface AdLoadCallback {

    void onAdResult(AdWaterfall waterfall, long elapsed, String slotId, AdInfo info);

    void onAdError(int code, String message, AdInfo info);
}
