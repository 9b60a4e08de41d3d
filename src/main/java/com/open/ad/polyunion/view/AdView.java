/*
 * Wraps ad loading in a RelativeLayout. The caller builds an AdView from an Activity, a slot ID, a
 * numeric type and an AdRequestConfig. Loading starts either from loadAdIfValid or from the first
 * non-null listener given to setListener or setRewardVideoListener. loadAdIfValid checks the slot
 * and the activity, and then loadByType creates one loader for the type and hands it this view and
 * the config. Failures go through notifyAppIdEmpty, which posts to the main thread and then drops
 * both listeners, or through the catch in loadByType; window attach and detach are forwarded to
 * the type-20151018 manager when one exists.
 */
package com.open.ad.polyunion.view;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.open.ad.polyunion.AdWaterfall;
import com.open.ad.polyunion.AdLoadController;
import com.open.ad.polyunion.AdManager;
import com.open.ad.polyunion.InterstitialCacheLoader;
import com.open.ad.polyunion.RewardVideoCache;
import com.open.ad.polyunion.SplashAdController;
import com.open.ad.polyunion.SplashAdLoader;
import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.listener.AdViewListener;

import listener.AdListener2;
import report.AdErrorReporter;
import options.SdkOptions;
import ad.core.AdThreadPool;
import ad.core.DownloadStatus;

import app.dsp.AdFetcher;
import app.dsp.AdLog;

/**
 * 广告视图容器类 AdView。
 * 继承自 RelativeLayout，按广告类型组织开屏、插屏和激励视频等广告的加载，
 * 并通过 AdViewListener 或 AdListener2 回调广告事件。
 */
public class AdView extends RelativeLayout {

    // SDK 渠道配置对象，默认为 SdkOptions 实例
    public static SdkOptions defaultChannel = new SdkOptions() {};

    // Activity 宿主，用于广告初始化与展示
    public Activity activity;

    // 广告位 ID，唯一标识一个广告位
    public String slotId;

    // 开屏广告控制器
    public SplashAdController splashAd;

    // 激励视频广告
    public AdLoadController rewardVideoAd;

    // 插屏广告
    public SplashAdLoader interstitialAd;

    // 类型 20151018 的广告加载器
    public AdManager feedRefresher;

    /**
     * 接收广告生命周期回调的监听器，
     * 包括广告加载成功、失败、点击等事件回调。
     */
    public AdViewListener listener;

    /**
     * Used only by type 20151021: setRewardVideoListener accepts it, and loadByType passes it to
     * the AdLoadController instead of listener.
     */
    public AdListener2 rewardVideoListener;
    public AdRequestConfig requestConfig;// 请求配置参数，包括广告数量、容器等
    public int adType;  // 广告类型标识
    public boolean attached;// 当前控件是否已附着于窗口
    public AdWaterfall.AdCandidate currentChannel;// 当前使用的广告渠道
    public boolean pendingResume;// 是否需要在 attach 后恢复广告


    /* ======================= 构造函数 ======================= */

    // 受保护的无参构造函数
    protected AdView() {
        super(null);
    }

    /**
     * 宿主创建广告视图：listener 为 null 时由 setListener/setRewardVideoListener 注册并开始加载，
     * 否则由 loadAdIfValid() 开始加载。
     */
    public AdView(Activity activity, String slotId, int adType, AdViewListener listener, AdRequestConfig requestConfig) {
        // Loading does not begin here. A non-null listener passed in turns later setListener calls
        // into no-ops, so that caller must call loadAdIfValid itself.
        super(activity);
        this.activity = activity;
        this.slotId = slotId;
        this.adType = adType;
        this.listener = listener;
        this.requestConfig = requestConfig;
    }

    /**
     * 获取当前有效的广告源标识（通道）。
     * 若当前没有广告渠道，则返回 null。
     */
    public AdSource getAdSource() {
        // currentChannel is null until assigned, so this returns null before a channel has been
        // chosen.
        if (currentChannel == null) {
            return null;
        }
        return currentChannel.getSource();
    }

    /**
     * 获取当前开屏广告的素材类型。
     *
     * @return 素材类型，未加载开屏广告时返回 -1
     */
    public int getSplashAdMaterialType() {
        // -1 is returned whenever no SplashAdController has been created, meaning loadByType has
        // not run the 20151019 branch.
        return splashAd != null ? splashAd.getDspStatus() : -1;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

        // Clearing the flag first means a second attach, without a new pending mark, does not call
        // createLoader again.
        if (pendingResume) { // 如果之前标记为待恢复状态
            pendingResume = false; // 重置标记，避免重复恢复

            if (feedRefresher != null) {
                feedRefresher.createLoader();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This runs on every detach, not only when pendingResume is set.
        if (feedRefresher != null) {
            feedRefresher.startLoader();
        }
    }

    /**
     * 设置快手广告竞价价格。
     *
     * @param level 快手广告竞价价格
     */
    public static void setKSBiddingPrice(int level) {
        // Static: the value is stored in DownloadStatus and applies to every AdView in the
        // process, not to one instance.
        DownloadStatus.ksBiddingPrice = level;
    }

    /**
     * 设置广告竞价价格。
     */
    public static void setBiddingPrice(int price) {
        DownloadStatus.biddingPrice = price;
    }

    /**
     * 获取当前广告控件监听器
     */
    public static AdViewListener getListener(AdView adView) {
        return adView.listener;
    }

    /**
     * 获取当前广告控件激励视频监听器
     */
    public static AdListener2 getRewardListener(AdView adView) {
        return adView.rewardVideoListener;
    }

    /**
     * 分配监听器。
     *
     * @param adView   当前AdView实例
     * @param listener 外部设置的监听器
     * @return 返回传入的监听器对象
     */
    public static AdViewListener assignListener(AdView adView, AdViewListener listener) {
        // These static helpers are what the anonymous Runnable in notifyAppIdEmpty uses to read
        // and clear the enclosing view's listeners.
        adView.listener = listener;
        return listener;
    }

    /**
     * 分配激励视频回调监听器。
     *
     * @param adView   当前AdView实例
     * @param listener 外部设置的监听器
     * @return 返回传入的监听器对象
     */
    public static AdListener2 assignRewardListener(AdView adView, AdListener2 listener) {
        adView.rewardVideoListener = listener;
        return listener;
    }

    /* ===================================== 用户调用的对外方法 ===================================== */

    /**
     * 获取当前SDK版本号。
     */
    public static String getSDKVersion() {
        return "5.90.4-gbcy";
    }

    /**
     * 广告位 ID 与 Activity 有效时按类型加载广告，否则通知失败。
     */
    public final void loadAdIfValid() {
        // 检查 slotId 是否有效，若为空则提示开发者必须配置广告位 ID
        if (!AdFetcher.isNotEmpty(slotId) || activity == null) {
            // An empty slot ID or a missing Activity is reported on the main thread, with the same
            // 40003 message used for unknown types.
            notifyAppIdEmpty();
            return;
        }

        loadByType();
    }

    /**
     * 根据广告类型（adType）加载对应的广告内容。
     * 会统一进行异常捕获，避免影响主线程流程。
     */
    public final void loadByType() {
        try {
            // Each type maps to one loader: 20151018 to AdManager, 20151019 to SplashAdController,
            // 20151020 to SplashAdLoader and 20151021 to AdLoadController. Each new call replaces
            // the stored loader for that type.
            switch (adType) {
                case 20151018:
                    feedRefresher = new AdManager(activity, listener);
                    feedRefresher.load(this, requestConfig);
                    break;

                case 20151019:
                    // 开屏广告
                    if (splashAd != null) {
                        // Only the 20151019 branch destroys its previous controller before
                        // replacing it; the other branches simply overwrite their field.
                        splashAd.destroy(); // 防止重复实例
                    }
                    splashAd = new SplashAdController(activity, listener);
                    splashAd.loadAd(this, requestConfig);
                    break;

                case 20151020:
                    // 插屏广告
                    interstitialAd = new SplashAdLoader(activity, listener);
                    interstitialAd.loadAd(this, requestConfig);
                    break;

                case 20151021:
                    // 激励视频广告
                    rewardVideoAd = new AdLoadController(activity, rewardVideoListener);
                    rewardVideoAd.attach(this, requestConfig);
                    break;

                default:
                    // 未知类型：按 slotId 为空处理，提示错误
                    notifyAppIdEmpty();
                    break;
            }
        } catch (Throwable t) {
            // Any error during loading is logged with prefix 50001 and reported to the registered
            // listener.
            AdLog.error("50001:" + t.getMessage());
            // Only one listener hears the error, and listener takes precedence. If neither is set,
            // the failure is only logged.
            if (listener != null) {
                listener.onAdFailed("50001:" + t.getMessage());
            } else if (rewardVideoListener != null) {
                rewardVideoListener.onAdFailed("50001:" + t.getMessage());
            }
        }
    }

    /**
     * 加载缓存插屏广告
     * 配置超时时间时不低于10s
     **/
    public void setInterstialCache(AdErrorReporter adErrorHandler) {
        if (requestConfig == null || activity == null) {
            AdLog.info("setRewardVideoCache The incoming parameter is null");
            return;
        }
        // Works only for type 20151020; any other type logs and returns without loading.
        if (adType != 20151020) {
            AdLog.info("setRewardVideoListener The interface is only suitable for motivational video ads");
            return;
        }
        // Raises the timeout on the shared config itself: 5000 becomes 10000, while 15000 stays as
        // it is.
        if (requestConfig.getTimeoutMillis() < 10000)
            requestConfig.setTimeoutMillis(10000);
        // The loader is created without keeping a reference to it, and its constructor receives
        // the error reporter directly.
        new InterstitialCacheLoader(activity, requestConfig, 2, adErrorHandler);
    }

    /**
     * 加载缓存激励
     * 配置超时时间时不低于10s
     **/
    public void setRewardVideoCache(AdErrorReporter adErrorHandler) {
        if (requestConfig == null || activity == null) {
            AdLog.info("setRewardVideoCache The incoming parameter is null");
            return;
        }
        // Works only for type 20151021.
        if (adType != 20151021) {
            AdLog.info("setRewardVideoListener The interface is only suitable for motivational video ads");
            return;
        }
        if (requestConfig.getTimeoutMillis() < 10000)
            requestConfig.setTimeoutMillis(10000);
        // Uses the application Context, so the cache loader is not handed the Activity.
        RewardVideoCache cache = new RewardVideoCache(activity.getApplicationContext());
        cache.setMode(2);
        cache.loadAds(requestConfig, adErrorHandler);
    }

    /**
     * 设置激励视频广告回调监听器。
     * 仅适用于激励视频类型，其他类型调用该方法无效。
     *
     * @param rewardVideoListener 激励视频事件回调
     */
    public void setRewardVideoListener(AdListener2 rewardVideoListener) {
        if (adType != 20151021) {
            AdLog.error("setRewardVideoListener接口只适用于激励视频广告");
            return;
        }

        // 如果传入监听器不为空，并且当前还没有设置过，则注册监听器
        if (rewardVideoListener != null && this.rewardVideoListener == null) {
            // Only the first non-null listener registers and triggers loading; later calls, or a
            // null argument, do nothing.
            this.rewardVideoListener = rewardVideoListener;
            loadAdIfValid();
        }
    }

    /**
     * 设置广告生命周期事件回调监听器。
     * 适用于非激励视频类型的广告请求。
     *
     * @param listener 广告生命周期事件监听器
     */
    public void setListener(AdViewListener listener) {
        // 如果广告类型为激励视频，则禁止通过此接口注册通用监听器
        if (adType == 20151021) {
            // Views of type 20151021 refuse this listener, but a listener given to the constructor
            // still hears the rejection.
            AdLog.error("setListener接口不适用于激励视频广告");
            if (this.listener != null) {
                this.listener.onAdFailed("setListener接口不适用于激励视频广告");
            }
            return;
        }

        // 如果传入监听器不为空，并且当前尚未设置过，则注册
        if (listener != null && this.listener == null) {
            // For type 20151019, a missing container fails the request after the listener has been
            // registered. A later setListener is then a no-op, so loadAdIfValid must be called
            // once a container is set.
            this.listener = listener;

            // 如果是开屏广告，必须先设置广告容器，否则通知失败
            if (adType == 20151019
                    && (requestConfig == null || requestConfig.getAdContainer() == null)) {
                this.listener.onAdFailed("开屏广告需要先调用setAdContainer()设置容器");
                return;
            }
            loadAdIfValid();
        }
    }

    /**
     * 在广告 ID 为空时，主动通知上层监听器。
     */
    public final void notifyAppIdEmpty() {
        // Posts to the main thread, so callbacks arrive there whichever thread found the error.
        AdThreadPool.postToMain(new Runnable() {
            @Override
            public void run() {
                // After at most one listener is notified, both are dropped. This stops further
                // callbacks to them and lets setListener or setRewardVideoListener register again
                // and retry.
                try {
                    // 通知广告生命周期监听器（如 AdViewListener）
                    if (getListener(AdView.this) != null) {
                        getListener(AdView.this).onAdFailed("40003 error：The application ID is empty");
                    }
                    // 若为激励视频监听器，也需通知
                    else if (getRewardListener(AdView.this) != null) {
                        getRewardListener(AdView.this).onAdFailed("40003 error：The application ID is empty");
                    }

                    // 清除监听器引用，防止后续重复通知
                    assignListener(AdView.this, null);
                    assignRewardListener(AdView.this, null);
                } catch (Exception e) {
                    AdLog.errorThrowable(e);
                }
            }
        });
    }

}
