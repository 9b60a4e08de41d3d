package ad.core;

import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.NativeAdsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The cached native ads of one price for one scene (NativeCachedAdUtil.adsMap): each load that
 * answers at this price adds its list of ads as one batch.
 */
public class AdBatch {
    private final AdRequestConfig config;
    private final ArrayList<String> tags;
    private final List<List<NativeAdsResponse>> batches = new ArrayList<>();

    public AdBatch(AdRequestConfig config, ArrayList<String> tags) {
        this.config = config;
        this.tags = tags;
    }

    public void addBatch(List<NativeAdsResponse> ads) {
        batches.add(ads);
    }

    public List<List<NativeAdsResponse>> getBatches() {
        return batches;
    }
}
