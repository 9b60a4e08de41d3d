package com.bririvan.sdk.platform.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One request to one channel: its code id, the profit rate (percent kept off the channel's
 * price), the prices found and the events reported for it.
 */
public class ChannelAdTracker {
    private final String channelCodeId;
    public int profitRate;
    private int price;
    private long bidPrice;
    private long bidTs;
    private final List<String> reports = new ArrayList<>();

    public ChannelAdTracker(String channelCodeId, int profitRate) {
        this.channelCodeId = channelCodeId;
        this.profitRate = profitRate;
    }

    public String getChannelCodeId() {
        return channelCodeId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public long getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(long bidPrice) {
        this.bidPrice = bidPrice;
    }

    public long getBidTs() {
        return bidTs;
    }

    public void setBidTs(long bidTs) {
        this.bidTs = bidTs;
    }

    public List<String> getReports() {
        return reports;
    }
}
