/*
 * Tracks the highest price seen among cached native ad batches and uses it as a floor to prune a
 * grouped waterfall. update adds responses to the batch stored at a given price for a slot id and
 * raises maxPrice. Called with an empty list, it instead checks whether any batch for that slot
 * still holds data and removes the slot entry if none does. filterWaterfall keeps only candidates
 * priced strictly above that floor.
 */
package com.open.ad.polyunion;

import androidx.annotation.NonNull;

import ad.core.AdBatch;

import app.dsp.AdLog;

import com.open.ad.polyunion.view.NativeAdsResponse;
import com.open.ad.polyunion.view.NativeCachedAdUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class WaterfallFilter {
    /**
     * Only ever raised by update; getThreshold returns it as the floor.
     */
    public Float maxPrice = 0.0f;
    public  List<NativeAdsResponse> responses = new ArrayList<>();

    public void update(@NonNull String sid, List<NativeAdsResponse> tempList, float price) {
        try {
            ConcurrentHashMap<Float, AdBatch> adsMap = (ConcurrentHashMap)NativeCachedAdUtil.getInstance().getAdsMap().get(sid);
            // A slot with no batches is left untouched, and maxPrice does not change.
            if (adsMap == null || adsMap.size() == 0) {
                return;
            }
            if (tempList != null && tempList.size() > 0) {
                // The batch must already exist at exactly this price; if it doesn't, the responses
                // are dropped, but maxPrice is still raised.
                AdBatch batch = adsMap.get(price);
                if (batch != null) {
                    batch.addBatch(tempList);
                }
                if (maxPrice < price) {
                    maxPrice = price;
                }
            } else {
                // With nothing to add, the scan stops at the first batch that still holds lists.
                // The slot is removed only when none does.
                List<List<NativeAdsResponse>> lists = null;
                Iterator iterator = adsMap.keySet().iterator();

                while(iterator.hasNext()) {
                    Float entryPrice = (Float)iterator.next();
                    AdBatch batch = adsMap.get(entryPrice);
                    if (batch != null) {
                        lists = batch.getBatches();
                        if (lists != null && lists.size() > 0) {
                            break;
                        }
                    }
                }
                if (lists == null || lists.size() == 0) {
                    NativeCachedAdUtil.getInstance().getAdsMap().remove(sid);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void filterWaterfall( List<List<List<AdWaterfall.AdCandidate>>> groupedAds) {
        List<List<AdWaterfall.AdCandidate>> tempList = new ArrayList<>();
        AdLog.error("oneWaterfallFlow: " + getThreshold());
        // An outer group is skipped whole when its very first candidate is at or below the floor.
        for (int i = 0; i < groupedAds.size(); i++) {
            //首个价格不高于阈值的分组直接跳过
            if (groupedAds.get(i) != null && groupedAds.get(i).size() > 0
                    && groupedAds.get(i).get(0) != null && groupedAds.get(i).get(0).size() > 0
                    && groupedAds.get(i).get(0).get(0) != null
                    && getThreshold() >= groupedAds.get(i).get(0).get(0).getPrice()) {
                AdLog.error("oneWaterfallFlow: qq" + groupedAds.get(i).get(0).get(0).getPrice());
                continue;
            }
            //过滤合并回来的价格较低数据
            for (int j = 0; j < groupedAds.get(i).size(); j++) {
                for (int k = 0; k < groupedAds.get(i).get(j).size(); k++) {
                    if (getThreshold() < groupedAds.get(i).get(j).get(k).getPrice()) {
                        // Each surviving candidate becomes its own one-element group. For example,
                        // with a floor of 2.0, a group starting [3.0, 1.5] yields just [3.0].
                        List<AdWaterfall.AdCandidate> adw = new ArrayList<>();
                        adw.add(groupedAds.get(i).get(j).get(k));
                        tempList.add(adw);
                    }
                }
            }
        }

        // The caller's list is rewritten in place and ends with a single outer element holding
        // every kept group.
        groupedAds.clear();
        groupedAds.add(tempList);
    }
    public Float getThreshold() {
        return maxPrice;
    }
}
