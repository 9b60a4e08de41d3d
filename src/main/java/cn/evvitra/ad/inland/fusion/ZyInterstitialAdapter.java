/*
 * Adapts an interstitial ad from the fusion ad SDK to the base interstitial adapter contract.
 * loadAd requests one ad by slot ID; on arrival it stores it, reads its eCPM into price and builds
 * the report material bean before telling the bidding load listener. renderAD renders nothing
 * itself; it only confirms to the action listener whether an ad is held. showAd attaches the
 * interaction listener, moves the ad into shownInterstitialAd, shows it on the given activity and
 * clears interstitialAd, so the stored ad can be shown only once. destroy releases the loaded ad,
 * the shown ad and the loader, and exceptions throughout are logged through the SDK manager rather
 * than thrown.
 */
package cn.evvitra.ad.inland.fusion;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterInterstitial;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.leyou.fusionsdk.api.AdSdk;
import com.leyou.fusionsdk.api.FusionAdNative;
import com.leyou.fusionsdk.api.InterstitialAd;
import com.leyou.fusionsdk.model.AdCode;

import java.util.Map;

/**
 * 插屏广告适配
 */
public final class ZyInterstitialAdapter extends EvvitraBaseAdAdapterInterstitial {
    /**
     * 广告管理器对象的加载数据
     */
    public FusionAdNative adNative;
    /**
     * 广告对象
     */
    public InterstitialAd interstitialAd;
    /**
     * 已展示的广告对象
     */
    private InterstitialAd shownInterstitialAd;
    /**
     * 广告数据对象参数
     */
    public AdCode adCode;

    /**
     * Unlike the feed request, this one carries only the slot ID inherited from the base class,
     * with no count or size. A build failure is only logged.
     */
    public ZyInterstitialAdapter(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingLoadListener) {
        super(context, evvitraAdapterADConfig, evvitraBiddingLoadListener);
        try {
            this.adCode = new AdCode.Builder()
                    .setCodeId(slotID)
                    .build();
            LogEvvitra.e("EvvitraZyInterstitial" + ":slotID : " + slotID);
        } catch (Throwable throwable) {
            //异常上传
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * 设置广告对象
     */
    public static void setInterstitialAd(ZyInterstitialAdapter adapter, InterstitialAd interstitialAd) {
        // Writes the field read by renderAD, getPrice, handleReportMaterialBean and showAd; the
        // load callback is its caller here.
        adapter.interstitialAd = interstitialAd;
    }

    @Override
    public void loadAd() {
        super.loadAd();
        try {
            // Without a context the load is reported as failed with the activity error code, and
            // no loader is created.
            if (context == null) {
                try {
                    LogEvvitra.e("EvvitraZyInterstitial" + ":context is null: ");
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
            adNative.loadInterstitialAd(adCode, new FusionAdNative.InterstitialAdLoadListener() {
                // The SDK's error code and message are forwarded unchanged to the load listener.
                @Override
                public void onError(int i, String s) {
                    try {
                        LogEvvitra.e("EvvitraZyInterstitial" + ":广告数据请求失败 : code =" + i + " s=" + s);
                        //广告事件--物料请求错误
                        if (evvitraBiddingLoadListener != null) {
                            evvitraBiddingLoadListener.onAdLoadFailure(i, s);
                        }
                    } catch (Throwable throwable) {
                        //异常上传
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }

                // The ad must be stored before getPrice and handleReportMaterialBean read it.
                // price must also be set first, because the material bean copies the price field.
                @Override
                public void onInterstitialAdLoad(InterstitialAd interstitialAd) {
                    try {
                        ZyInterstitialAdapter.setInterstitialAd(ZyInterstitialAdapter.this, interstitialAd);
                        //获取价格
                        price = getPrice();
                        //获取素材
                        handleReportMaterialBean();
                        LogEvvitra.e("EvvitraZyInterstitial" + " onLoadSuccess price=" + price);
                        if (evvitraBiddingLoadListener != null) {
                            evvitraBiddingLoadListener.onAdLoadSuccess(price);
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
            // Exceptions from creating the loader or starting the request are logged and turned
            // into the exception error. The inner try stops a throwing listener from escaping.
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
            // Only presence is checked here; validity is tested later in showAd. The view passed
            // on is null because the interstitial displays itself. Once showAd has run,
            // interstitialAd is null, so a later renderAD call reports the render error.
            if (interstitialAd != null) {
                //插屏无需渲染，直接回调渲染成功
                LogEvvitra.e("EvvitraZyInterstitial" + " onAdRenderSuccess");
                if (evvitraBiddingActionListener != null) {
                    evvitraBiddingActionListener.onAdRenderSuccess(null);
                }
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
        // Returns -1 when no ad is held or the eCPM read throws. After showAd clears the field,
        // this also returns -1 for an ad that was already shown.
        int p = -1;
        try {
            if (interstitialAd != null) {
                p = interstitialAd.getEcpm();
                LogEvvitra.e("EvvitraZyInterstitial" + " getPrice " + p);
            }
        } catch (Throwable throwable) {
            //异常上传
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
        return p;
    }

    @Override
    public EvvitraReportMaterialBean handleReportMaterialBean() {
        // A non-null bean is always returned, and it is written to the config only when an ad is
        // held. A non-map "ad_material" value makes the cast throw; the catch logs it and the
        // bean, holding just s_price, is neither filled further nor stored. Keys that are missing
        // become empty strings.
        EvvitraReportMaterialBean evvitraReportMaterialBean = new EvvitraReportMaterialBean();
        try {
            if (interstitialAd != null) {
                evvitraReportMaterialBean.setS_price("" + price);
                Map<String, Object> adExtraInfo = interstitialAd.getExtraInfo();
                LogEvvitra.e("EvvitraZyInterstitial" + " adExtraInfo - ");
                if (adExtraInfo != null) {
                    Map<String, Object> mapData = (Map<String, Object>) adExtraInfo.get("ad_material");
                    if (mapData != null) {
                        evvitraReportMaterialBean.setTitle(toSafeString(mapData.get("title")));
                        evvitraReportMaterialBean.setImg_url(toSafeString(mapData.get("img_url")));
                        evvitraReportMaterialBean.setVideo_url(toSafeString(mapData.get("video_url")));
                        evvitraReportMaterialBean.setDeeplink_url(toSafeString(mapData.get("deeplink_url")));
                        evvitraReportMaterialBean.setLandingpage_url(toSafeString(mapData.get("landingpage_url")));
                        evvitraReportMaterialBean.setPackage_name(toSafeString(mapData.get("package_name")));
                        LogEvvitra.e("EvvitraZyInterstitial" + " adExtraInfo title = " + toSafeString(mapData.get("title")));
                    }
                }
                if (evvitraAdapterADConfig != null) {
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
            if (interstitialAd != null) {
                // The ads are destroyed before the loader, and all fields are nulled, so a repeated
                // destroy() does nothing.
                interstitialAd.destroy();
                interstitialAd = null;
            }
            // After showAd, the displayed ad lives only in this field, so this is the step that
            // releases an ad that has been shown.
            if (shownInterstitialAd != null) {
                shownInterstitialAd.destroy();
                shownInterstitialAd = null;
            }
            if (adNative != null) {
                adNative.destroy();
                adNative = null;
            }
            // With the listener cleared, interaction callbacks that arrive after destroy fall
            // through their null checks.
            evvitraBiddingActionListener = null;
        } catch (Throwable throwable) {
            //异常上传
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    @Override
    public void notifyFailPrice(EvvitraLossBiddingReason evvitraLossBiddingReason) {

    }

    @Override
    public void showAd(Activity activity) {
        try {
            LogEvvitra.e("EvvitraZyInterstitial" + " showAd");
            // Showing needs all three: a stored ad, an ad that still reports itself valid, and a
            // non-null activity. Any failed condition goes to the else branch, which picks a
            // single failure code.
            if (interstitialAd != null && interstitialAd.isValid() && activity != null) {
                // The listener is attached before showAd so exposure, click and close events
                // raised during display are forwarded.
                interstitialAd.setAdInteractionListener(new InterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdShow() {//广告曝光回调
                        try {
                            LogEvvitra.e("EvvitraZyInterstitial" + " onExposure");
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
                            LogEvvitra.e("EvvitraZyInterstitial" + " onClick");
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
                            LogEvvitra.e("EvvitraZyInterstitial" + " onAdClose");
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
                // The ad is kept in shownInterstitialAd before interstitialAd is cleared, so
                // destroy can still release it.
                shownInterstitialAd = interstitialAd;
                interstitialAd.showAd(activity);
                //防止多次调用show
                interstitialAd = null;
            } else {
                //没有找到上下文
                if (activity == null) {
                    //广告事件--展示失败
                    if (evvitraBiddingActionListener != null) {
                        // A null activity is checked first, so when both the activity and the ad
                        // are missing, only the activity error is reported.
                        evvitraBiddingActionListener.onAdShowFailure(EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR.getErrorMessage());
                    }
                    return;
                }
                //没有找到对象
                if (interstitialAd == null) {
                    //广告事件--展示失败
                    if (evvitraBiddingActionListener != null) {
                        // Reached when no ad was loaded, or when an earlier showAd call already
                        // consumed it.
                        evvitraBiddingActionListener.onAdShowFailure(EvvitraAdBaseError.OTHER_AD_SHOW_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_ERROR.getErrorMessage());
                    }
                    return;
                }
                //物料失效
                if (!interstitialAd.isValid()) {
                    //广告事件--展示失败
                    if (evvitraBiddingActionListener != null) {
                        // An ad that is present but no longer valid gets its own failure code.
                        evvitraBiddingActionListener.onAdShowFailure(EvvitraAdBaseError.OTHER_AD_SHOW_INVALID.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_INVALID.getErrorMessage());
                    }
                }
            }
        } catch (Throwable e) {
            //广告事件--展示失败
            if (evvitraBiddingActionListener != null) {
                // An exception anywhere in showAd is first reported to the action listener as a
                // show failure and then logged.
                evvitraBiddingActionListener.onAdShowFailure(EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorMessage());
            }
            //异常上传
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * 空值安全地转为字符串，空对象返回空串
     */
    public static String toSafeString(Object value) {
        // Null input gives "". A throwing toString is logged and also gives "". Any other value
        // returns its toString.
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
