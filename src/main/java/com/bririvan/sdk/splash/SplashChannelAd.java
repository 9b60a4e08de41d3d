/*
 * Wraps one KsAdSDK splash ad as a TemplateAd that the host's bidding and display flow can drive.
 * loadAd stores the config, tracker and listener in fields, builds the TemplateAd and requests the
 * ad. When the ad arrives, its price is checked, the bid price is computed and the result goes to
 * onLoadSuccess. The host then calls startRender, the bidding callbacks and showSplashAd, which
 * posts addSplashView onto the container. That view's interaction listener forwards events to
 * splashAdListener and to the platform reports. All of these read fields set during loadAd and the
 * load callback, so loadAd must run first.
 */
package com.bririvan.sdk.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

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
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.List;

public class SplashChannelAd extends ChannelBaseAd {
    /**
     * Handle given to the host through loadListener; its overrides close over this instance and
     * read its fields when they run, not when they are created.
     */
    public TemplateAd templateAd;
    /**
     * Set only in onSplashScreenAdLoad, so it is null until the SDK delivers an ad; every method
     * that needs it checks for null and logs or reports a failure instead.
     */
    public KsSplashScreenAd ksSplashAd;
    public ChannelAdTracker tracker;
    public ChannelAdLoadListener loadListener;
    /**
     * Filled through templateAd.setSplashAdListener; each forward checks it for null, so events
     * are dropped if the host never sets it.
     */
    public DMTemplateAd.SplashAdListener splashAdListener;
    public DMAdConfig adConfig;

    /**
     * 加载广告
     *
     * @param context         上下文对象
     * @param channelTracker  广告追踪器
     * @param dmAdConfig      广告配置
     * @param channelLoadListener 广告监听器
     */
    public void loadAd(final Context context, ChannelAdTracker channelTracker, DMAdConfig dmAdConfig, ChannelAdLoadListener channelLoadListener) {
        // Catches Throwable so any failure becomes a load failure through notifyLoadFail, for
        // example a NumberFormatException from Long.valueOf on a non-numeric code id.
        try {
            adConfig = dmAdConfig;
            loadListener = channelLoadListener;
            tracker = channelTracker;

            // 创建模板广告对象
            templateAd = new TemplateAd() {
                @Override
                public void destroy() {
                    // Only drops the tracker reference; later reports and notifyLoadFail then pass
                    // a null tracker.
                    if (tracker != null) {
                        tracker = null;
                    }
                }

                @Override
                public void biddingSuccess(long winnerPrice) {
                    try {
                        if (ksSplashAd != null) {
                            // The win price is narrowed to int for the SDK, with 0L passed as the
                            // second argument.
                            ksSplashAd.setBidEcpm((int) winnerPrice, 0L);
                        } else {
                            Logger.error("开屏广告竞价成功上报失败,广告对象为空");
                        }
                    } catch (Throwable e) {
                        Logger.error("开屏->上报竞价成功事件异常 : " + e);
                    }
                    // Runs outside the try, so the platform report is sent even when the ad is
                    // null or setBidEcpm throws.
                    platformAdBiddingSuccessReport(context, tracker, "快手->开屏->应用层竞价成功->");
                }

                @Override
                public void biddingFailed(long originPrice, DMAdBiddingCode biddingCode) {
                    reportBidFailed(SplashChannelAd.this, originPrice);
                    platformAdBiddingFailedReport(context, tracker, "快手->开屏->应用层竞价失败->");
                }

                @Override
                public void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> reportList, final ChannelAdTracker biddingChannelParam, long originPrice, DMAdBiddingCode biddingCode) {
                    reportBidFailed(SplashChannelAd.this, originPrice);
                    // Instead of reporting directly, appends a tracker built from the bidding
                    // channel to the caller's list.
                    reportList.add(OpenUtils.createChannelTracker(biddingChannelParam, "聚合SDK->快手->开屏->组装竞价失败Tracker->"));
                }

                @Override
                public void setSplashAdListener(DMTemplateAd.SplashAdListener splashAdListener) {
                    SplashChannelAd.this.splashAdListener = splashAdListener;
                }

                @Override
                public void showSplashAd(ViewGroup container) {
                    showSplash(context, container);
                }

                @Override
                public void startRender() {
                    if (loadListener != null) {
                        // Render succeeds only if the loaded ad still reports isAdEnable;
                        // otherwise a render failure is sent. With no loadListener nothing happens
                        // at all.
                        if (templateAd != null && (ksSplashAd != null && ksSplashAd.isAdEnable())) {
                            templateAd.setReady(true);
                            loadListener.onRenderSuccess(templateAd);
                        } else {
                            notifyRenderFail("开屏广告渲染失败");
                        }
                    }
                }
            };

            // Without a load manager no request can be made, so this goes straight to a load
            // failure.
            if (KsAdSDK.getLoadManager() != null) {
                // 构造广告位
                KsScene scene = new KsScene.Builder(Long.valueOf(channelTracker.getChannelCodeId())).build();

                KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        Logger.error("开屏广告请求失败, code= " + code + " ,msg= " + msg);
                        if (loadListener != null) {
                            // Passes the SDK's message, not its code, to the host with the current
                            // tracker.
                            loadListener.onLoadFail(tracker, msg);
                        }
                    }

                    @Override
                    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                        try {
                            if (loadListener != null) {
                                if (ksSplashScreenAd != null && templateAd != null) {
                                    ksSplashAd = ksSplashScreenAd;
                                    int ecpm = ksSplashAd.getECPM();
                                    // The price is in fen, as the log text says, and anything
                                    // below 1 is rejected before pricing. For example, an ecpm of
                                    // 0 fails the load, but ksSplashAd stays assigned.
                                    if (ecpm < 1) {
                                        notifyLoadFail("开屏广告原价低于1分钱,不参与竞价,广告请求失败, ecpm = " + ecpm);
                                        return;
                                    }
                                    // Defaults to 0 when there is no tracker, so getPrice then
                                    // gets no profit rate.
                                    int profitRate = 0;
                                    if (tracker != null) {
                                        profitRate = tracker.profitRate;
                                    }
                                    // getPrice from the base class turns the raw ecpm and the
                                    // profit rate into the bid the host compares.
                                    long finalPrice = getPrice(ecpm, profitRate);
                                    if (tracker != null) {
                                        // Records the raw ecpm as the price, the adjusted value as
                                        // the bid price, and the bid time.
                                        tracker.setPrice(ecpm);
                                        tracker.setBidPrice(finalPrice);
                                        tracker.setBidTs(getTime());
                                    }
                                    Logger.debug("开屏广告原价 = " + ecpm + " 分,扣掉利润率之后 = " + finalPrice + " 分");
                                    templateAd.setBidPrice(finalPrice);
                                    // After this, the host is expected to call startRender and one
                                    // of the bidding callbacks on templateAd.
                                    loadListener.onLoadSuccess(templateAd, tracker);
                                } else {
                                    notifyLoadFail("开屏广告获取失败");
                                }
                            }
                        } catch (Throwable e) {
                            notifyLoadFail("请求处理异常: " + e);
                        }
                    }

                    @Override
                    public void onRequestResult(int adNumber) {
                    }
                });
            } else {
                notifyLoadFail("开屏广告控制器为空");
            }
        } catch (Throwable e) {
            notifyLoadFail("开屏广告请求异常: " + e);
        }
    }

    /**
     * Shared load-failure path: logs the tip and passes it with whatever tracker is current.
     */
    public final void notifyLoadFail(String tip){
        Logger.error(tip);
        if (loadListener != null) {
            loadListener.onLoadFail(tracker, tip);
        }
    }

    public final void notifyRenderFail(String error) {
        Logger.error(error);
        if (loadListener != null) {
            // Uses the generic ErrorResult.failed() code, unlike onAdShowError, which forwards the
            // SDK's own code.
            loadListener.onRenderFail(ErrorResult.failed(), error);
        }
    }

    /**
     * 广告竞价失败,上报快手
     */
    public static void reportBidFailed(SplashChannelAd channel, long originPrice) {
        try {
            if (channel.ksSplashAd != null) {
                AdExposureFailedReason kSAdExposureFailedReason = new AdExposureFailedReason();
                kSAdExposureFailedReason.setWinEcpm((int) originPrice);
                // Sends the winning price, narrowed to int, and the fixed kind 2 so the SDK learns
                // its ad lost.
                channel.ksSplashAd.reportAdExposureFailed(2, kSAdExposureFailedReason);
            } else {
                Logger.error("开屏广告竞价失败上报失败,广告对象为空");
            }
        } catch (Throwable e) {
            Logger.error("开屏->上报竞价失败事件异常 : " + e);
        }
    }

    /**
     * 展示广告
     */
    public final void showSplash(final Context context, final ViewGroup viewGroup) {
        try {
            if (context != null && ksSplashAd != null && viewGroup != null) {
                // Checks are done here, but the view is added later through the container's
                // message queue, on the thread that owns the view. Exceptions inside addSplashView
                // are therefore not caught by this try.
                viewGroup.post(() -> addSplashView(context, viewGroup));
            } else {
                notifyRenderFail("开屏实例化对象无法获取,展示失败");
            }
        } catch (Throwable throwable) {
            notifyRenderFail("开屏广告显示异常 : " + throwable);
        }
    }

    private void addSplashView(final Context context, final ViewGroup viewGroup) {
        KsSplashScreenAd.SplashScreenAdInteractionListener splashInteractionListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (splashAdListener != null) {
                    splashAdListener.onAdClick();
                }
                platformAdClickReport(context, tracker, "快手->开屏->点击事件->");
            }

            @Override
            public void onAdShowError(int code, String msg) {
                Logger.error("开屏广告显示错误 : " + msg);
                if (loadListener != null) {
                    // The SDK's show error code goes to the host as the render failure code.
                    loadListener.onRenderFail(code, msg);
                }
            }

            @Override
            public void onAdShowStart() {
                if (splashAdListener != null) {
                    splashAdListener.onAdShow();
                }
                // The exposure report goes to the platform even when no splashAdListener is set.
                platformAdShowReport(context, tracker, "快手->开屏->曝光事件->");
            }

            @Override
            public void onAdShowEnd() {
                Logger.info("开屏广告显示结束");
                if (splashAdListener != null) {
                    // Close reason 2 marks a natural end and 1 marks a skip, so the host can tell
                    // the two apart.
                    splashAdListener.onAdClose(2);
                }
            }

            @Override
            public void onSkippedAd() {
                if (splashAdListener != null) {
                    splashAdListener.onAdClose(1);
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogCancel() {
            }
        };

        //调用获取SplashView,需要传入监听
        View view = ksSplashAd.getView(context, splashInteractionListener);
        if (view != null) {
            // Fills the parent by default. Each positive dp size from adConfig replaces its
            // dimension with dp2px pixels. For example, width 360 and height 0 set a converted
            // width and keep the height MATCH_PARENT.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (adConfig != null) {
                float width = adConfig.getViewWidth();
                float height = adConfig.getViewHeight();
                Logger.debug("用户设置的开屏页面尺寸, width = " + width + " dp, height = " + height + " dp");
                if (width > 0) {
                    layoutParams.width = OpenUtils.dp2px(context, width);
                }
                if (height > 0) {
                    layoutParams.height = OpenUtils.dp2px(context, height);
                }
            }
            view.setLayoutParams(layoutParams);
            // Appended without removing existing children, so a second show call would add a
            // second view.
            viewGroup.addView(view);
        } else {
            notifyRenderFail("开屏广告View获取为空,无法展示");
        }
    }
}
