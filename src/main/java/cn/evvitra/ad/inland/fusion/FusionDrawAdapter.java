/*
 * Loads one draw video ad through the Fusion SDK, prices it for bidding, and renders it
 * asynchronously. The constructor builds adCode for a single ad with an express view size. loadAd
 * requests the list, keeps its first element in drawAd, and reports the eCPM to
 * evvitraBiddingLoadListener. renderAD attaches interaction, render and video listeners and then
 * calls render(). The view reaches evvitraBiddingActionListener only through onRenderSuccess, and
 * video events go to evvitraNativesAdVideoListener. destroy releases drawAd and adNative and
 * clears the action listener, but it leaves the video listener set.
 */
package cn.evvitra.ad.inland.fusion;

import android.content.Context;
import android.view.View;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterDraw;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener;
import cn.evvitra.ad.inland.base.util.DensityUtil;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.leyou.fusionsdk.api.AdSdk;
import com.leyou.fusionsdk.api.DrawAd;
import com.leyou.fusionsdk.api.FusionAdNative;
import com.leyou.fusionsdk.model.AdCode;

import java.util.List;
import java.util.Map;

/**
 * Adapter for a Fusion SDK draw video ad. Unlike the banner, rendering is asynchronous: renderAD
 * attaches the listeners and then calls render(), and the view arrives later through
 * RenderListener. Video events go to evvitraNativesAdVideoListener, not to the action listener.
 */
public final class FusionDrawAdapter extends EvvitraBaseAdAdapterDraw {

    /**
     * Created in loadAd only when context is non-null, and released and nulled by destroy.
     */
    public FusionAdNative adNative;
    /**
     * Holds the first ad from the last successful load, or null. getPrice,
     * handleReportMaterialBean and renderAD use null to mean "nothing to show".
     */
    public DrawAd drawAd;
    public AdCode adCode;

    /**
     * 构造
     *
     * @param context                        上下文
     * @param evvitraAdapterADConfig           配置
     * @param evvitraBiddingLoadListener       广告加载监听
     * @param evvitraNativesAdVideoEvvitraListen 原生视频监听
     */
    public FusionDrawAdapter(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingLoadListener, EvvitraNativesAdVideoListener evvitraNativesAdVideoEvvitraListen) {
        super(context, evvitraAdapterADConfig, evvitraBiddingLoadListener, evvitraNativesAdVideoEvvitraListen);
        try {
            // The express view size passes widthPx and heightPx through DensityUtil.px2dip, using
            // the application from EvvitraSDkManager rather than the constructor's context. If any
            // step throws, the exception is logged and adCode stays null.
            adCode = new AdCode.Builder()
                    .setCodeId(slotID)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(DensityUtil.px2dip(EvvitraSDkManager.getInstance().getApplication(), widthPx),
                            DensityUtil.px2dip(EvvitraSDkManager.getInstance().getApplication(), heightPx))
                    .build();
            LogEvvitra.e("EvvitraZyDraw:slotID : " + slotID);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    @Override
    public void loadAd() {
        // A null context reports OTHER_AD_SHOW_ACTIVITY_ERROR and returns before adNative is
        // created.
        super.loadAd();
        try {
            if (context == null) {
                try {
                    LogEvvitra.e("EvvitraZyDraw:context is null: ");
                    if (evvitraBiddingLoadListener != null) {
                        evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR.getErrorCode(),
                                EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR.getErrorMessage());
                    }
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().logCatchException(e);
                }
                return;
            }
            // Uses the application context, so the native object keeps no reference to the
            // caller's context.
            adNative = AdSdk.getAdManager().createAdNative(context.getApplicationContext());
            adNative.loadDrawVideoAd(adCode, new FusionAdNative.DrawAdLoadListener() {
                @Override
                public void onError(int i, String errorMsg) {
                    try {
                        LogEvvitra.e("EvvitraZyDraw:广告数据请求失败 : code =" + i + " s=" + errorMsg);
                        // Reads the listener field at callback time.
                        EvvitraBiddingLoadListener evvitraBiddingLoadListener = FusionDrawAdapter.this.evvitraBiddingLoadListener;
                        if (evvitraBiddingLoadListener != null) {
                            evvitraBiddingLoadListener.onAdLoadFailure(i, errorMsg);
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }
                }

                @Override
                public void onDrawAdLoad(List<DrawAd> ads) {
                    try {
                        // Only the first ad is used. A null or empty list leaves drawAd unset and
                        // reports onAdLoadFailure.
                        if (ads != null && ads.size() > 0) {
                            drawAd = ads.get(0);
                            // The order matters. drawAd is already stored, so getPrice can read
                            // it. price is set before handleReportMaterialBean, which writes it
                            // into S_price.
                            price = getPrice();
                            handleReportMaterialBean();
                            LogEvvitra.e("EvvitraZyDraw onLoadSuccess price=" + price);
                            if (evvitraBiddingLoadListener != null) {
                                evvitraBiddingLoadListener.onAdLoadSuccess(price);
                            }
                        } else if (evvitraBiddingLoadListener != null) {
                            evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_IS_EMPTY.getErrorCode(),
                                    EvvitraAdBaseError.OTHER_AD_IS_EMPTY.getErrorMessage());
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }
                }
            });

        } catch (Throwable e) {
            // This catch covers only synchronous exceptions from createAdNative or
            // loadDrawVideoAd, which are reported as OTHER_AD_SHOW_EXCEPTION_ERROR. Errors in the
            // callbacks are caught inside them.
            EvvitraSDkManager.getInstance().logCatchException(e);
            if (evvitraBiddingLoadListener != null) {
                evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorMessage());
            }
        }
    }

    @Override
    public int getPrice() {
        // The local variable shadows the inherited price field. It returns -1 when drawAd is null
        // or getEcpm throws, and it never updates the field.
        int price = -1;
        try {
            if (drawAd != null) {
                price = drawAd.getEcpm();
                LogEvvitra.e("EvvitraZyFeed getPrice " + price);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
        return price;
    }

    /**
     * Turns null, and any value whose toString throws, into "". Other values give their toString
     * result, so the Long 12 becomes "12".
     */
    public static String toStringSafe(Object obj){
        if (obj != null){
            try {
                return obj.toString();
            }catch (Throwable t){
                EvvitraSDkManager.getInstance().logCatchException(t);
            }
        }
        return "";
    }

    @Override
    public void notifyFailPrice(EvvitraLossBiddingReason evvitraLossBiddingReason) {
    }

    @Override
    public EvvitraReportMaterialBean handleReportMaterialBean() {
        // A new bean on each call. When drawAd is null it is returned empty and the config is
        // untouched.
        EvvitraReportMaterialBean evvitraReportMaterialBean = new EvvitraReportMaterialBean();
        try {
            if (drawAd != null) {
                evvitraReportMaterialBean.setS_price(price + "");
                Map<String, Object> adExtraInfo = drawAd.getExtraInfo();
                LogEvvitra.e("EvvitraZyFeed adExtraInfo - ");
                if (adExtraInfo != null){
                    // The cast to a map is unchecked. A non-map value throws ClassCastException
                    // into the catch. The caller then gets a bean holding only S_price, and the
                    // config is never updated. Absent keys come back as "".
                    Map<String, Object> ad_material = (Map<String, Object>) adExtraInfo.get("ad_material");
                    if (ad_material != null){
                        evvitraReportMaterialBean.setTitle(toStringSafe(ad_material.get("title")));
                        evvitraReportMaterialBean.setImg_url(toStringSafe(ad_material.get("img_url")));
                        evvitraReportMaterialBean.setVideo_url(toStringSafe(ad_material.get("video_url")));
                        evvitraReportMaterialBean.setDeeplink_url(toStringSafe(ad_material.get("deeplink_url")));
                        evvitraReportMaterialBean.setLandingpage_url(toStringSafe(ad_material.get("landingpage_url")));
                        evvitraReportMaterialBean.setPackage_name(toStringSafe(ad_material.get("package_name")));
                        LogEvvitra.e("EvvitraZyFeed adExtraInfo title = " + toStringSafe(ad_material.get("title")));
                    }
                }
                if (evvitraAdapterADConfig != null) {
                    evvitraAdapterADConfig.setEvvitraReportMaterialBean(evvitraReportMaterialBean);
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
        return evvitraReportMaterialBean;
    }

    @Override
    public void renderAD() {
        super.renderAD();
        try {
            // Only a stored ad that the SDK still calls valid gets listeners and a render call. A
            // null ad, including one cleared by destroy, fails at once with OTHER_AD_RENDER_ERROR.
            if (drawAd != null && drawAd.isValid()) {
                // Only click and exposure are forwarded, and each reads
                // evvitraBiddingActionListener when it fires, so after destroy the events are
                // dropped.
                drawAd.setAdInteractionListener(new DrawAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        try {
                            LogEvvitra.e("EvvitraZyDraw onClick");
                            if (evvitraBiddingActionListener != null) {
                                evvitraBiddingActionListener.onAdClick();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }

                    @Override
                    public void onAdShow() {
                        try {
                            LogEvvitra.e("EvvitraZyDraw onExposure");
                            if (evvitraBiddingActionListener != null) {
                                evvitraBiddingActionListener.onAdExposure();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }

                });
                // All three listeners are attached before render(), so they are already in place
                // whenever the SDK reports the result.
                drawAd.setRenderListener(new DrawAd.RenderListener() {
                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        try {
                            LogEvvitra.e("EvvitraZyDraw onAdRenderSuccess--");
                            if (evvitraBiddingActionListener != null) {
                                // The SDK supplies the view here, and the two float arguments are
                                // ignored. The isValid log runs only while the action listener is
                                // set; destroy clears that listener together with drawAd.
                                evvitraBiddingActionListener.onAdRenderSuccess(view);
                                LogEvvitra.e("EvvitraZyDraw  +    mdrawAd.isValid() =" + drawAd.isValid());
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }

                    @Override
                    public void onRenderFail(View view, int i, String s) {
                        try {
                            LogEvvitra.e("EvvitraZyDraw onRenderFail = " + s);
                            if (evvitraBiddingActionListener != null) {
                                // The SDK's own code and message are passed through unchanged,
                                // unlike the fixed OTHER_AD_RENDER_ERROR used when the ad is
                                // invalid.
                                evvitraBiddingActionListener.onAdRenderFailure(i, s);
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }
                });
                // Video events go only to evvitraNativesAdVideoListener. destroy does not clear
                // that listener, so these callbacks still reach it after destroy.
                drawAd.setVideoListener(new DrawAd.VideoListener() {
                    @Override
                    public void onVideoLoad() {
                        // Load is only logged and not forwarded, and it is the one callback here
                        // without its own try block.
                        LogEvvitra.e("EvvitraZyDraw onVideoLoad ------:");

                    }

                    @Override
                    public void onVideoError(int i, String s) {
                        try {
                            LogEvvitra.e("EvvitraZyDraw onVideoPlayError :" + s);
                            if (evvitraNativesAdVideoListener != null) {
                                // Only the message is forwarded, and the error code i is dropped.
                                evvitraNativesAdVideoListener.onAdVideoPlayError(s);
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }

                    @Override
                    public void onVideoAdStartPlay() {
                        try {
                            LogEvvitra.e("EvvitraZyDraw onVideoPlayStart");
                            if (evvitraNativesAdVideoListener != null) {
                                evvitraNativesAdVideoListener.onVideoAdStartPlay();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }

                    @Override
                    public void onVideoAdPaused() {
                        try {
                            LogEvvitra.e("EvvitraZyDraw onVideoPlayPause");
                            if (evvitraNativesAdVideoListener != null) {
                                evvitraNativesAdVideoListener.onVideoAdPaused();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }

                    @Override
                    public void onVideoAdComplete() {
                        try {
                            LogEvvitra.e("EvvitraZyDraw onVideoAdComplete");
                            if (evvitraNativesAdVideoListener != null) {
                                evvitraNativesAdVideoListener.onVideoAdComplete();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }

                    @Override
                    public void onVideoAdContinuePlay() {
                        try {
                            LogEvvitra.e("EvvitraZyDraw onVideoPlayResume");
                            if (evvitraNativesAdVideoListener != null) {
                                evvitraNativesAdVideoListener.onVideoAdContinuePlay();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }

                    @Override
                    public void onVideoProgressUpdate(long l, long l1) {

                    }
                });
                // Starts rendering. The outcome arrives later through the RenderListener above,
                // not as a return value.
                drawAd.render();
            } else {
                if (evvitraBiddingActionListener != null) {
                    evvitraBiddingActionListener.onAdRenderFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(),
                            EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * Each object is released and nulled, so a repeated destroy is a no-op. Afterwards getPrice
     * returns -1 and renderAD reports a render failure. The load and video listeners are not
     * cleared.
     */
    @Override
    public void destroy() {
        try {
            if (drawAd != null) {
                drawAd.destroy();
                drawAd = null;
            }
            if (adNative != null) {
                adNative.destroy();
                adNative = null;
            }
            evvitraBiddingActionListener = null;
            LogEvvitra.e("EvvitraZyFeed destroy ");
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

}
