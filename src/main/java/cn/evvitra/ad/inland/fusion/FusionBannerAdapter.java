/*
 * Loads one banner through the Fusion SDK, prices it for the bidding flow and later hands its view
 * to the display side. The constructor builds adCode, and loadAd uses it to request the ad. A
 * successful load stores bannerAd, reads its eCPM into the inherited price field, copies material
 * into the config, and reports the price to evvitraBiddingLoadListener. renderAD works only after
 * such a load, and destroy releases bannerAd and adNative and drops the action listener. Every SDK
 * call sits in a try block, so failures are logged through EvvitraSDkManager and do not propagate
 * to the caller.
 */
package cn.evvitra.ad.inland.fusion;

import android.content.Context;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterBanner;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.leyou.fusionsdk.api.AdSdk;
import com.leyou.fusionsdk.api.BannerAd;
import com.leyou.fusionsdk.api.FusionAdNative;
import com.leyou.fusionsdk.model.AdCode;

import java.util.Map;

/**
 * Adapter that puts a Fusion SDK banner into the Evvitra bidding flow. loadAd requests the banner
 * and reports its eCPM as the bid. renderAD hands the banner view to the action listener and
 * forwards click, exposure and close events.
 */
public final class FusionBannerAdapter extends EvvitraBaseAdAdapterBanner {
    /**
     * 构造
     *
     * @param context                  上下文
     * @param evvitraAdapterADConfig     配置
     * @param evvitraBiddingLoadListener 广告加载监听
     */
    public FusionBannerAdapter(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingLoadListener) {
        super(context, evvitraAdapterADConfig, evvitraBiddingLoadListener);
        try {
            // widthPx and heightPx are cast to int, which truncates, so 320.7 becomes 320. If the
            // builder throws, the exception is logged and adCode stays null, and loadAd later
            // passes that null to loadBannerAd.
            adCode = new AdCode.Builder()
                    .setCodeId(slotID)
                    .setImgAcceptedSize((int) widthPx, (int) heightPx)
                    .setRefreshDuration(-1)
                    .build();
            LogEvvitra.e("EvvitraZyBanner:slotID : " + slotID);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * Held so destroy can release it. It is set only after loadAd has passed the context check.
     */
    public FusionAdNative adNative;
    /**
     * Set only by onBannerAdLoad and cleared by destroy. getPrice, handleReportMaterialBean and
     * renderAD all treat null as "no ad loaded".
     */
    public BannerAd bannerAd;
    public AdCode adCode;

    @Override
    public void loadAd() {
        // The base class runs first. With a null context, the method reports
        // OTHER_AD_SHOW_ACTIVITY_ERROR and returns before any native object is created, so destroy
        // then has no adNative to release.
        super.loadAd();
        try {
            if (context == null) {
                try {
                    LogEvvitra.e("EvvitraZyBanner:context is null: ");
                    if (evvitraBiddingLoadListener != null) {
                        evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR.getErrorCode(),
                                EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR.getErrorMessage());
                    }
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().logCatchException(e);
                }
                return;
            }
            // Passes the application context rather than context itself, so the native object does
            // not hold a reference to the caller's context.
            adNative = AdSdk.getAdManager().createAdNative(context.getApplicationContext());
            adNative.loadBannerAd(adCode, new FusionAdNative.BannerAdLoadListener() {
                @Override
                public void onError(int i, String errorMsg) {
                    try {
                        LogEvvitra.e("EvvitraZyBanner:广告数据请求失败 : code =" + i + " s=" + errorMsg);
                        // Reads the listener field when the error arrives, not when the request
                        // was made.
                        EvvitraBiddingLoadListener evvitraBiddingLoadListener = FusionBannerAdapter.this.evvitraBiddingLoadListener;
                        if (evvitraBiddingLoadListener != null) {
                            evvitraBiddingLoadListener.onAdLoadFailure(i, errorMsg);
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }
                }

                @Override
                public void onBannerAdLoad(BannerAd ad) {
                    try {
                        // The order matters. bannerAd must be stored before getPrice, which reads
                        // it, and price must be assigned before handleReportMaterialBean, which
                        // copies price into S_price. Reversing the two would report the previous
                        // price, -1 at first, in the material bean.
                        FusionBannerAdapter.this.bannerAd = ad;
                        price = getPrice();
                        handleReportMaterialBean();
                        LogEvvitra.e("EvvitraZyBanner onLoadSuccess price=" + price);
                        if (evvitraBiddingLoadListener != null) {
                            evvitraBiddingLoadListener.onAdLoadSuccess(price);
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }
                }
            });
        } catch (Throwable e) {
            // This catch only covers exceptions thrown synchronously by createAdNative or
            // loadBannerAd. Those are reported as OTHER_AD_SHOW_EXCEPTION_ERROR, while the
            // callbacks above catch their own exceptions.
            EvvitraSDkManager.getInstance().logCatchException(e);
            if (evvitraBiddingLoadListener != null) {
                evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorMessage());
            }
        }
    }

    @Override
    public int getPrice() {
        // The local variable shadows the inherited price field, so calling this method does not
        // change that field. It returns -1 when no ad is loaded or when getEcpm throws.
        int price = -1;
        try {
            if (bannerAd != null) {
               price = bannerAd.getEcpm();
               LogEvvitra.e("EvvitraZyBanner getPrice " + price);
           }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
        return price;
    }

    @Override
    public void notifyFailPrice(EvvitraLossBiddingReason evvitraLossBiddingReason) {

    }

    @Override
    public EvvitraReportMaterialBean handleReportMaterialBean() {
        // A new bean is built on each call. With no ad loaded it comes back empty and the config
        // is left unchanged.
        EvvitraReportMaterialBean evvitraReportMaterialBean = new EvvitraReportMaterialBean();
        try {
            if (bannerAd != null) {
                evvitraReportMaterialBean.setS_price(price + "");
                Map<String, Object> adExtraInfo = bannerAd.getExtraInfo();
                LogEvvitra.e("EvvitraZyBanner adExtraInfo - ");
                if (adExtraInfo != null){
                    // This cast is unchecked. If "ad_material" holds something other than a map, a
                    // ClassCastException reaches the catch. The returned bean then has only
                    // S_price set, and it is never stored in the config. Keys missing from the map
                    // become "".
                    Map<String, Object> ad_material = (Map<String, Object>) adExtraInfo.get("ad_material");
                    if (ad_material != null){
                        evvitraReportMaterialBean.setTitle(toStringSafe(ad_material.get("title")));
                        evvitraReportMaterialBean.setImg_url(toStringSafe(ad_material.get("img_url")));
                        evvitraReportMaterialBean.setVideo_url(toStringSafe(ad_material.get("video_url")));
                        evvitraReportMaterialBean.setDeeplink_url(toStringSafe(ad_material.get("deeplink_url")));
                        evvitraReportMaterialBean.setLandingpage_url(toStringSafe(ad_material.get("landingpage_url")));
                        evvitraReportMaterialBean.setPackage_name(toStringSafe(ad_material.get("package_name")));
                        LogEvvitra.e("EvvitraZyBanner adExtraInfo title = " + toStringSafe(ad_material.get("title")));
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

    /**
     * Returns "" for null. For example, the Integer 5 becomes "5", and a value whose toString
     * throws is logged and also becomes "".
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
    public void renderAD() {
        super.renderAD();
        try {
            // Requires a successful loadAd and an ad the SDK still reports as valid. getAdView is
            // called twice, once here and once in the callback below. Any failed check, including
            // a call after destroy, reports OTHER_AD_RENDER_ERROR instead.
            if (bannerAd != null && bannerAd.isValid() && bannerAd.getAdView() != null) {
                LogEvvitra.e("EvvitraZyBanner onAdRenderSuccess");
                if (evvitraBiddingActionListener != null) {
                    // The view is delivered before the interaction listener is attached on the
                    // next statement.
                    evvitraBiddingActionListener.onAdRenderSuccess(bannerAd.getAdView());
                }
                // These callbacks read evvitraBiddingActionListener when each event fires, so after
                // destroy() clears it, click, show and close are dropped without error.
                bannerAd.setAdInteractionListener(new BannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        try {
                            LogEvvitra.e("EvvitraZyBanner onClick");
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
                            LogEvvitra.e("EvvitraZyBanner onExposure");
                            if (evvitraBiddingActionListener != null) {
                                evvitraBiddingActionListener.onAdExposure();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        try {
                            LogEvvitra.e("EvvitraZyBanner onAdClose");
                            if (evvitraBiddingActionListener != null) {
                                evvitraBiddingActionListener.onAdClose();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }

                });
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
     * Each reference is nulled after release, so a second destroy does nothing. Afterwards
     * getPrice returns -1 and renderAD reports a render failure. Only the action listener is
     * cleared here, and evvitraBiddingLoadListener stays set.
     */
    @Override
    public void destroy() {
        try {
            if (bannerAd != null) {
                bannerAd.destroy();
                bannerAd = null;
            }
            if (adNative != null) {
                adNative.destroy();
                adNative = null;
            }
            evvitraBiddingActionListener = null;
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

}
