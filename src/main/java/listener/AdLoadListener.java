package listener;

import com.open.ad.polyunion.AdWaterfall;
import com.open.ad.polyunion.view.NativeAdsResponse;

import java.util.List;

import ad.core.AdResult;

/**
 * Outcome of one channel's native load within a caching batch (ChannelAdLoader): the ads to keep,
 * then success or failure of the load.
 */
public interface AdLoadListener {

    void saveAds(List<NativeAdsResponse> ads, AdWaterfall.AdCandidate candidate, Float price);

    void onLoadSuccess(AdResult result);

    void onLoadFailure(AdResult result, String msg);
}
