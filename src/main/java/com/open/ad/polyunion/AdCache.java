/*
 * Holds one slot's cached ads as price-keyed buckets of CachedAdEntry lists, plus a single current
 * price, through plain getters and setters with no logic of its own.
 */
package com.open.ad.polyunion;

import com.open.ad.polyunion.bean.AdSource;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AdCache {
    public String slotId;
    /**
     * ConcurrentHashMap covers only its own key operations; the List held under each price is not
     * covered by it.
     */
    public ConcurrentHashMap<Float, List<CachedAdEntry>> adsByPrice;
    // 当前缓存的价格
    public float price = 0;

    /**
     * Boxes the primitive price into a Float on return.
     */
    public Float getPrice() {
        return price;
    }

    /**
     * Unboxes into the primitive field, so passing null throws NullPointerException.
     */
    public void setPrice(Float price) {
        this.price = price;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setAdsByPrice(ConcurrentHashMap<Float, List<CachedAdEntry>> adsByPrice) {
        this.adsByPrice = adsByPrice;
    }

    public String getSlotId() {
        return slotId;
    }

    public ConcurrentHashMap<Float, List<CachedAdEntry>> getAdsByPrice() {
        return adsByPrice;
    }


    /** 按价格分桶的列表元素 */
    public static class CachedAdEntry {

        public AdSource source;
        public String label;
        public AdLoader3 detail;
        public AdWaterfall.AdCandidate adInfo;

        public AdWaterfall.AdCandidate getAdInfo() {
            return adInfo;
        }

        public void setAdInfo(AdWaterfall.AdCandidate adInfo) {
            this.adInfo = adInfo;
        }

        public void setSource(AdSource source) {
            this.source = source;
        }

        public void setDetail(AdLoader3 detail) {
            this.detail = detail;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public AdLoader3 getDetail() {
            return detail;
        }
    }
}
