/*
 * Wraps one ad of a chosen kind in a RelativeLayout. The constructor maps the CAdType value to a
 * splash, native banner, reward video or interstitial object and passes this view to it. Later
 * calls such as showVideoAd, showInterstialAd and onDestroyAd switch on the same adType. Static
 * setters write SDK-wide switches into other classes, and preLoad stores the application context
 * that the log-stop task and setFileProviderAuthority read. The view also records touch positions
 * and times, sizes itself in setLayoutParams, and starts or stops the banner refresh from the
 * window visibility callback on a main-thread handler.
 */
package com.open.ad.cloooud.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.open.ad.cloooud.api.listener.CAdViewListener;
import com.open.ad.cloooud.api.listener.COaidProvider;
import com.open.ad.cloooud.api.listener.CRewardVideoListener;
import com.open.ad.cloooud.api.listener.CVideoPlayListener;
import com.open.ad.cloooud.view.CRewardVideoActivity;
import com.open.ad.polyunion.NativeBannerAd;
import com.open.ad.polyunion.LogWriter;
import com.open.ad.polyunion.SplashAdView;
import com.open.ad.polyunion.AdUtil;
import com.open.ad.polyunion.DeviceIdUtils;
import com.open.ad.polyunion.InterstitialAdView;
import com.open.ad.polyunion.RewardVideoView;

import ad.core.AdCacheCleaner;
import ad.core.AdLogger;
import ad.core.AdReportUtil;
import ad.core.AdConfig;
import ad.core.SdkConfig2;
import ad.core.StringQueue;

import options.SdkOptions;

import java.text.SimpleDateFormat;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 广告展示View
 */
public final class CAdView extends RelativeLayout {
    /**
     * Set here at field initialisation and set again in the constructor, so it holds the
     * construction time.
     */
    public long startTime = System.currentTimeMillis();

    /**
     * banner默认高度与宽度之比
     */
    public static final float HEIGHT_FACTOR = 0.15f;

    //弹窗广告展示方式
    public static final int INTERSTIALAD_SHOW_TYPE1 = 1;
    public static final int INTERSTIALAD_SHOW_TYPE2 = 2;
    public static final int INTERSTIALAD_SHOW_TYPE3 = 3;

    public static final int NATIVEINTERSTIALAD_TYPE_ONLYPICTURE1 = 100;
    public static final int NATIVEINTERSTIALAD_TYPE_ONLYPICTURE2 = 101;
    public static final int NATIVEINTERSTIALAD_TYPE_ONLYPICTURE3 = 102;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED1 = 103;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED2 = 104;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED3 = 105;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED4 = 106;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED5 = 107;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED6 = 108;
    public static final int NATIVEINTERSTIALAD_TYPE_BANNER = 109;

    public static final int REQUEST_SCREENORIENTATION_PORTRAIT = 0;
    public static final int REQUEST_SCREENORIENTATION_LANDSCAPE = 1;

    /**
     * Holds CAdType.getValue(); the values 3, 4, 6 and 7 select the splash, reward video,
     * interstitial and native banner objects in the constructor and in every later switch.
     */
    public int adType;
    public CAdViewListener listener;
    public CVideoPlayListener videoListener;

    /**
     * The constructor creates at most one of these four, chosen by adType; the others stay null,
     * which is why the setters below null-check each one.
     */
    public InterstitialAdView popupAd;
    public RewardVideoView videoAd;
    public SplashAdView splashAd;
    public NativeBannerAd bannerAd;

    public static final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public Context context;

    public int bannerWidth = 0;
    public int bannerMaxHeight = 0; //banner最大高度。如果大于该值，按该值处理
    public boolean initialized = true;
    public String placementId;

    /**
     * -1 when built through the five-argument constructor.
     */
    public int cur_ori = -1;

    public static Context appContext;

    /**
     * Filled by dispatchTouchEvent in view-relative coordinates; getAbsoluteCoord serialises them.
     */
    public double mDownX, mDownY, mUpX, mUpY;

    /**
     * Epoch milliseconds from the last ACTION_DOWN and ACTION_UP; both start at 0.
     */
    public long touchDownTime, touchUpTime;

    public static boolean canClose;

    /**
     * Before the first ACTION_UP, touchUpTime is still 0, so the result is negative once a down
     * has been seen.
     */
    public long getClickDuration() {
        return touchUpTime - touchDownTime;
    }

    /**
     * Applied after the aspect-based height in setLayoutParams but before the bannerMaxHeight
     * clamp, so the cap still wins.
     */
    public int bannerFixedHeight = 0; //banner固定高度。如果大于0，按该值处理
    public static boolean logSwitch;

    public static String getProxyPackName() {
        return packName;
    }

    /**
     * Delegates with cur_ori = -1.
     */
    public CAdView(Context ctx, CAdType adType, String placementId, int width, int height) {
        this(ctx, adType, placementId, -1, width, height);
    }

    /**
     * True only for a reward video view whose video object exists and reports ready.
     */
    public boolean isVideoAdOk() {
        if (this.adType == 4 && videoAd != null) {
            return videoAd.isReady();
        }
        return false;
    }

    /**
     * Coordinates are truncated to int and stored as strings, e.g. mDownX 12.7 becomes "12"; on a
     * JSON error an empty string is returned instead.
     */
    public String getAbsoluteCoord() {

        JSONObject json = new JSONObject();

        String result;

        try {

            json.put("down_x", String.valueOf((int) mDownX));
            json.put("down_y", String.valueOf((int) mDownY));
            json.put("up_x", String.valueOf((int) mUpX));
            json.put("up_y", String.valueOf((int) mUpY));

            result = json.toString();

        } catch (Exception e) {
            result = "";
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only the action value is switched on. Other actions and pointer events leave the
        // recorded values untouched, and the event is always passed on to the parent dispatch.
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                touchDownTime = System.currentTimeMillis();
                AdLogger.debug("down X= " + mDownX + "    down Y = " + mDownY);
                break;
            case MotionEvent.ACTION_UP:
                mUpX = ev.getX();
                mUpY = ev.getY();
                touchUpTime = System.currentTimeMillis();
                AdLogger.debug("up X= " + mUpX + "    up Y = " + mUpY);

                break;

        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置不同类型请求对应的请求数量
     */
    public static void setAdCapacity(String adType, int capacity) {
        // These static setters forward to AdReportUtil and swallow any exception after logging it.
        try {
            AdReportUtil.setCapacity(adType, capacity);
        } catch (Exception e) {
            AdLogger.error(e);
        }
    }

    public static void setAdSize(String adType, int width, int height) {
        try {
            AdReportUtil.setSize(adType, width, height);
        } catch (Exception e) {
            AdLogger.error(e);
        }
    }

    /**
     * 设置不同类型到 adSize
     */
    public static void setAdType(String adType, int adSize) {
        try {
            AdReportUtil.setAdType(adType, adSize);
        } catch (Exception e) {
            AdLogger.error(e);
        }
    }

    public CAdView(Context ctx, CAdType adType, String placementId, int cur_ori, int width, int height) {
        super(ctx);

        this.context = ctx;

        this.startTime = System.currentTimeMillis();

        this.adType = adType.getValue();
        this.cur_ori = cur_ori;
        this.placementId = placementId;

        // Runs before the ad object is built, so any constructor-created ad sees this initial cap.
        this.bannerMaxHeight = DeviceIdUtils.getCachedDisplayMetrics(ctx).heightPixels * 0;

        // Starts with a no-op listener so that callbacks never hit null; setListener replaces it
        // for every type except reward video.
        this.listener = new CAdViewListener() {
            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onAdReady(AdConfig aInfo) {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(String s) {

            }

            @Override
            public void onAdClick(String s) {

            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onAdSwitch() {

            }

            @Override
            public void onPlayCompleted() {

            }
        };
        AdLogger.alert("adSize==" + this.adType);
        switch (this.adType) {
            case 3:
                try {
                    splashAd = new SplashAdView(ctx, this, placementId, width, height);
                } catch (Exception e) {
                    AdLogger.error(e);
                }
                break;
            case 7:
                try {
                    bannerAd = new NativeBannerAd(ctx, this, placementId, width, height);
                } catch (Exception e) {
                    AdLogger.error(e);
                }
                break;
            case 4:
                try {
                    // The cast requires an Activity. With a plain Context the ClassCastException
                    // is caught and logged, and videoAd stays null, so the later show and ready
                    // calls silently do nothing.
                    videoAd = new RewardVideoView((Activity) ctx, this, placementId, width, height);
                } catch (Exception e) {
                    AdLogger.error(e);
                }
                break;

            case 6:
                try {
                    // Same Activity requirement as the reward video case; on failure popupAd stays
                    // null.
                    popupAd = new InterstitialAdView((Activity) ctx, this, placementId, width, height);
                } catch (Exception e) {
                    AdLogger.error(e);
                }
                break;
            default:
                break;
        }
        this.requestFocus();
        this.setEnabled(true);
    }

    public void setVideoListener(CVideoPlayListener ecpmListener) {
        this.videoListener = ecpmListener;
    }

    public CVideoPlayListener getVideoListener() {

        // When no listener is set, a new no-op instance is returned on each call rather than
        // stored.
        return videoListener == null ? new CVideoPlayListener() {
            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onVideoPlayEnd() {

            }


            @Override
            public void onVideoPlayPause() {

            }

            @Override
            public void onVideoError() {

            }
        } : videoListener;
    }

    /**
     * Returns null unless this is a native banner view with its banner object built.
     */
    public RelativeLayout getBannerTotalView() {
        if (adType == 7 && bannerAd != null) {
            return bannerAd.buildBannerLayout();
        } else {
            return null;
        }
    }

    public Context getMyContext() {
        // Falls back to the View's own context if the stored one is null.
        return context == null ? getContext() : context;
    }

    /**
     * Sized from the processor count, e.g. 8 cores give a core pool of 9, a maximum of 17, a
     * 10-second idle timeout and a queue of 256 tasks.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    public static final ThreadPoolExecutor MTHREADPOOL = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            10L,
            TimeUnit.SECONDS,
            new LinkedBlockingDeque<Runnable>(256));

    /**
     * Static and shared by every instance; onDestroyAd clears its whole queue, which affects
     * callbacks posted by any CAdView.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    public static Runnable removeWriteQueue = new Runnable() {

        @Override
        public void run() {
            try {
                // Stops the log writer only when both the writer's own queue and the shared
                // StringQueue are empty.
                if (LogWriter.getInstance(appContext).isQueueEmpty() && StringQueue.getInstance().isEmpty()) {

                    LogWriter.getInstance(appContext).stop();
                } else {

                    static_handler.postDelayed(this, 1000 * 5);
                    static_handler.removeCallbacks(this);
                }
            } catch (Exception e) {
                AdLogger.error(e);
            }
        }
    };

    /**
     * Returns the window visibility cached by onWindowVisibilityChanged, which starts as INVISIBLE
     * until the first callback, not the View's own visibility flag.
     */
    @Override
    public int getVisibility() {
        return visibility;
    }

    /**
     * 预加载
     */
    public static void preLoad(Context ctx) {
        preLoad(ctx, null);
    }

    public static void preLoad(Context ctx, COaidProvider oaidProvider) {
        preLoad(ctx, "", "", null, oaidProvider);
    }

    /**
     * The application context is stored before DeviceIdUtils.init uses it. If getting it throws,
     * the error is logged and initialisation continues with whatever appContext already held.
     */
    public static void preLoad(final Context ctx, final String ua, String channel, SdkOptions opts, COaidProvider oaidProvider) {

        try {

            AdLogger.warn("preLoad init");

            appContext = ctx.getApplicationContext();

            initAppContext(appContext);

        } catch (Exception e) {

            AdLogger.error(e);
        }

        DeviceIdUtils.init(appContext, opts, oaidProvider);
        DeviceIdUtils.setUserAgent(ua);
        DeviceIdUtils.setChannel(channel);
    }

    /**
     * Resolves and saves the user agent, then hands the same context to the reporter.
     */
    public static void initAppContext(Context ctx) {
        setUa(ctx);
        com.open.ad.polyunion.AdReporter.appContext = ctx;
    }

    public static String packName = "com.open.ad";

    public int visibility = INVISIBLE;

    /**
     * These static setters change global flags in other classes, so they affect every ad created
     * afterwards.
     */
    public static void setAllowedNetworkType(int... types) {
        AdUtil.sceneTypes = types;
    }

    public static void setShowDownDialog(boolean enable) {
        AdUtil.enabled = enable;
    }

    public static void setLogSwitch(boolean enable) {
        logSwitch = enable;
    }

    public static void setIsDebug(boolean debug) {
        SdkConfig2.debugEnabled = debug;
    }

    public static void setLogLevel(int levelValue) {
        SdkConfig2.minLevel = levelValue;
    }

    public static void setBannerClose(boolean bool) {
        canClose = bool;
    }

    public static Handler static_handler = new Handler(Looper.getMainLooper());

    @Override
    public void setLayoutParams(final ViewGroup.LayoutParams params) {

        AdLogger.debugValues("AdView.setLayoutParams", params.width, params.height, getWidth(), getHeight());

        // Uses cached display metrics; only the screen width feeds the banner sizing below.
        DisplayMetrics dm3 = DeviceIdUtils.getCachedDisplayMetrics(context);
        int width = dm3.widthPixels;
        int height = dm3.heightPixels;
        AdLogger.debug("screen width=   " + width);

        switch (adType) {

            // Banner-style sizing. Width is the screen width unless bannerWidth is set, and height
            // comes from the placement's stored aspect ratio or else HEIGHT_FACTOR. Example: a
            // width of 1080 with a stored 800x120 placement gives a factor of 0.15 and a height of
            // 162, and so does the fallback 1080 * 0.15.
            case 1:

                int w = width;
                if (bannerWidth > 0) {
                    w = bannerWidth;
                }

                int bannerHeight;

                JSONObject adInfo = AdReportUtil.adInfoMap.get(placementId);
                if (adInfo != null) {
                    // Defaults of 800 and 120 apply when the stored JSON lacks either key.
                    int adw = adInfo.optInt("width", 800);
                    int adh = adInfo.optInt("height", 120);
                    float factor = (float) adh / (float) adw;
                    bannerHeight = (int) (w * factor);
                } else {
                    bannerHeight = (int) (w * HEIGHT_FACTOR);
                }

                if (bannerFixedHeight > 0) {
                    bannerHeight = bannerFixedHeight;
                }

                // The cap applies only when positive. For example, a fixed height of 200 with a
                // max of 150 ends at 150.
                if (bannerMaxHeight > 0 && bannerHeight > bannerMaxHeight) {
                    bannerHeight = bannerMaxHeight;
                }

                params.width = w;
                params.height = bannerHeight;
                AdLogger.debug("set banner width=   " + w + "   height=   " + bannerHeight);
                break;

            case 4:

                // Reward video fills its parent regardless of the requested size.
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.height = RelativeLayout.LayoutParams.MATCH_PARENT;

                break;
        }
        // Called after the adjustments so that the modified params are what the parent layout
        // receives.
        super.setLayoutParams(params);
    }

    /**
     * Per-instance main-thread handler, used to schedule the banner's refreshTask.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 仅AdSize.Banner类型可用此方法
     */
    public void refreshBannerNow() {
        // Only logs; no refresh is performed here.
        AdLogger.alert("仅AdSize.Banner 广告类型使用");
    }

    public void setBannerWidth(int width) {
        this.bannerWidth = width;
    }

    /**
     * Despite the parameter name, this sets the fixed height, not the cap.
     */
    public void setBannerWidthHeight(int width, int maxHeight) {
        this.bannerWidth = width;
        this.bannerFixedHeight = maxHeight;
    }

    /**
     * Sets the cap used in setLayoutParams; compare setBannerWidthHeight, which sets the fixed
     * height.
     */
    public void setBannerWidth(int width, int maxHeight) {
        this.bannerWidth = width;
        this.bannerMaxHeight = maxHeight;
    }

    /**
     * 仅AdSize.Banner 广告类型使用
     */
    public void setBannerInterval(int interval) {
        AdLogger.alert("仅AdSize.Banner 广告类型使用");
    }

    public static void setShowRewardVideoDialog(boolean enable) {

        CRewardVideoActivity.showDialog = enable;
    }

    public void setShowDownLoadDialog(boolean canShow) {

        if (splashAd != null) {

            splashAd.setShowDownLoadDialog(canShow);
        }

        if (popupAd != null) {

            popupAd.setShowDownLoadDialog(canShow);
        }

        if (videoAd != null) {

            videoAd.setShowDownLoadDialog(canShow);
        }
    }

    /**
     * -1 when this view holds no splash ad.
     */
    public int getSplashAdMaterialType() {
        if (splashAd != null) {
            return splashAd.getAdMaterialType();
        }
        return -1;
    }

    /**
     * 设置 视频图片广告倒计时
     *
     * @param total 小于等于0 不显示倒计时
     */
    public static void setInterstialAdCountDown(int total) {
        // Values of 0 or less only hide the countdown and leave the previous default seconds in
        // place.
        if (total > 0) {
            InterstitialAdView.defaultCountdownSeconds = total;
            InterstitialAdView.showCountdown = true;
        } else {
            InterstitialAdView.showCountdown = false;
        }
    }

    public void setVoiceOn(boolean enable) {
        if (videoAd != null) {
            videoAd.setVoiceOn(enable);
        }
    }

    /**
     * Handler callbacks are cleared before the ad object is torn down, so that no pending task
     * runs against a destroyed ad. Splash and interstitial references are nulled afterwards, while
     * banner and video references are kept.
     */
    public void onDestroyAd() {

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        switch (adType) {

            case 3:
                if (splashAd != null) {
                    splashAd.destroy();
                    splashAd = null;
                }
                break;
            case 7:
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                break;
            case 4:
                if (videoAd != null) {
                    videoAd.release();
                }
                break;
            case 6:
                if (popupAd != null) {
                    popupAd.destroy();
                    popupAd = null;
                }
                break;
            default:
                break;

        }
    }

    /**
     * Type 8 matches no ad object created in the constructor and does nothing; every other type
     * only logs.
     */
    public void setSmallClose(boolean orientation) {

        switch (adType) {

            case 8:


                break;

            default:
                AdLogger.alert("only AdSize.NativeInterstial can use this method");
                break;
        }
    }

    /**
     * Forwarded to whichever of the splash, interstitial or video objects exists; a banner has no
     * shake setting here.
     */
    public void setShakeEnable(boolean enable) {
        if (splashAd != null) {
            splashAd.setShakeEnable(enable);
        }
        if (popupAd != null) {
            popupAd.setShakeEnable(enable);
        }
        if (videoAd != null) {
            videoAd.setShakeEnable(enable);
        }
    }

    public void setShakeLevel(int level) {
        if (splashAd != null) {
            splashAd.setShakeLevel(level);
        }
        if (popupAd != null) {
            popupAd.setShakeLevel(level);
        }
        if (videoAd != null) {
            videoAd.setShakeLevel(level);
        }
    }

    public void showVideoAd() {
        if (this.adType == 4 && videoAd != null) {
            videoAd.play();
        }
    }

    /**
     * Ignored until preLoad has stored appContext.
     */
    public static void setFileProviderAuthority(String authority) {
        if (appContext != null) {
            AdCacheCleaner.setFileProviderAuthority(appContext, authority);
        }
    }

    /**
     * Reward video views keep their current listener and only log, directing callers to
     * setRewardVideoListener.
     */
    public void setListener(CAdViewListener curListener) {
        if (adType == 4) {
            AdLogger.alert("You should invoke method:\"setRewardVideoListener(RewardVideoListener rewardVideoListener)\"");
        } else {
            this.listener = curListener;
        }
    }

    public int rewardOrientation = REQUEST_SCREENORIENTATION_PORTRAIT;
    public CRewardVideoListener rewardVideoListener;

    public CRewardVideoListener getRewardListener() {
        // When no reward listener is set, a new no-op instance is returned on each call.
        return rewardVideoListener == null ? new CRewardVideoListener() {
            @Override
            public void onAdReady(AdConfig adConfig) {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(String s) {

            }

            @Override
            public void onAdClick(String s) {

            }

            @Override
            public void onAdDismiss() {

            }

            @Override
            public void onPlayCompleted() {

            }

            @Override
            public void onAdSkip() {

            }
        } : rewardVideoListener;
    }

    public CAdViewListener getListener() {
        return listener;
    }

    /**
     * REQUEST_SCREENORIENTATION_PORTRAIT = 0; 竖屏
     * REQUEST_SCREENORIENTATION_LANDSCAPE = 1; 横屏
     * @param ori
     */
    public void setRewardVideoOrientation(int ori) {
        // Only 0 or 1 is accepted. Any other value returns without changing the stored orientation
        // or forwarding it.
        if (ori == REQUEST_SCREENORIENTATION_PORTRAIT || ori == REQUEST_SCREENORIENTATION_LANDSCAPE) {
            this.rewardOrientation = ori;
        } else {
            return;
        }

        // The value is stored even when videoAd is absent, but it is forwarded only to an existing
        // reward video.
        if (this.adType == 4 && videoAd != null) {
            videoAd.setRewardVideoOrientation(ori);
        }
    }

    public void setRewardVideoListener(CRewardVideoListener rewardVideoListener) {
        if (this.adType == 4) {
            this.rewardVideoListener = rewardVideoListener;
        } else {
            AdLogger.alert("setRewardVideoListener error!!!");
        }

    }

    /**
     * Shows the interstitial inline after resetting its timer; callers of any other type get only
     * a log line.
     */
    public void showInterstialAd() {
        if (this.adType == 6) {
            try {
                if (popupAd != null) {
                    popupAd.updateResetTime();
                    popupAd.showInline(true, 2);

                } else {
                    AdLogger.debug("other type can't show()");
                }
            } catch (Exception e) {
                AdLogger.error(e);
            }
        } else {
            AdLogger.alert("only AdSize.InterstitialAd can use this method");
        }
    }

    public void showInterstialAdByPopup(int scale) {
        if (this.adType != 6) {
            AdLogger.alert("only AdSize.InterstitialAd can use this method");
            return;
        }
        // Scale must be positive and is clamped to 3, e.g. 5 becomes 3, before the timer reset and
        // popup show.
        if (scale <= 0) {
            AdLogger.alert("the method parameter must > 0");
            return;
        } else if (scale > 3) {
            scale = 3;
        }
        try {
            if (popupAd != null) {
                popupAd.updateResetTime();
                popupAd.showPopup(true, scale);
            } else {
                AdLogger.alert("other type can't show()");
            }
        } catch (Exception e) {
            AdLogger.error(e);
        }
    }

    public void closePopAds() {
        try {
            if (popupAd != null) {
                // A popup-mode interstitial is dismissed, while an inline one is closed.
                if (popupAd.popupMode) {
                    popupAd.dismiss(false);
                } else {
                    popupAd.close();
                }
            }
        } catch (Exception e) {
            AdLogger.error(e);
        }
    }

    public void closeSplashAd() {
        if (splashAd != null) {
            // Delegates to the splash object's delayed dismiss; nothing happens if there is no
            // splash.
            splashAd.dismissDelayed();
        }
    }

    private static void setUa(final Context ctx) {
        initUserAgent(ctx);
    }

    public static void initUserAgent(Context ctx) {
        String userAgent = "";
        try {
            // Reads the WebView default user agent. If that throws, it falls back to the JVM
            // http.agent property, and whichever value results is saved.
            userAgent = WebSettings.getDefaultUserAgent(ctx);
        } catch (Exception e) {
            AdLogger.error(e);
            userAgent = System.getProperty("http.agent");
        }
        AdUtil.saveUserAgent(ctx, userAgent);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // Cached first so that getVisibility and the check below see the new value.
        this.visibility = visibility;

        super.onWindowVisibilityChanged(visibility);
        // 必须调用，不然visibility不是发生变化的那个值
        if (adType == 7) {
            // When the window becomes visible, any pending banner refresh is replaced by one
            // delayed RESUME_DELAY_TIME ms, but only while the banner's errorCount is below 3. Any
            // other visibility cancels the pending refresh.
            if (bannerAd != null) {
                if (this.visibility == VISIBLE) {
                    if (mHandler != null && bannerAd.errorCount < 3) {
                        mHandler.removeCallbacks(bannerAd.refreshTask);
                        mHandler.postDelayed(bannerAd.refreshTask, RESUME_DELAY_TIME);
                    }
                } else {
                    if (mHandler != null) {
                        mHandler.removeCallbacks(bannerAd.refreshTask);
                    }
                }
            }
        }
    }

    /**
     * Delay in milliseconds before the banner refresh resumes after the window becomes visible.
     */
    private static final int RESUME_DELAY_TIME = 200;

    /**
     * No-op hooks; video pause and resume are not acted on in this class.
     */
    public void onVideoPause() {
    }

    public void onVideoResume() {
    }
}
