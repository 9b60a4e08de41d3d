/*
 * Adapts NativeAdLoader so it reports through an AdLoadListener. fetchAds picks a channel-specific
 * load method from the candidate's source, render type and sub type. Results arrive through the
 * overridden deliverAds or notifyFailure. Both of these cancel the request timer first and record
 * an outcome string on the AdResult before calling the listener. Good responses go to onAdsReady,
 * then to the listener's saveAds with the candidate's price, and are then confirmed with
 * onLoadSuccess.
 */
package com.open.ad.polyunion;

import android.content.Context;

import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.NativeAdLoader;
import com.open.ad.polyunion.view.NativeAdsResponse;

import ad.core.AdResult;

import app.dsp.AdLog;

import listener.AdLoadListener;

import java.util.List;

public class ChannelAdLoader  extends NativeAdLoader {

    /**
     * May be null; every callback site checks it before use.
     */
    public final AdLoadListener listener;

    public ChannelAdLoader(AdLoadListener listener, AdRequestConfig adRequestConfig) {
        super(adRequestConfig, null, true);
        this.listener = listener;
    }

    /**
     * 按渠道分发广告请求
     *
     * @param context 上下文
     * @param mChannel 当前渠道
     * @param currRequestType 当前请求类型
     * @param result 请求结果记录
     */
    @Override
    public void fetchAds(Context context, AdWaterfall.AdCandidate mChannel, int currRequestType, AdResult result) {
        // Render type 0 picks the express variant where a source has one. TOUTIAO and KUAISHOU
        // also check the sub type. Render 0 with a sub type other than 1 gives express; sub type 1
        // gives draw whatever the render type; anything else gives feed. For example, render 2
        // with sub type 1 gives draw, and render 2 with sub type 0 gives feed. Any exception,
        // including one from a null source, is only printed, so the listener hears nothing.
        try {
            AdLog.info("mChannel.getSource()" + mChannel.getSource().getName());
            switch (mChannel.getSource()) {
                case CLOOOUD:
                    loadCloudNativeVideoAd(context,mChannel,result,true, currRequestType);
                    break;
                case GDT:
                    if (mChannel.getRenderType() == 0) {
                        loadGdtNativeExpressAd(context,mChannel,result,true, currRequestType);
                    } else {
                        loadGdtNativeUnifiedAd(context,mChannel,result,true, currRequestType);
                    }
                    break;
                case TOUTIAO:
                    if (mChannel.getRenderType() == 0 && mChannel.getSubType() != 1) {
                        loadTtNativeExpressAd(context,mChannel,result,true, currRequestType);
                    } else if (mChannel.getSubType() == 1) {
                        loadTtDrawFeedAd(context,mChannel,result,true, currRequestType);
                    } else {
                        loadTtFeedAd(context,mChannel,result,true, currRequestType);
                    }
                   break;
                case BAIDU:
                    if (mChannel.getRenderType() == 0) {
                        loadBaiduExpressAd(context,mChannel,result, currRequestType);
                    } else {
                        loadBaiduFeedAd(context,mChannel,result,true, currRequestType);
                    }
                    break;
                case TANX:
                    if (mChannel.getRenderType() == 0) {
                        loadTanxExpressFeedAd(context,mChannel,result, currRequestType);
                    } else {
                        loadTanxRequestFeedAd(context,mChannel,result,true, currRequestType);
                    }
                    break;
                case QM:
                    if (mChannel.getRenderType() == 0) {
                        loadAiClkAd(context,mChannel,result, currRequestType);
                    } else {
                        loadAiClkAdAgain(context,mChannel,result, currRequestType);
                    }
                    break;
                case JD:
                    if (mChannel.getRenderType() == 0) {
                        loadJdFeedAd(context,mChannel,result, currRequestType);
                    } else {
                        loadJdNativeAd(context,mChannel,result, currRequestType);
                    }
                    break;
                case IFLY:
                    loadIFlyNativeAd(context,mChannel,result,true, currRequestType);
                    break;
                case KUAISHOU:
                    if (mChannel.getRenderType() == 0 && mChannel.getSubType() != 1) {
                        loadKsConfigFeedAd(context,mChannel,result,true, currRequestType);
                    } else if (mChannel.getSubType() == 1) {
                        loadKsDrawAd(context,mChannel,result,true, currRequestType);
                    } else {
                        loadKsNativeAd(context,mChannel,result,true, currRequestType);
                    }
                    break;
                // Sources with no branch fail at once with a fixed reason.
                default:
                    if (listener != null) {
                        listener.onLoadFailure(result, "Request data is null");
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 渠道广告返回后回调listener
     */
    @Override
    public void deliverAds(Context context, AdResult requestInfo, List<NativeAdsResponse> nativeAdsResponses, int currentRequestType, AdWaterfall.AdCandidate mInnerAdCandidate, int currRequestType) {
        cancelTimer();
        // A delivery after the timeout still goes through the full success path below; the only
        // difference is the result string, "Timeout" instead of "success".
        if (timedOut.get()) {
            requestInfo.setResult("Timeout");
        } else {
            requestInfo.setResult("success");
        }
        // A missing context, a missing candidate or an empty response list becomes a failure, but
        // the result string set above is kept, not replaced by the reason.
        if (context == null || nativeAdsResponses == null || nativeAdsResponses.size() == 0 || mInnerAdCandidate == null) {
            if (listener != null) {
                listener.onLoadFailure(requestInfo, "nativeAdsResponses data is null");
            }
            return;
        }
        // The price is copied from the winning candidate before the listener sees the result.
        requestInfo.setPrice(mInnerAdCandidate.getPrice());

        onAdsReady(context, nativeAdsResponses);

        if (listener != null) {
            AdLog.info("cache cacheSuccess: " + mInnerAdCandidate.getPrice());
            // saveAds runs before onLoadSuccess, so the listener has the responses and price by
            // the time success is reported.
            listener.saveAds(nativeAdsResponses, mInnerAdCandidate, mInnerAdCandidate.getPrice());
        }
        if (listener != null) {
            listener.onLoadSuccess(requestInfo);
        }
    }

    /**
     * 通知请求失败的原因
     */
    @Override
    public void notifyFailure(AdResult requestInfo, String reason) {
        // A null requestInfo still produces a failure callback, with a null result and a fixed
        // reason instead of the given one.
        cancelTimer();
        if (requestInfo == null) {
            if (listener != null) {
                listener.onLoadFailure(null, "requestInfo data is null");
            }
            return;
        }
        // The reason serves both as the stored result string and as the listener message.
        requestInfo.setResult(reason);
        if (listener != null) {
            listener.onLoadFailure(requestInfo, reason);
        }
    }
}
