package listener;

import com.open.ad.polyunion.AdWaterfall;

/**
 * Outcome of initialising a channel's SDK for one waterfall candidate (SdkInitializer.initSdk).
 */
public interface AdItemListener {

    void onSuccess(AdWaterfall.AdCandidate item);

    void fail(int code, String message);
}
