/*
 * Adapts one template feed ad from the fusion ad SDK to the base feed adapter contract. The
 * constructor builds the ad request once. loadAd then asks the SDK for a single ad; when one
 * arrives it stores it, reads its eCPM into price and fills the report material bean, then reports
 * success or failure to the bidding load listener. renderAD is meant to follow a successful load:
 * it attaches interaction and render listeners to the stored ad, forwards their events to the
 * action listener, and starts rendering. Failures in SDK calls and callbacks are caught as
 * Throwable and sent to the SDK manager's exception log instead of propagating.
 */
package cn.evvitra.ad.inland.fusion;

import android.content.Context;
import android.view.View;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterFeed;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.util.DensityUtil;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.leyou.fusionsdk.api.AdSdk;
import com.leyou.fusionsdk.api.FusionAdNative;
import com.leyou.fusionsdk.api.NativeExpressAd;
import com.leyou.fusionsdk.model.AdCode;

import java.util.List;
import java.util.Map;

/**
 * 信息流广告适配
 */
public final class ZyFeedAdapter extends EvvitraBaseAdAdapterFeed {
    /**
     * 广告管理器对象的加载数据
     */
    public FusionAdNative adNative;
    /**
     * 广告对象
     */
    public NativeExpressAd expressAd;
    /**
     * 广告数据对象参数
     */
    public AdCode adCode;

    /**
     * slotID, widthPx and heightPx are not declared here, so they come from the base class after
     * super runs. The request asks for exactly one ad, and the pixel width and height are
     * converted to dp against the application context before being passed as the accepted size. A
     * failure while building is only logged, so the constructor itself never throws.
     */
    public ZyFeedAdapter(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingLoadListener) {
        super(context, evvitraAdapterADConfig, evvitraBiddingLoadListener);
        try {
            this.adCode = new AdCode.Builder()
                    .setCodeId(slotID)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(
                            DensityUtil.px2dip(EvvitraSDkManager.getInstance().getApplication(), widthPx),
                            DensityUtil.px2dip(EvvitraSDkManager.getInstance().getApplication(), heightPx))
                    .build();
            LogEvvitra.e("EvvitraZyFeed" + ":slotID : " + slotID);
        } catch (Throwable throwable) {
            //异常上传
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * 设置广告对象
     */
    public static void setExpressAd(ZyFeedAdapter adapter, NativeExpressAd expressAd) {
        // Writes the field that renderAD, getPrice and handleReportMaterialBean all read; the load
        // callback calls it with the first ad of the returned list.
        adapter.expressAd = expressAd;
    }

    @Override
    public void loadAd() {
        super.loadAd();
        try {
            // A missing context is reported to the load listener as a load failure with the
            // activity error code, and the method returns before any SDK object is created.
            if (context == null) {
                try {
                    LogEvvitra.e("EvvitraZyFeed" + ":context is null: ");
                    if (evvitraBiddingLoadListener != null) {
                        evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR.getErrorMessage());
                    }
                } catch (Throwable throwable) {
                    //异常上传
                    EvvitraSDkManager.getInstance().logCatchException(throwable);
                }
                return;
            }
            //SDK 注入context
            adNative = AdSdk.getAdManager().createAdNative(context.getApplicationContext());
            //调用接口
            adNative.loadNativeExpressAd(adCode, new FusionAdNative.NativeExpressAdLoadListener() {
                // SDK load errors are passed on with the SDK's own code and message unchanged.
                @Override
                public void onError(int i, String s) {
                    try {
                        LogEvvitra.e("EvvitraZyFeed" + ":广告数据请求失败 : code =" + i + " s=" + s);
                        //广告事件--物料请求错误
                        if (evvitraBiddingLoadListener != null) {
                            evvitraBiddingLoadListener.onAdLoadFailure(i, s);
                        }
                    } catch (Throwable throwable) {
                        //异常上传
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<NativeExpressAd> list) {
                    try {
                        // Only the first ad in the list is used. A null or empty list is reported
                        // as the empty-ad error instead of success.
                        if (list != null && !list.isEmpty()) {
                            // The order matters: the ad must be stored before getPrice and
                            // handleReportMaterialBean, because both read expressAd. price must
                            // also be assigned before handleReportMaterialBean, since the bean
                            // copies that field rather than calling getPrice.
                            ZyFeedAdapter.setExpressAd(ZyFeedAdapter.this, list.get(0));
                            //获取价格
                            price = getPrice();
                            //获取素材
                            handleReportMaterialBean();
                            LogEvvitra.e("EvvitraZyFeed" + " onLoadSuccess price=" + price);
                            if (evvitraBiddingLoadListener != null) {
                                // The bid value sent to the listener is whatever getPrice
                                // produced, which is -1 when reading the eCPM failed.
                                evvitraBiddingLoadListener.onAdLoadSuccess(price);
                            }
                        } else if (evvitraBiddingLoadListener != null) {
                            evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_IS_EMPTY.getErrorCode(), EvvitraAdBaseError.OTHER_AD_IS_EMPTY.getErrorMessage());
                        }
                    } catch (Throwable throwable) {
                        //异常上传
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }
            });

        } catch (Throwable throwable) {
            //异常上传
            EvvitraSDkManager.getInstance().logCatchException(throwable);
            // Any Throwable raised while creating the loader or starting the request is logged and
            // reported as the exception error. The nested try keeps a listener that throws from
            // escaping loadAd.
            try {
                if (evvitraBiddingLoadListener != null) {
                    evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorMessage());
                }
            } catch (Throwable t) {
                //异常上传
                EvvitraSDkManager.getInstance().logCatchException(t);
            }
        }
    }

    @Override
    public void renderAD() {
        super.renderAD();
        try {
            // Rendering needs a stored ad that still reports itself valid. A missing or invalid ad
            // skips the SDK entirely and produces the render-error callback in the else branch.
            if (expressAd != null && expressAd.isValid()) {
                expressAd.setAdInteractionListener(new NativeExpressAd.AdInteractionListener() {

                    @Override
                    public void onAdShow() {//广告曝光回调
                        try {
                            LogEvvitra.e("EvvitraZyFeed" + " onExposure");
                            //广告事件--曝光回调
                            if (evvitraBiddingActionListener != null) {
                                evvitraBiddingActionListener.onAdExposure();
                            }
                        } catch (Throwable throwable) {
                            //异常上传
                            EvvitraSDkManager.getInstance().logCatchException(throwable);
                        }
                    }

                    @Override
                    public void onAdClicked() {//广告点击回调
                        try {
                            LogEvvitra.e("EvvitraZyFeed" + " onClick");
                            //广告事件--点击回调
                            if (evvitraBiddingActionListener != null) {
                                evvitraBiddingActionListener.onAdClick();
                            }
                        } catch (Throwable throwable) {
                            //异常上传
                            EvvitraSDkManager.getInstance().logCatchException(throwable);
                        }
                    }

                    @Override
                    public void onAdClose() {//广告关闭回调
                        try {
                            LogEvvitra.e("EvvitraZyFeed" + " onAdClose");
                            //广告事件--关闭
                            if (evvitraBiddingActionListener != null) {
                                evvitraBiddingActionListener.onAdClose();
                            }
                        } catch (Throwable throwable) {
                            //异常上传
                            EvvitraSDkManager.getInstance().logCatchException(throwable);
                        }
                    }
                });
                // Both listeners are attached before render() is called, so render outcomes and
                // later interaction events have a listener to reach.
                expressAd.setRenderListener(new NativeExpressAd.RenderListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {//模板广告渲染成功回调
                        try {
                            LogEvvitra.e("EvvitraZyFeed" + " onAdRenderSuccess");
                            // The width and height reported by the SDK are not forwarded; only the
                            // rendered view is passed on.
                            if (evvitraBiddingActionListener != null) {
                                //模板广告对象回调，需要将对象设置给广告
                                evvitraBiddingActionListener.onAdRenderSuccess(view);
                            }
                        } catch (Throwable throwable) {
                            //异常上传
                            EvvitraSDkManager.getInstance().logCatchException(throwable);
                        }
                    }

                    @Override
                    public void onRenderFail(View view, int errorCode, String errorMsg) {//模板广告渲染失败回调
                        try {
                            LogEvvitra.e("EvvitraZyFeed" + " onRenderFail = " + errorMsg);
                            //广告事件--渲染失败
                            if (evvitraBiddingActionListener != null) {
                                evvitraBiddingActionListener.onAdRenderFailure(errorCode, errorMsg);
                            }
                        } catch (Throwable throwable) {
                            //异常上传
                            EvvitraSDkManager.getInstance().logCatchException(throwable);
                        }
                    }
                });
                expressAd.render();
            } else {
                //广告事件--渲染失败
                if (evvitraBiddingActionListener != null) {
                    evvitraBiddingActionListener.onAdRenderFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
                }
            }
        } catch (Throwable throwable) {
            //异常上传
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    @Override
    public int getPrice() {
        // -1 is returned when no ad is stored or when reading the eCPM throws, so callers can tell
        // that no real price was read.
        int p = -1;
        try {
            if (expressAd != null) {
                p = expressAd.getEcpm();
                LogEvvitra.e("EvvitraZyFeed" + " getPrice " + p);
            }
        } catch (Throwable throwable) {
            //异常上传
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
        return p;
    }

    @Override
    public EvvitraReportMaterialBean handleReportMaterialBean() {
        // A non-null bean is always returned. When no ad is stored it stays empty and is not
        // written to the config.
        EvvitraReportMaterialBean evvitraReportMaterialBean = new EvvitraReportMaterialBean();
        try {
            if (expressAd != null) {
                // price is stored as a string, so for example a price of 1200 becomes "1200", and
                // an unset price of -1 becomes "-1".
                evvitraReportMaterialBean.setS_price("" + price);
                Map<String, Object> adExtraInfo = expressAd.getExtraInfo();
                LogEvvitra.e("EvvitraZyFeed" + " adExtraInfo - ");
                if (adExtraInfo != null) {
                    // The material fields sit in a nested map under "ad_material". If that value
                    // is not a Map, the cast throws and the catch below logs it; the bean then
                    // holds only s_price and never reaches the config. Keys that are absent become
                    // empty strings through toSafeString.
                    Map<String, Object> mapData = (Map<String, Object>) adExtraInfo.get("ad_material");
                    if (mapData != null) {
                        evvitraReportMaterialBean.setTitle(toSafeString(mapData.get("title")));
                        evvitraReportMaterialBean.setImg_url(toSafeString(mapData.get("img_url")));
                        evvitraReportMaterialBean.setVideo_url(toSafeString(mapData.get("video_url")));
                        evvitraReportMaterialBean.setDeeplink_url(toSafeString(mapData.get("deeplink_url")));
                        evvitraReportMaterialBean.setLandingpage_url(toSafeString(mapData.get("landingpage_url")));
                        evvitraReportMaterialBean.setPackage_name(toSafeString(mapData.get("package_name")));
                        LogEvvitra.e("EvvitraZyFeed" + " adExtraInfo title = " + toSafeString(mapData.get("title")));
                    }
                }
                if (evvitraAdapterADConfig != null) {
                    // The filled bean is kept on the shared config object, so later code can read
                    // it without calling this method again.
                    evvitraAdapterADConfig.setEvvitraReportMaterialBean(evvitraReportMaterialBean);
                }
            }
        } catch (Throwable throwable) {
            //异常上传
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
        return evvitraReportMaterialBean;
    }

    @Override
    public void destroy() {
        try {
            // The ad is released before the loader, and each field is nulled after its destroy, so
            // a second destroy call skips both.
            if (expressAd != null) {
                expressAd.destroy();
                expressAd = null;
            }
            if (adNative != null) {
                adNative.destroy();
                adNative = null;
            }
            // Clearing the action listener means SDK callbacks that arrive after destroy hit the
            // null checks and report nothing.
            evvitraBiddingActionListener = null;
        } catch (Throwable throwable) {
            //异常上传
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    @Override
    public void notifyFailPrice(EvvitraLossBiddingReason evvitraLossBiddingReason) {

    }

    /**
     * 空值安全地转为字符串，空对象返回空串
     */
    public static String toSafeString(Object value) {
        // Null input returns "". A toString that throws is logged and also yields "". A non-null
        // value returns its toString, for example an Integer 5 becomes "5".
        if (value != null) {
            try {
                return value.toString();
            } catch (Throwable throwable) {
                //异常上传
                EvvitraSDkManager.getInstance().logCatchException(throwable);
            }
        }
        return "";
    }
}
