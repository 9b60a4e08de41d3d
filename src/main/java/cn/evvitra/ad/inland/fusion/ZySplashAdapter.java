/*
 * Adapts a Fusion SDK splash ad to the Evvitra base splash adapter. The constructor builds an
 * AdCode from slotID and the pixel width and height. loadAd then requests the ad through a
 * FusionAdNative created from the application context. On load the SplashAd is stored, its eCPM
 * becomes price, its material is copied into a report bean, and the bidding load listener receives
 * the price. renderAD and showAd report to the action listener, and showAd also wires click, close
 * and exposure forwarding before drawing into the container. destroy releases both SDK objects and
 * drops the action listener, so later render or show calls have nothing to report to.
 */
package cn.evvitra.ad.inland.fusion;

import android.content.Context;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterSplash;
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
import com.leyou.fusionsdk.api.SplashAd;
import com.leyou.fusionsdk.model.AdCode;

import java.util.Map;

/**
 * 融合-开屏
 */
public final class ZySplashAdapter extends EvvitraBaseAdAdapterSplash {
    /**
     * Created in loadAd and kept only so destroy can release it; null before a load and after
     * destroy.
     */
    public FusionAdNative fusionAdNative;
    /**
     * Assigned only through setSplashAd on a successful load; getPrice, renderAD,
     * handleReportMaterialBean and showAd each null-check it before use.
     */
    public SplashAd splashAd;
    /**
     * Built once in the constructor; if building throws it stays null and is still passed to
     * loadSplashAd.
     */
    public AdCode adCode;

    /**
     * null 返回空字符串
     */
    public static String safeToString(Object o) {
        // A throwing toString is logged and treated like null, so the report fields filled from
        // this never receive null.
        if (o != null) {
            try {
                return o.toString();
            } catch (Throwable e) {
                EvvitraSDkManager.getInstance().logCatchException(e);
            }
        }
        return "";
    }

    /**
     * Used from the anonymous load listener, whose own parameter is named splashAd and would hide
     * the field there.
     */
    public static void setSplashAd(ZySplashAdapter adapter, SplashAd splashAd) {
        adapter.splashAd = splashAd;
    }

    /**
     * 融合-开屏
     */
    public ZySplashAdapter(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingLoadListener) {
        super(context, evvitraAdapterADConfig, evvitraBiddingLoadListener);
        try {
            // slotID, widthPx and heightPx come from the superclass, set by the super call above.
            // The image size passes the pixel values cast to int, while the express view size
            // passes the same values converted to dp by DensityUtil.px2dip.
            adCode = new AdCode.Builder().setCodeId(slotID).setImgAcceptedSize((int) widthPx, (int) heightPx).setExpressViewAcceptedSize(DensityUtil.px2dip(EvvitraSDkManager.getInstance().getApplication(), widthPx), DensityUtil.px2dip(EvvitraSDkManager.getInstance().getApplication(), heightPx)).build();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * 销毁
     */
    @Override
    public void destroy() {
        // Each object is nulled after its destroy, so a repeated destroy skips it; a throw from
        // the first destroy skips the rest and is only logged.
        try {
            if (splashAd != null) {
                splashAd.destroy();
                splashAd = null;
            }
            if (fusionAdNative != null) {
                fusionAdNative.destroy();
                fusionAdNative = null;
            }
            // Without the action listener, SDK click, close and exposure callbacks arriving later
            // are no longer forwarded.
            evvitraBiddingActionListener = null;
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * 获取价格
     */
    @Override
    public int getPrice() {
        // -1 stands when no ad has loaded or getEcpm throws, and it is what onSplashAdLoad then
        // stores in price and sends to onAdLoadSuccess.
        int price = -1;
        if (splashAd != null) {
            try {
                price = splashAd.getEcpm();
                LogEvvitra.e("EvvitraZySplash getPrice " + price);
            } catch (Throwable e) {
                EvvitraSDkManager.getInstance().logCatchException(e);
            }
        }
        return price;
    }

    /**
     * 未竞胜上报
     */
    @Override
    public void notifyFailPrice(EvvitraLossBiddingReason evvitraLossBiddingReason) {
    }

    /**
     * 渲染
     */
    @Override
    public void renderAD() {
        try {
            // Splash has no separate render step: success is reported whenever an ad has loaded,
            // with a null view because the SDK draws into the container later in showAd.
            if (splashAd != null) {
                LogEvvitra.e("EvvitraZySplash onAdRenderSuccess");
                if (evvitraBiddingActionListener != null) {
                    evvitraBiddingActionListener.onAdRenderSuccess(null);
                }
            } else {
                if (evvitraBiddingActionListener != null) {
                    EvvitraAdBaseError evvitraAdShowViewError = EvvitraAdBaseError.OTHER_AD_RENDER_ERROR;
                    evvitraBiddingActionListener.onAdRenderFailure(evvitraAdShowViewError.getErrorCode(), evvitraAdShowViewError.getErrorMessage());
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * 上报
     */
    @Override
    public EvvitraReportMaterialBean handleReportMaterialBean() {
        // A bean is returned in every case, left empty when no ad has loaded or when the first
        // step throws.
        EvvitraReportMaterialBean evvitraReportMaterialBean = new EvvitraReportMaterialBean();
        try {
            if (splashAd != null) {
                // Reads the price field, which onSplashAdLoad sets before calling this method; for
                // example 150 is stored as "150".
                evvitraReportMaterialBean.setS_price(price + "");
                Map<String, Object> adExtraInfo = splashAd.getExtraInfo();
                LogEvvitra.e("EvvitraZySplash adExtraInfo" + " - ");
                if (adExtraInfo != null) {
                    // A value under ad_material that is not a map throws here, and the catch below
                    // leaves a bean with only the price set.
                    Map<String, Object> ad_material = (Map<String, Object>) adExtraInfo.get("ad_material");
                    if (ad_material != null) {
                        evvitraReportMaterialBean.setTitle(safeToString(ad_material.get("title")));
                        evvitraReportMaterialBean.setImg_url(safeToString(ad_material.get("img_url")));
                        evvitraReportMaterialBean.setVideo_url(safeToString(ad_material.get("video_url")));
                        evvitraReportMaterialBean.setDeeplink_url(safeToString(ad_material.get("deeplink_url")));
                        evvitraReportMaterialBean.setLandingpage_url(safeToString(ad_material.get("landingpage_url")));
                        evvitraReportMaterialBean.setPackage_name(safeToString(ad_material.get("package_name")));
                        LogEvvitra.e("EvvitraZySplash adExtraInfo" + " title = " + safeToString(ad_material.get("title")));
                    }
                }
                // The bean is stored on the config only when an ad exists; the same bean is also
                // returned to the caller.
                if (evvitraAdapterADConfig != null) {
                    evvitraAdapterADConfig.setEvvitraReportMaterialBean(evvitraReportMaterialBean);
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
        return evvitraReportMaterialBean;
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        try {
            // The superclass load step runs before the context check, even when the context turns
            // out to be null.
            super.loadAd();
            // With no context, the failure goes to the load listener and the method returns
            // without touching the SDK.
            if (context == null) {
                try {
                    LogEvvitra.e("EvvitraZySplash" + ":context is null: ");
                    if (evvitraBiddingLoadListener != null) {
                        EvvitraAdBaseError evvitraAdShowActivityError = EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR;
                        evvitraBiddingLoadListener.onAdLoadFailure(evvitraAdShowActivityError.getErrorCode(), evvitraAdShowActivityError.getErrorMessage());
                    }
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().logCatchException(e);
                }
                return;
            }

            fusionAdNative = AdSdk.getAdManager().createAdNative(context.getApplicationContext());
            // The outcome arrives only through this listener: onError or onSplashAdLoad. loadAd
            // itself returns after the request with no result.
            fusionAdNative.loadSplashAd(adCode, new FusionAdNative.SplashAdLoadListener() {
                @Override
                public void onError(int errorCode, String msg) {
                    try {
                        LogEvvitra.e("EvvitraZySplash" + ":广告数据请求失败 : code =" + errorCode + " s=" + msg);
                        if (evvitraBiddingLoadListener != null) {
                            evvitraBiddingLoadListener.onAdLoadFailure(errorCode, msg);
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }
                }

                @Override
                public void onSplashAdLoad(SplashAd splashAd) {
                    try {
                        // Order matters: the ad must be stored before getPrice and
                        // handleReportMaterialBean read it, and price must be set before the
                        // report bean copies it.
                        setSplashAd(ZySplashAdapter.this, splashAd);
                        price = getPrice();
                        handleReportMaterialBean();
                        LogEvvitra.e("EvvitraZySplash " + "onLoadSuccess price=" + price);
                        if (evvitraBiddingLoadListener != null) {
                            evvitraBiddingLoadListener.onAdLoadSuccess(price);
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }

                }

            });
            LogEvvitra.e("EvvitraZySplash" + ":slotID : " + slotID);
        } catch (Throwable e) {
            // Any throw during setup, including from createAdNative or loadSplashAd, is reported
            // to the load listener as OTHER_AD_SHOW_EXCEPTION_ERROR.
            if (evvitraBiddingLoadListener != null) {
                EvvitraAdBaseError evvitraAdLoadExceptionError = EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR;
                evvitraBiddingLoadListener.onAdLoadFailure(evvitraAdLoadExceptionError.getErrorCode(), evvitraAdLoadExceptionError.getErrorMessage());
            }
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(final Context activity, final ViewGroup container) {
        try {
            LogEvvitra.e("EvvitraZySplash " + "showAd");
            // Shows only with a loaded, valid ad and a container. Otherwise the checks below run
            // in order and report only the first failure; for example, a null container with no ad
            // yields OTHER_AD_SHOW_VIEW_ERROR alone.
            if (splashAd != null && splashAd.isValid() && container != null) {
                splashAd.setAdInteractionListener(new SplashAd.AdInteractionListener() {
                    // Left empty; the action listener hears about display through onAdExposure
                    // instead.
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClicked() {
                        try {
                            LogEvvitra.e("EvvitraZySplash " + "onClick");
                            if (evvitraBiddingActionListener != null) {
                                evvitraBiddingActionListener.onAdClick();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        try {
                            LogEvvitra.e("EvvitraZySplash " + "onAdClose");
                            if (evvitraBiddingActionListener != null) {
                                evvitraBiddingActionListener.onAdClose();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }

                    @Override
                    public void onAdExposure() {
                        try {
                            LogEvvitra.e("EvvitraZySplash " + "onExposure");
                            if (evvitraBiddingActionListener != null) {
                                evvitraBiddingActionListener.onAdExposure();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }
                });
                // The interaction listener is attached before this call so callbacks raised while
                // showing are caught.
                splashAd.showAd(container);
            } else {
                if (container == null) {
                    if (evvitraBiddingActionListener != null) {
                        EvvitraAdBaseError evvitraAdShowViewError = EvvitraAdBaseError.OTHER_AD_SHOW_VIEW_ERROR;
                        evvitraBiddingActionListener.onAdShowFailure(evvitraAdShowViewError.getErrorCode(), evvitraAdShowViewError.getErrorMessage());
                    }
                    return;
                }
                if (splashAd == null) {
                    if (evvitraBiddingActionListener != null) {
                        EvvitraAdBaseError evvitraAdPVError = EvvitraAdBaseError.OTHER_AD_SHOW_ERROR;
                        evvitraBiddingActionListener.onAdShowFailure(evvitraAdPVError.getErrorCode(), evvitraAdPVError.getErrorMessage());
                    }
                    return;
                }
                if (!splashAd.isValid()) {
                    if (evvitraBiddingActionListener != null) {
                        EvvitraAdBaseError evvitraAdShowInvalid = EvvitraAdBaseError.OTHER_AD_SHOW_INVALID;
                        evvitraBiddingActionListener.onAdShowFailure(evvitraAdShowInvalid.getErrorCode(), evvitraAdShowInvalid.getErrorMessage());
                    }
                }
            }
        } catch (Throwable e) {
            // A throw while showing is reported as a show failure, not a load failure.
            if (evvitraBiddingActionListener != null) {
                EvvitraAdBaseError evvitraAdShowExceptionError = EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR;
                evvitraBiddingActionListener.onAdShowFailure(evvitraAdShowExceptionError.getErrorCode(), evvitraAdShowExceptionError.getErrorMessage());
            }
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

}
