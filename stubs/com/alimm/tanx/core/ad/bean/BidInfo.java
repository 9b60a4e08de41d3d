// Stand-in for the Tanx ad SDK (com.alimm.tanx.core.ad.bean.BidInfo): a feed ad's bid and creative.
package com.alimm.tanx.core.ad.bean;

public class BidInfo {
    private final CreativeItem creativeItem;

    public BidInfo(CreativeItem creativeItem) {
        this.creativeItem = creativeItem;
    }

    public CreativeItem getCreativeItem() {
        return creativeItem;
    }
}
