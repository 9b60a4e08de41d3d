package com.open.ad.polyunion.listener;

import event.AdEventData;

/**
 * 广告生命周期事件回调接口
 */
public interface AdViewListener {

    /**
     * 广告数据加载成功。
     *
     * @param adEventData 加载成功的事件数据
     */
    void onAdLoaded(AdEventData adEventData);

    /**
     * 广告加载失败。
     *
     * @param msg 错误描述信息
     */
    void onAdFailed(String msg);

    /**
     * 广告被点击回调。
     */
    void onAdClick();

    /**
     * 广告状态变更通知。
     *
     * @param status 当前广告状态字符串
     */
    void onAdStatus(String status);

    /**
     * 胜出广告的价格通知。
     *
     * @param price 胜出广告的价格（分）
     */
    void onAdErrorCode(int price);
}
