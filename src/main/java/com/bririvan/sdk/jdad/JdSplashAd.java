/*
 * Wraps a JD splash ad as a TemplateAd and passes its load, render, show and event callbacks to
 * the aggregator. load stores the listener and tracker, builds the TemplateAd, sizes the slot and
 * starts the JD request. Unlike the feed flow, load success and render success are separate JD
 * callbacks. onLoadSuccess prices the ad and hands templateAd to loadListener. onRenderSuccess
 * stores the view in the shared view field and marks templateAd ready. showSplashAd reads that
 * view field, so showing only works after render success.
 */
package com.bririvan.sdk.jdad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.log.Logger;
import com.bririvan.sdk.platform.base.ChannelBaseAd;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.splash.JADSplash;
import com.jd.ad.sdk.splash.JADSplashListener;

import java.util.List;

/**
 * 京东开屏
 */
public class JdSplashAd extends ChannelBaseAd {

    public ChannelAdLoadListener loadListener;
    public DMTemplateAd.SplashAdListener splashAdListener;
    public ChannelAdTracker tracker;

    public JADSplash splash;

    public TemplateAd templateAd;

    /**
     * 渲染成功的广告View
     */
    public View view;

    public void load(Context context, ChannelAdTracker channelAdTracker, DMAdConfig dmAdConfig, ChannelAdLoadListener channelAdLoadListener) {
        try {
            loadListener = channelAdLoadListener;
            tracker = channelAdTracker;
            //组装开屏模版真实对象
            templateAd = new TemplateAd() {
                // Only stores the listener; onExposure, onClick and onClose use it, and each of
                // them skips it when it is unset.
                @Override
                public void setSplashAdListener(DMTemplateAd.SplashAdListener listener) {
                    //设置开屏广告监听器
                    splashAdListener = listener;
                }

                @Override
                public void showSplashAd(ViewGroup container) {
                    //开屏广告展示
                    if (JdSplashAd.this.view == null || container == null) {
                        String msg = "开屏展示失败,展示容器或展示View为空,展示View是否为空: " + (JdSplashAd.this.view == null);
                        Logger.error(msg);
                        if (loadListener != null) {
                            loadListener.onRenderFail(ErrorResult.failed(),msg);
                        }
                        return;
                    }
                    // The add is posted to the container's message queue, so it runs on the thread
                    // that owns the container rather than inside this call.
                    container.post(() -> container.addView(JdSplashAd.this.view));
                }

                @Override
                public void biddingSuccess(long secondCpm) {
                    platformAdBiddingSuccessReport(context, tracker, "京东->开屏->应用层竞价成功->");
                }

                @Override
                public void biddingFailed(long secondCpm, DMAdBiddingCode dmAdBiddingCode) {
                    platformAdBiddingFailedReport(context, tracker, "京东->开屏->应用层竞价失败->");
                }

                @Override
                public void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> dspBidFailedTrackerList, ChannelAdTracker platformAdTracker, long secondCpmPrice, DMAdBiddingCode dmAdBiddingCode) {
                    // Uses the platformAdTracker argument, not the tracker field.
                    dspBidFailedTrackerList.add(OpenUtils.createChannelTracker(platformAdTracker, "聚合SDK->京东->开屏->组装竞价失败Tracker->"));
                }

                @Override
                public void destroy() {
                    // After destroy, later callbacks pass a null tracker, and onLoadSuccess throws
                    // at the null splash, which its catch turns into notifyFailed.
                    if (tracker != null) {
                        tracker = null;
                    }
                    if (splash != null) {
                        splash.destroy();
                        splash = null;
                    }
                }
            };
            //处理开屏页面尺寸
            float width = dmAdConfig.getViewWidth();
            float height = dmAdConfig.getViewHeight();
            Logger.info("用户设置的开屏页面尺寸, width = " + width + " dp" + ", height = " + height + " dp");
            //一方平台默认尺寸,宽度-屏幕宽度 高度-屏幕高度
            if (width <= 0) {
                // Both missing dimensions default to the full screen size in dp, so an
                // unconfigured splash fills the screen.
                width = OpenUtils.px2dip(context, OpenUtils.getScreenWidth(context));
            }
            if (height <= 0) {
                height = OpenUtils.px2dip(context, OpenUtils.getScreenHeight(context));
            }
            //京东开屏
            splash = new JADSplash(context, new JADSlot.Builder()
                    .setSlotID(tracker.getChannelCodeId())
                    .setSize(width, height)
                    .setTolerateTime(3.0f)
                    .setSkipTime(5)
                    .setSkipButtonHidden(false)
                    .build());
            //加载开屏
            splash.loadAd(new JADSplashListener() {

                @Override
                public void onLoadSuccess() {
                    //请求成功
                    try {
                        // With no loadListener or templateAd nothing is reported, neither success
                        // nor failure.
                        if (loadListener != null && null != templateAd) {
                            //请求成功
                            int ecpm = splash.getJADExtra().getPrice();
                            // Example: a price of 0 is rejected before any bid price is worked
                            // out, and loadListener.onLoadSuccess is not called.
                            if (ecpm < 1) {
                                notifyFailed("开屏广告原价低于1分钱,不参与竞价,广告请求失败, ecpm = " + ecpm);
                                return;
                            }
                            // Same pricing as the feed: profit rate 0 without a tracker, and the
                            // tracker keeps the raw price, the derived bid price and the bid time.
                            int profitRate = tracker != null ? tracker.profitRate : 0;
                            long newEcpm = getPrice(ecpm, profitRate);
                            if (tracker != null) {
                                tracker.setPrice(ecpm);
                                tracker.setBidPrice(newEcpm);
                                tracker.setBidTs(getTime());
                            }
                            Logger.info("开屏广告原价 = " + ecpm + " 分,扣掉利润率之后 = " + newEcpm + " 分");
                            templateAd.setBidPrice(newEcpm);
                            // Load success is reported here and render success separately, so the
                            // listener may get both calls.
                            loadListener.onLoadSuccess(templateAd, tracker);
                        }
                    } catch (Throwable t) {
                        notifyFailed("请求处理异常: " + t);
                    }
                }

                @Override
                public void onLoadFailure(int code, String msg) {
                    Logger.error("开屏广告请求失败, code= " + code + " ,msg= " + msg);
                    if (loadListener != null) {
                        // The JD code is only logged; the listener gets the tracker and the
                        // message.
                        loadListener.onLoadFail(tracker, msg);
                    }
                }

                @Override
                public void onRenderSuccess(View view) {
                    //开屏广告渲染成功
                    JdSplashAd.this.view = view;
                    //渲染成功
                    if (templateAd != null) {
                        templateAd.setReady(true);
                    }
                    if (loadListener != null) {
                        loadListener.onRenderSuccess(templateAd);
                    }
                }

                @Override
                public void onRenderFailure(int code, String msg) {
                    //开屏广告渲染失败
                    Logger.error("开屏广告渲染失败, code= " + code + " ,msg= " + msg);
                    if (loadListener != null) {
                        // Unlike the failure in showSplashAd, the JD code is passed on unchanged.
                        loadListener.onRenderFail(code, msg);
                    }
                }

                @Override
                public void onExposure() {
                    // 开屏展示成功
                    if (splashAdListener != null) {
                        splashAdListener.onAdShow();
                    }
                    // The show report is sent whether or not a splash listener is set; the click
                    // report below works the same way.
                    platformAdShowReport(context, tracker, "京东->开屏->曝光事件->");
                }

                @Override
                public void onClick() {
                    //开屏广告点击
                    if (splashAdListener != null) {
                        splashAdListener.onAdClick();
                    }
                    platformAdClickReport(context, tracker, "京东->开屏->点击事件->");
                }

                @Override
                public void onClose() {
                    //开屏广告关闭
                    if (splashAdListener != null) {
                        // The close is forwarded with the fixed argument 2 and no report is sent.
                        splashAdListener.onAdClose(2);
                    }
                }
            });
        } catch (Throwable t) {
            // Any setup failure, including a null channelAdTracker at getChannelCodeId, ends in
            // loadListener.onLoadFail.
            notifyFailed("开屏广告请求异常: " + t);
        }
    }

    /**
     * 广告请求失败
     */
    public final void notifyFailed(String msg) {
        // Logs, then forwards the message with the current tracker, which is null after destroy.
        Logger.error(msg);
        if (loadListener != null) {
            loadListener.onLoadFail(tracker, msg);
        }
    }
}
