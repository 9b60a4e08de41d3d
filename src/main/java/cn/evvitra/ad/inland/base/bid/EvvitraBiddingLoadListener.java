package cn.evvitra.ad.inland.base.bid;

import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;

public interface EvvitraBiddingLoadListener {
    void onAdLoadSuccess(double price);

    void onAdLoadSuccess(EvvitraNativeAdvert ad);

    void onAdLoadFailure(int errorCode, String errorMsg);
}
