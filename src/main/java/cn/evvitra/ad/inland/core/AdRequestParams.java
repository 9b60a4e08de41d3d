package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;

/**
 * One ad source of a request: its config, its adapter and how its load ended.
 */
public class AdRequestParams {
    /**
     * 0 loading (or not started), 1 filled, 2 failed, 4 timed out
     */
    public volatile int state = 0;
    private final EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean.SourcesListBean adSourceData;
    private final EvvitraAdapterADConfig adapterConfig;
    private final EvvitraAdapterInitConfig mediaInitConfig;
    private final int cacheNum;
    private final long cacheTime;
    private BaseAdAdapter adapter;
    private double price;
    private int errorCode;
    private String errorMessage;
    private EvvitraNativeAdvert nativeAdvert;

    public AdRequestParams(EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean.SourcesListBean adSourceData, EvvitraAdapterADConfig adapterConfig, int cacheNum, long cacheTime) {
        this.adSourceData = adSourceData;
        this.adapterConfig = adapterConfig;
        this.cacheNum = cacheNum;
        this.cacheTime = cacheTime;
        this.mediaInitConfig = new EvvitraAdapterInitConfig(adSourceData.getPlatform(), adSourceData.getAppId(), adSourceData.getAppKey());
    }

    public EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean.SourcesListBean getAdSourceData() {
        return adSourceData;
    }

    public EvvitraAdapterADConfig getAdapterConfig() {
        return adapterConfig;
    }

    public EvvitraAdapterInitConfig getMediaInitConfig() {
        return mediaInitConfig;
    }

    public BaseAdAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseAdAdapter adapter) {
        this.adapter = adapter;
    }

    public String getPlatform() {
        return adSourceData.getPlatform();
    }

    public long getSourceId() {
        return adSourceData.getSourceId();
    }

    public String getSourceName() {
        return adSourceData.getSourceName();
    }

    public int getBidType() {
        return adSourceData.getBidType();
    }

    public long getTolerateTime() {
        return adSourceData.getTolerateTime();
    }

    public double getRatio() {
        return adSourceData.getRatio();
    }

    public int getAdType() {
        return adapterConfig.getAdType();
    }

    public String getShowId() {
        return adapterConfig.getShowId();
    }

    public long getGroupId() {
        return adapterConfig.getGroupId();
    }

    public int getCacheNum() {
        return cacheNum;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * The price this source bid: the adapter's eCPM for bidding sources, the configured price for
     * waterfall layers.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * The price as reported with the fill event: the bid scaled by the source's ratio.
     */
    public double getFillPrice() {
        return price * getRatio();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public EvvitraNativeAdvert getNativeAdvert() {
        return nativeAdvert;
    }

    public void setNativeAdvert(EvvitraNativeAdvert nativeAdvert) {
        this.nativeAdvert = nativeAdvert;
    }
}
