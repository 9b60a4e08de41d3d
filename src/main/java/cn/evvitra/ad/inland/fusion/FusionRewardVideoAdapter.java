/*
 * Wraps a reward-video ad from the AdSdk library behind the EvvitraBaseAdapterVideoAdLoad bidding
 * contract. The constructor builds the request code from slotID. loadRewardVideoAd requests an ad;
 * on success it stores the ad, reads its eCPM into price, fills a report bean, and reports the
 * price to the load listener. showRewardVideoAd then attaches an interaction listener that
 * forwards show, click, close, completion and reward events to the action listener, and plays the
 * ad. The rewardVideoAd field is the shared state that later methods check, and destroy releases
 * it along with the native loader.
 */
package cn.evvitra.ad.inland.fusion;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdapterVideoAdLoad;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionRewardListener;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.leyou.fusionsdk.api.AdSdk;
import com.leyou.fusionsdk.api.FusionAdNative;
import com.leyou.fusionsdk.api.RewardVideoAd;
import com.leyou.fusionsdk.model.AdCode;

import java.util.Map;

/**
 * 激励视频广告适配器
 */
public final class FusionRewardVideoAdapter extends EvvitraBaseAdapterVideoAdLoad {
    /**
     * Built once in the constructor and reused by every load; it stays null if building throws.
     */
    public AdCode adCode;
    /**
     * Created anew on each load from the application context, so it does not hold the caller's
     * context directly.
     */
    public FusionAdNative adNative;
    /**
     * Set only by the load-success callback and cleared by destroy; show, price, render and report
     * logic all depend on it being non-null.
     */
    public RewardVideoAd rewardVideoAd;

    public FusionRewardVideoAdapter(Context activity, EvvitraAdapterADConfig adConfig, EvvitraBiddingLoadListener listener) {
        super(activity, adConfig, listener);
        try {
            // The slot ID comes from the base class, which the super constructor fills from
            // adConfig.
            adCode = new AdCode.Builder()
                    .setCodeId(this.slotID)
                    .setOrientation(1)
                    .build();
            LogEvvitra.e("EvvitraZyRewardVideo:slotID : " + slotID);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    @Override
    public void loadRewardVideoAd() {
        // The base class runs its own load bookkeeping before this adapter issues the SDK request.
        super.loadRewardVideoAd();
        try {
            // Without a context no loader can be created, so the load fails at once with the
            // activity error code instead of reaching the SDK.
            if (context == null) {

                LogEvvitra.e("EvvitraZyRewardVideo:mactivity is null: ");
                if (evvitraBiddingLoadListener != null) {
                    evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR.getErrorMessage());
                }
                return;
            }
            //创建广告模块
            adNative = AdSdk.getAdManager().createAdNative(context.getApplicationContext());
            //请求广告
            adNative.loadRewardVideoAd(adCode, new FusionAdNative.RewardVideoAdLoadListener() {

                //失败回调
                @Override
                public void onError(int errorCode, String errorMsg) {
                    try {
                        LogEvvitra.e("EvvitraZyRewardVideo:广告数据请求失败 : code =" + errorCode + " s=" + errorMsg);
                        if (evvitraBiddingLoadListener != null) {
                            // The SDK's own error code and message are passed through unchanged.
                            evvitraBiddingLoadListener.onAdLoadFailure(errorCode, errorMsg);
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }
                }

                //请求广告成功回调
                @Override
                public void onRewardVideoAdLoad(RewardVideoAd rewardVideoAd) {
                    try {
                        FusionRewardVideoAdapter.this.rewardVideoAd = rewardVideoAd;
                        // Price must be assigned before handleReportMaterialBean, because that
                        // method copies the price field into the bean's s_price.
                        price = getPrice();
                        handleReportMaterialBean();
                        LogEvvitra.e("EvvitraZyRewardVideo onLoadSuccess price=" + price);
                        if (evvitraBiddingLoadListener != null) {
                            // Bidding gets the eCPM read from the ad, or -1 if getPrice could not
                            // read it.
                            evvitraBiddingLoadListener.onAdLoadSuccess(price);
                        }
                    } catch (Throwable e) {
                        // An exception in this callback is only logged, so the load listener then
                        // gets neither success nor failure.
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }
                }
            });
        } catch (Throwable e) {
            // This catch covers only synchronous failures while creating the loader or issuing the
            // request, not errors inside the callbacks.
            EvvitraSDkManager.getInstance().logCatchException(e);
            if (evvitraBiddingLoadListener != null) {
                evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorMessage());
            }
        }
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        // A fresh interaction listener is attached on every show call, replacing any earlier one
        // before showAd starts playback.
        try {
            //前置条件判断
            if (rewardVideoAd != null && rewardVideoAd.isValid() && activity != null) {
                //设置广告交互回调
                rewardVideoAd.setAdInteractionListener(new RewardVideoAd.AdInteractionListener() {
                    // 广告展示回调
                    @Override
                    public void onAdShow() {
                        try {
                            LogEvvitra.e("mrewardVideoAd onExposure");
                            if (evvitraBiddingActionRewardListener != null) {
                                // One SDK show event becomes two listener events: the video start
                                // first, then the exposure.
                                evvitraBiddingActionRewardListener.onAdVideoStart();
                                evvitraBiddingActionRewardListener.onAdExposure();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }

                    // 广告被点击回调
                    @Override
                    public void onAdClicked() {
                        try {
                            LogEvvitra.e("mrewardVideoAd onAdClick");
                            if (evvitraBiddingActionRewardListener != null) {
                                evvitraBiddingActionRewardListener.onAdClick();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }

                    // 广告关闭
                    @Override
                    public void onAdClose() {
                        try {
                            LogEvvitra.e("mrewardVideoAd onAdClose");
                            if (evvitraBiddingActionRewardListener != null) {
                                evvitraBiddingActionRewardListener.onAdClose();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }

                    // 广告播放完成
                    @Override
                    public void onVideoComplete() {
                        try {
                            LogEvvitra.e("mrewardVideoAd onVideoComplete");
                            if (evvitraBiddingActionRewardListener != null) {
                                evvitraBiddingActionRewardListener.onAdVideoPlayComplete();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }

                    // 奖励回调
                    @Override
                    public void onReward(String s) {
                        try {
                            LogEvvitra.e("mrewardVideoAd onRewardVerify");
                            if (evvitraBiddingActionRewardListener != null) {
                                evvitraBiddingActionRewardListener.onAdReward();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    }
                });
                //展示广告
                rewardVideoAd.showAd(activity);
            } else {
                // Failure causes are checked in a fixed order, so exactly one error is reported.
                // For example, with a null activity and no loaded ad, only the activity error is
                // sent.
                if (activity == null) {
                    if (evvitraBiddingActionRewardListener != null) {
                        evvitraBiddingActionRewardListener.onAdShowFailure(EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR.getErrorMessage());
                    }
                    return;
                }
                if (rewardVideoAd == null) {
                    if (evvitraBiddingActionRewardListener != null) {
                        evvitraBiddingActionRewardListener.onAdShowFailure(EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorMessage());
                    }
                    return;
                }
                // By this point activity and ad are both non-null, so an invalid ad is the only
                // remaining reason the show was skipped.
                if (!rewardVideoAd.isValid()) {
                    if (evvitraBiddingActionRewardListener != null) {
                        evvitraBiddingActionRewardListener.onAdShowFailure(EvvitraAdBaseError.OTHER_AD_SHOW_INVALID.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_INVALID.getErrorMessage());
                    }
                }
            }

        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }

    }

    @Override
    public int getPrice() {
        // The value -1 means no price: it is returned when no ad is loaded or when reading the
        // eCPM throws.
        int price = -1;
        try {
            if (rewardVideoAd != null) {
                // The eCPM is taken as reported by the loaded ad, with no scaling.
                price = rewardVideoAd.getEcpm();
                LogEvvitra.e("mrewardVideoAd getPrice " + price);
            }

        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
        return price;
    }

    @Override
    public EvvitraReportMaterialBean handleReportMaterialBean() {
        // The bean is always returned, even when empty; it is stored in the config only after the
        // ad and its extra info have been read without an exception.
        EvvitraReportMaterialBean materialBean = new EvvitraReportMaterialBean();
        try {
            // With no loaded ad, an empty bean comes back and the config's existing report bean is
            // left untouched.
            if (rewardVideoAd == null) {
                return materialBean;
            }
            materialBean.setS_price(price + "");
            Map<String, Object> adExtraInfo = rewardVideoAd.getExtraInfo();
            LogEvvitra.e("mrewardVideoAd adExtraInfo - ");
            if (adExtraInfo != null) {
                // Material fields sit in a nested map under "ad_material". If that value is not a
                // Map, the cast throws, the catch logs it, and the config is not updated.
                Map<String, Object> adMaterial = (Map<String, Object>) adExtraInfo.get("ad_material");
                if (adMaterial != null) {
                    // asString turns each missing or non-string value into "", so every field of a
                    // found material map is set.
                    materialBean.setTitle(asString(adMaterial.get("title")));
                    materialBean.setImg_url(asString(adMaterial.get("img_url")));
                    materialBean.setVideo_url(asString(adMaterial.get("video_url")));
                    materialBean.setDeeplink_url(asString(adMaterial.get("deeplink_url")));
                    materialBean.setLandingpage_url(asString(adMaterial.get("landingpage_url")));
                    materialBean.setPackage_name(asString(adMaterial.get("package_name")));
                    LogEvvitra.e("mrewardVideoAd adExtraInfo title = " + asString(adMaterial.get("title")));
                }
            }

            // Publishing the bean here lets other code read the material from the shared ad
            // config.
            if (evvitraAdapterADConfig != null) {
                evvitraAdapterADConfig.setEvvitraReportMaterialBean(materialBean);
            }

        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }

        return materialBean;
    }

    /**
     * Returns "" for null. A non-String value makes the cast throw, which is logged, and "" is
     * returned as well.
     */
    public static String asString(Object object) {
        String s = "";
        try {
            if (object != null) {
                s = (String) object;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
        return s;
    }

    @Override
    public void renderRewardVideoAD() {
        try {
            // Render success depends only on whether an ad has been loaded; no other render step
            // happens in this adapter.
            super.renderRewardVideoAD();
            if (rewardVideoAd != null) {
                LogEvvitra.e("mrewardVideoAd onAdRenderSuccess");
                if (evvitraBiddingActionRewardListener != null) {
                    evvitraBiddingActionRewardListener.onAdRenderSuccess();
                }
            } else {
                if (evvitraBiddingActionRewardListener != null) {
                    // The failure code and message come from the base class's ad status, not from
                    // the SDK.
                    evvitraBiddingActionRewardListener.onAdRenderFailure(getAdStatusErrorCode(), getAdStatusErrorMessage());
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    @Override
    public void notifyFailPrice(EvvitraLossBiddingReason evvitraLossBiddingReason) {

    }

    @Override
    public void destroy() {
        try {
            if (rewardVideoAd != null) {
                // The ad is released before the loader and both fields are nulled. Afterwards show
                // reports a missing ad, getPrice returns -1, and a repeated destroy does nothing.
                rewardVideoAd.destroy();
                rewardVideoAd = null;
            }
            if (adNative != null) {
                adNative.destroy();
                adNative = null;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }
}
