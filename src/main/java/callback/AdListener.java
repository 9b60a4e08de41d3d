package callback;

import com.open.ad.polyunion.AdWaterfall;

/**
 * Outcome of the waterfall (configuration) request made by AdFetcher.requestDsp.
 */
public interface AdListener {

    void onLoadFailed(String placementId, String slotKey, int width, String msg, long loadTime, int adWidth, int adHeight, int placementType);

    void onLoadSuccess(AdWaterfall response, long timestamp, String slotId);
}
