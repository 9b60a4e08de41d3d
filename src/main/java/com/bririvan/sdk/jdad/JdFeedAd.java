/*
 * Wraps a JD feed ad as a TemplateAd and reports its price, render and event callbacks to the
 * aggregator. load builds the TemplateAd, sizes the slot and starts the JD request. The JD
 * onRenderSuccess callback stores the view in the shared view field, prices the ad and hands
 * templateAd to requestListener. The caller's later startRender reads that same view field to
 * attach it and fire adListener. startRender therefore only succeeds after onRenderSuccess has
 * stored the view. Exposure, click and close callbacks go to the listeners the caller set on
 * templateAd.
 */
package com.bririvan.sdk.jdad;

import android.content.Context;
import android.view.View;

import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.log.Logger;
import com.bririvan.sdk.platform.base.ChannelBaseAd;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdRequestListener;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.feed.JADFeed;
import com.jd.ad.sdk.feed.JADFeedListener;

import java.util.List;

/**
 * 京东信息流
 *
 */
public class JdFeedAd extends ChannelBaseAd {

    public JADFeed feed;

    public View view;

    public TemplateAd templateAd;

    public ChannelAdRequestListener requestListener;
    public DMTemplateAd.AdListener adListener;
    public DMTemplateAd.DislikeAdListener dislikeAdListener;
    public ChannelAdTracker tracker;

    public void load(Context context, ChannelAdTracker channelAdTracker, DMAdConfig dmAdConfig, ChannelAdRequestListener channelAdRequestListener) {
        try {
            tracker = channelAdTracker;
            requestListener = channelAdRequestListener;
            //组装信息流模版真实对象
            templateAd = new TemplateAd() {
                // Only stores the listener; startRender, onExposure, onClick and
                // notifyRenderFailed read it later, so it must be set before render for those to
                // reach the caller.
                @Override
                public void setTemplateAdListener(DMTemplateAd.AdListener listener) {
                    //设置广告监听器
                    adListener = listener;
                }

                @Override
                public void setDislikeAdListener(DMTemplateAd.DislikeAdListener listener) {
                    //设置广告不喜欢监听器
                    dislikeAdListener = listener;
                }

                @Override
                public void startRender() {
                    // Succeeds only if the JD onRenderSuccess callback has already stored a view;
                    // otherwise the render is reported as failed to adListener rather than thrown.
                    try {
                        //渲染成功回调
                        if (adListener != null) {
                            //渲染成功
                            if (JdFeedAd.this.view != null && null != templateAd) {
                                Logger.info("信息流广告回调渲染成功");
                                templateAd.setView(JdFeedAd.this.view);
                                templateAd.setReady(true);
                                adListener.onRenderSuccess();
                            } else {
                                notifyRenderFailed(JdFeedAd.this, "信息流页面View渲染为空");
                            }
                        } else {
                            // With no adListener nothing can be told, so the result is only logged
                            // and the ready flag stays unset.
                            Logger.error("信息流广告渲染成功,但对象为空,无法回调");
                        }
                    } catch (Throwable t) {
                        notifyRenderFailed(JdFeedAd.this, "开始渲染出现异常: " + t);
                    }
                }

                @Override
                public void biddingSuccess(long secondCpm) {
                    // Reports through the base class with the tracker field, which is null once
                    // destroy has run.
                    platformAdBiddingSuccessReport(context, tracker, "京东->信息流->应用层竞价成功->");
                }

                @Override
                public void biddingFailed(long secondCpm, DMAdBiddingCode dmAdBiddingCode) {
                    platformAdBiddingFailedReport(context, tracker, "京东->信息流->应用层竞价失败->");
                }

                @Override
                public void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> dspBidFailedTrackerList, ChannelAdTracker platformAdTracker, long secondCpmPrice, DMAdBiddingCode dmAdBiddingCode) {
                    // Builds the failure tracker from the platformAdTracker argument, not from
                    // this object's tracker field.
                    dspBidFailedTrackerList.add(OpenUtils.createChannelTracker(platformAdTracker, "聚合SDK->京东->信息流->组装竞价失败Tracker->"));
                }

                @Override
                public void destroy() {
                    // After destroy, any JD callback that still arrives passes a null tracker to
                    // listeners and reports, and feed is null, so onRenderSuccess takes the
                    // failure branch.
                    if (tracker != null) {
                        tracker = null;
                    }
                    if (feed != null) {
                        feed.destroy();
                        feed = null;
                    }
                }
            };
            //处理信息流页面尺寸
            float width = dmAdConfig.getViewWidth();
            float height = dmAdConfig.getViewHeight();
            Logger.info("用户设置的信息流页面尺寸, width = " + width + " dp" + ", height = " + height + " dp");
            //一方平台默认尺寸,宽度-屏幕宽度 高度-130
            if (width <= 0) {
                // A missing or non-positive width falls back to the full screen width, converted
                // from pixels because the slot size is in dp.
                width = OpenUtils.px2dip(context, OpenUtils.getScreenWidth(context));
            }
            if (height <= 0) {
                // Example: a configured height of 0 or -5 becomes 130 dp, while a configured width
                // of 320 is kept as is.
                height = 130;
            }
            //京东信息流
            feed = new JADFeed(context, new JADSlot.Builder().setSlotID(tracker.getChannelCodeId())
                    .setSize(width, height)
                    .setCloseButtonHidden(false)
                    .build());
            //加载信息流
            feed.loadAd(new JADFeedListener() {
                // Left empty because the price and view are only both available in
                // onRenderSuccess, which is where request success is reported.
                @Override
                public void onLoadSuccess() {

                }

                @Override
                public void onLoadFailure(int code, String msg) {
                    // The JD code is only logged; the listener receives just the message with the
                    // tracker.
                    Logger.error("信息流广告请求失败, code= " + code + " ,msg= " + msg);
                    if (requestListener != null) {
                        requestListener.onFailed(tracker, msg);
                    }
                }

                @Override
                public void onRenderSuccess(View view) {
                    //加载广告成功，view即为广告视图
                    try {
                        if (requestListener != null) {
                            // feed is null once destroy has run, so a render arriving after
                            // destroy is reported as a failure.
                            if (view != null && null != templateAd && null != feed) {
                                JdFeedAd.this.view = view;
                                //请求成功
                                int ecpm = feed.getExtra().getPrice();
                                // Example: a price of 0 ends the request through notifyFailed and
                                // onSuccess is never called.
                                if (ecpm < 1) {
                                    notifyFailed("信息流广告原价低于1分钱,不参与竞价,广告请求失败, ecpm = " + ecpm);
                                    return;
                                }
                                // Without a tracker the profit rate is 0; getPrice from the base
                                // class derives the bid price from the raw price and this rate.
                                int profitRate = tracker != null ? tracker.profitRate : 0;
                                long newEcpm = getPrice(ecpm, profitRate);
                                // The tracker keeps both the raw price and the derived bid price
                                // plus the bid time, for later reports.
                                if (tracker != null) {
                                    tracker.setPrice(ecpm);
                                    tracker.setBidPrice(newEcpm);
                                    tracker.setBidTs(getTime());
                                }
                                Logger.info("信息流广告原价 = " + ecpm + " 分,扣掉利润率之后 = " + newEcpm + " 分");
                                // The bid price is set on templateAd before onSuccess so the
                                // listener sees it at once.
                                templateAd.setBidPrice(newEcpm);
                                requestListener.onSuccess(templateAd, tracker);
                            } else {
                                notifyFailed("广告模版对象为空,请求失败");
                            }
                        }
                    } catch (Throwable t) {
                        notifyFailed("请求处理异常: " + t);
                    }
                }

                // Before any view is stored, this also ends the request through notifyFailed. It
                // goes to adListener too; if adListener is unset, that part is only logged.
                @Override
                public void onRenderFailure(int code, String msg) {
                    //广告渲染失败回调
                    if (JdFeedAd.this.view == null) {
                        notifyFailed("信息流广告渲染失败,广告请求失败, code= " + code + " ,msg= " + msg);
                    }
                    notifyRenderFailed(JdFeedAd.this, "信息流广告渲染失败,msg: " + msg);
                }

                @Override
                public void onExposure() {
                    //广告曝光回调
                    if (adListener != null) {
                        // The show report is sent even when no adListener is set.
                        adListener.onAdShow();
                    }
                    platformAdShowReport(context, tracker, "京东->信息流->曝光事件->");
                }

                @Override
                public void onClose() {
                    //广告关闭回调,通知不喜欢监听器
                    if (null != dislikeAdListener) {
                        // A close is passed to the caller as a dislike with index 0 and a fixed
                        // reason text.
                        dislikeAdListener.onItemClick(0, "不感兴趣");
                    }
                }

                @Override
                public void onClick() {
                    //广告点击回调，用于监测广告点击数
                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                    // As with exposure, the click report does not depend on adListener being set.
                    platformAdClickReport(context, tracker, "京东->信息流->点击事件->");
                }
            });
        } catch (Throwable t) {
            // Also catches errors while building the slot, such as a null channelAdTracker at
            // getChannelCodeId, so every setup failure ends in requestListener.onFailed.
            notifyFailed("信息流广告请求异常: " + t);
        }
    }

    /**
     * 广告请求失败
     */
    public final void notifyFailed(String msg) {
        // Logs the message, then forwards it with the current tracker, which may already be null
        // after destroy.
        Logger.error(msg);
        if (requestListener != null) {
            requestListener.onFailed(tracker, msg);
        }
    }

    /**
     * 广告渲染失败
     */
    public static void notifyRenderFailed(JdFeedAd ad, String msg) {
        // Static and given the ad explicitly so the TemplateAd callbacks can call it; it always
        // reports ErrorResult.failed() as the code, never a JD code.
        Logger.error(msg);
        if (ad.adListener != null) {
            ad.adListener.onRenderFail(ErrorResult.failed(), msg);
        }
    }
}
