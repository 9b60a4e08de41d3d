/*
 * Shows a full-screen splash ad inside a host CAdView. The constructor starts a bid request on a
 * pool thread. The first returned ad then has its click runnables built, its image or gif
 * downloaded on that same thread, and a render runnable posted to the main handler. Rendering
 * makes the view visible, adds the ad icon and countdown skip view, and starts exposure tracking.
 * The first visible report fires impression URLs, calls onAdShow, arms shake detection and starts
 * the countdown; the countdown, a skip click or shake/click handling then end in dismissAd,
 * onAdSkip or onAdClick. Fields such as adInfo, bidId, bitmap and the flags are written on the
 * worker thread and read on the main thread, and
 * setShakeEnable/setShakeLevel/setShowDownLoadDialog only take effect if set before the code that
 * reads them runs.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.open.ad.R;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;
import com.open.ad.cloooud.api.CNativeVideoResponse;
import com.open.ad.cloooud.api.CNativeVideoView;
import com.open.ad.cloooud.api.listener.CVideoPlayListener;

import ad.core.AdConfig;
import ad.core.AdExtraInfo;
import ad.core.AdLogger;
import ad.core.AdReportUtil;
import ad.core.GifSupport;
import ad.core.HttpClientHolder;
import ad.core.SdkConfig2;
import ad.core.ThreadUtils;

import app.dsp.AdFetcher;
import app.dsp.SizeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * A RelativeLayout that adds itself to the given CAdView when constructed and stays GONE until a
 * render runnable has image or gif content to show.
 */
public class SplashAdView extends RelativeLayout {
    public TextView skipText;
    public Context context;
    /**
     * Given in dp and converted with AdUtil.dpToPx before being sent in the ad request.
     */
    public int adWidth, adHeight;
    public CAdView adView;
    public String slotId;
    public String bidId;
    public ImageView imageView;
    public ImageView adIconView;
    public CNativeVideoView videoView;
    public CNativeVideoResponse videoResponse;
    public String gifPath;
    /**
     * Taken from the ad material in renderSplashAd and copied into countdown when a video is
     * shown.
     */
    public int duration;
    public GifImageView gifImageView;
    public Bitmap bitmap;
    /**
     * Carries the image, gif and dismiss runnables to the UI thread; destroy clears every pending
     * message on it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public BidResponse.BidAd adInfo;
    /**
     * Filled from the chosen ad by buildExtra in requestRunnable; its extra JSON must contain a
     * non-empty "url" for any click handler to act.
     */
    public AdHolder clickInfo = new AdHolder();
    /**
     * requestTime is stamped right after the bid request returns and showTime when the material is
     * put on screen; their difference is passed into every AdExtraInfo built for a click.
     */
    public long requestTime, showTime;
    public boolean isVideo, voiceOn, showDownloadDialog = true;
    /**
     * materialType stays -1 until renderSplashAd picks a path: 1 for a still image, 2 for a gif. A
     * value of 3 makes requestRunnable skip the text skip view.
     */
    public int materialType = -1, countdown, shakeLevel;
    public LinearLayout bottomLayout;
    public CountDownView skipView;
    public LinearLayout countDownLayout;
    public TextView countDownView;
    public final Button clickButton;
    /**
     * Shared by the image view and the gif view so both fill the whole splash area.
     */
    public final RelativeLayout.LayoutParams fullParams;
    public boolean shakeEnabled;
    /**
     * The displacement reported by the shake detector, kept until the next getAdClickObj call
     * reports it and clears it.
     */
    public float[] shakeData;


    /**
     * Field initializers such as requestRunnable have run before this body, so the pool task
     * started at the end can use them; slotId and the sizes are assigned first because that task
     * reads them.
     */
    public SplashAdView(Context context, CAdView adView, String slotId, int adWidth, int adHeight) {
        super(context);
        this.slotId = slotId;
        this.context = context;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        this.adView = adView;
        this.setBackgroundColor(Color.WHITE);
        // Added first, so later children such as the gif view and the click button draw on top of
        // it.
        imageView = new SafeImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        fullParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(fullParams);
        this.addView(imageView);
        // Must follow the creation of fullParams, because the gif view is added with those same
        // layout params.
        initGifView();
        DisplayMetrics dm = AdUtil.getDisplayMetrics2(this.context);

        float density = dm.density;
        clickButton = new Button(context);
        clickButton.setText("点击前往至第三方应用");
        clickButton.setGravity(Gravity.CENTER);
        clickButton.setBackgroundColor(Color.BLACK);
        clickButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        clickButton.setTextColor(Color.WHITE);
        clickButton.setAlpha(0.4f);
        // Padding is 50dp left/right and 15dp top/bottom; at density 3 that is 150px and 45px.
        clickButton.setPadding((int) (50 * density), (int) (15 * density), (int) (50 * density), (int) (15 * density));
        RelativeLayout.LayoutParams clickParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        clickParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Places the button 100dp above the bottom edge, e.g. 300px at density 3.
        clickParams.setMargins(0, 0, 0, (int) (100 * density));

        clickParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        AdUtil.setRoundedBackground(this.context, clickButton, Color.parseColor("#000000"), 30);
        clickButton.setLayoutParams(clickParams);
        this.addView(clickButton);
        // The network request, material download and listener callbacks all start from here;
        // nothing else triggers loading.
        CAdView.MTHREADPOOL.execute(requestRunnable);
        //隐藏当前view，等到展示时显示
        this.setVisibility(View.GONE);
        // Added as a match-parent child, which is why destroy can detach it with
        // adView.removeAllViews.
        adView.addView(this, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

    }

    /**
     * Builds click info from the host's recorded touch coordinates, size and press duration. A
     * JSON parse failure is logged and null is returned. A missing coordinate key yields an empty
     * string whose Integer.parseInt throws NumberFormatException, which is not caught here and
     * reaches the calling handler's catch.
     */
    private AdExtraInfo getAdClickObj() {
        JSONObject obj;
        AdExtraInfo info = null;
        try {
            obj = new JSONObject(adView.getAbsoluteCoord());
            info = new AdExtraInfo(bidId, Integer.parseInt(obj.optString("down_x")), Integer.parseInt(obj.optString("down_y")),
                    Integer.parseInt(obj.optString("up_x")), Integer.parseInt(obj.optString("up_y")), adView.getWidth(),
                    adView.getHeight(), adView.getClickDuration(), showTime - requestTime);
            // 检查摇一摇触发
            if (shakeTriggered && shakeData != null) {
                info.setShake(true);
                // Each axis is scaled by 100 and truncated, so a displacement of 0.237 is reported
                // as 23.
                info.setShakeX((int) (shakeData[0] * 100));
                info.setShakeY((int) (shakeData[1] * 100));
                info.setShakeZ((int) (shakeData[2] * 100));
                // 摇一摇数据只上报一次
                shakeData = null;
            }
        } catch (JSONException e) {
            AdLogger.debug(e);
        }
        return info;
    }

    /**
     * Clears both handlers first so no queued render, dismiss or tick runnable runs against a
     * torn-down view, then releases the dialog, exposure tracker, shake sensor, child views and
     * bitmap.
     */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        if (downloadDialog != null) {
            // Removing the listener before dismissing keeps onDismiss from reposting skipTicker or
            // resuming the animator during teardown.
            downloadDialog.setOnDismissListener(null);
            downloadDialog.dismiss();
        }
        skipHandler.removeCallbacksAndMessages(null);
        stopExposureTracking();
        if (shakeSensor != null) {
            shakeSensor.unregisterSensor();
            shakeSensor = null;
        }
        if (adView != null) {
            // Removes this view together with the skip view and ad icon, which were added to the
            // container rather than to this view.
            adView.removeAllViews();
            AdLogger.debug("splashad ondestroy parentview  remove all view");
        }
        // The bitmap is recycled only after its view is detached, so the ImageView no longer draws
        // it.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
            AdLogger.debug("splashad ondestroy recycle bitmap!");
        }
        System.gc();
    }

    /**
     * Set once when the tracked view is first reported visible; after that trackExposure returns
     * immediately, so impressions fire at most once per instance.
     */
    public AtomicBoolean exposed = new AtomicBoolean(false);
    /**
     * Guards dismissAd so onAdDismissed is reported once; it is never reset here.
     */
    public boolean dismissed = false;
    public boolean shakeTriggered = false;
    public ShakeDetector shakeSensor;

    /*
     * 如果开发者设置摇一摇，在准备展示广告是需要调用此方法，注册摇一摇监听器
     * */
    public final void startShake() {
        // Called from the exposure callback; does nothing unless setShakeEnable(true) was set
        // before exposure.
        if (!shakeEnabled) return;
        // A detector that has already fired is not rearmed, so one instance yields at most one
        // shake-driven click.
        if (shakeSensor != null && shakeTriggered) return;
        shakeSensor = new ShakeDetector(context, shakeLevel);
        shakeTriggered = false;
        shakeSensor.setShakeListener(new ShakeDetector.ShakeListener() {
            @Override
            public void onShake(boolean shake, float[] displacement) {
                // The sensor can report again before unregistering takes effect, so this flag
                // drops every callback after the first.
                if (shakeTriggered) return;
                shakeTriggered = true;
                // 注销摇一摇监听，避免重复触发
                shakeSensor.unregisterSensor();
                // 记录位移数据
                shakeData = displacement;
                // 摇一摇已被触发，无需继续显示底部引导位
                if (bottomLayout != null) {
                    bottomLayout.setVisibility(View.GONE);
                }
                // Uses the same type-to-action mapping that requestRunnable passes to
                // setInteractionType: type 1 runs clickAction, any other type runs jumpAction,
                // both on the main thread.
                if (adInfo.getType() == 1) {
                    ThreadUtils.runOnMain(clickAction);
                } else {
                    ThreadUtils.runOnMain(jumpAction);
                }
            }
        });
        shakeSensor.registerSensor();
    }

    /**
     * Replaced on each trackExposure call and nulled by stopExposureTracking.
     */
    public ViewExposureTracker visibilityTracker;

    public final void stopExposureTracking() {
        if (visibilityTracker != null) {
            visibilityTracker.destroy();
            visibilityTracker = null;
        }
    }

    /**
     * interactionType 1 keeps the bottom button as the only click target and labels it by
     * clickType; any other value hides the button and makes the whole splash view clickable.
     * requestRunnable always passes 1 with the ad's type as clickType.
     */
    public final void setInteractionType(int interactionType, int clickType, String code) {
        AdLogger.error("setHotAreaAndInteractionType");
        if (interactionType == 1) {
            // clickType 1 gets the third-party-app label used for download-style ads, any other
            // value gets the detail-page label.
            String text = clickType == 1 ? "点击前往至第三方应用" : "点击跳转详情页";
            if (shakeEnabled) {
                // The shake prefix is added only if shakeEnabled is already true when this runs.
                text = "摇一摇或" + text;
            }
            clickButton.setText(text);
            clickButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickType == 1) {
                        ThreadUtils.runOnMain(clickAction);
                    } else {
                        ThreadUtils.runOnMain(jumpAction);
                    }
                }

            });
        } else {
            // Handlers read clickAction and jumpAction at click time, so they must have been built
            // by prepareClickActions before the first click.
            clickButton.setVisibility(GONE);
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickType == 1) {
                        ThreadUtils.runOnMain(clickAction);
                    } else {
                        ThreadUtils.runOnMain(jumpAction);
                    }
                }

            });
        }
    }

    /**
     * Posts at once rather than after a delay, and dismissRunnable reports onAdDismissed without
     * checking or setting the dismissed flag.
     */
    public void dismissDelayed() {
        mainHandler.post(dismissRunnable);
    }

    /**
     * Runs on CAdView.MTHREADPOOL. AdUtil.requestAd, the material download inside renderSplashAd
     * and the view setup steps all execute on this worker thread, one after another.
     */
    public Runnable requestRunnable = new Runnable() {
        @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        @Override
        public void run() {
            try {
                BidResponse.BidResult bidResponse = AdUtil.requestAd(adView.getMyContext().getApplicationContext(), SdkConfig2.getAdUrl(), slotId, CAdType.SplashAd.getValue(), AdUtil.dpToPx(context, adWidth), AdUtil.dpToPx(context, adHeight));
                // Stamped after the request completes, so the show-minus-request interval covers
                // material download and rendering but not the bid round trip.
                requestTime = System.currentTimeMillis();
                if (bidResponse != null) {
                    if (bidResponse.getResult() != null && bidResponse.getResult().getAds().size() > 0) {

                        // Only the first ad is used; the loop always ends with break on its first
                        // pass.
                        for (int i = 0; i < bidResponse.getResult().getAds().size(); i++) {
                            BidResponse.BidAd ad = bidResponse.getResult().getAds().get(i);
                            int adType = ad.getType();
                            String name = ad.getCreative().getName();
                            String version = ad.getCreative().getVersion();
                            String developer = ad.getCreative().getDeveloper();
                            String privacyLink = ad.getCreative().getPrivacyUrl();
                            String permissionLink = ad.getCreative().getPermissionUrl();
                            String icon = ad.getCreative().getIconUrl();
                            // 预处理点击动作
                            prepareClickActions(name, version, developer, privacyLink, permissionLink, icon);
                            setInteractionType(1, adType, ad.getCreative().getClickId());
                            clickInfo.buildExtra(ad);
                            renderSplashAd(ad);
                            // Both init methods post to the main thread, so their views may be
                            // added after the image or gif runnable has already run.
                            if (materialType != 3) {
                                initSkipView(context);
                            }
                            if (shakeEnabled) {
                                initBottomView(context);
                            }
                            break;
                        }

                    } else {
                        // A result with an empty ad list is reported as a failure on the main
                        // thread.
                        ThreadUtils.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                adView.getListener().onAdFailed("no ad returned,error_code: BidList is null ");
                            }
                        });
                    }

                } else {
                    ThreadUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            adView.getListener().onAdFailed("request ad failed,error_code: bidResponse is null ");
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception in the request or in processing the chosen ad ends here with a
                // generic failure message; renderSplashAd catches and reports its own errors.
                if (adView != null) {
                    ThreadUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            adView.getListener().onAdFailed("no ad returned!!");
                        }
                    });
                }
                AdLogger.error(e);

            }
        }
    };

    /**
     * Fires impression tracking once the container becomes visible. On the first visible report,
     * the view is untracked and exposed is set, impression URLs are fired with macros, and the
     * main thread then reports onAdShow, arms the shake detector and starts the skip countdown.
     * All throwables are swallowed, so a tracking failure never reaches the caller.
     */
    public void trackExposure(final Context context, final View view) {
        //实现曝光采集
        try {
            if (exposed.get()) return;

            // Drops any tracker left from an earlier call so only one listener can report this
            // view.
            stopExposureTracking();
            visibilityTracker = new ViewExposureTracker(context.getApplicationContext());
            visibilityTracker.trackView(view, 0, null);
            visibilityTracker.setVisibilityListener(new ViewExposureTracker.VisibilityListener() {
                @Override
                public void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews) {
                    if (visibleViews != null) {
                        try {
                            for (int i = 0; i < visibleViews.size(); i++) {
                                // The visibleViews list may hold other views; only the exact
                                // tracked view counts.
                                if (visibleViews.get(i) == view && visibilityTracker != null) {
                                    visibilityTracker.removeTrackedView(view);
                                    exposed.set(true);
                                    // Impression URLs are fired before onAdShow is posted, so
                                    // trackers are hit even if the listener call later fails.
                                    AdUtil.fireTrackingUrlsWithMacros(SplashAdView.this.context, adInfo.getImpressionUrls(), bidId, "" + adInfo.getId(), adView.getWidth(), adView.getHeight());
                                    ThreadUtils.runOnMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            adView.getListener().onAdShow();
                                            startShake();
                                            try {
                                                // skipView is always created by showAdOverlay, which
                                                // each render runnable calls before trackExposure.
                                                // If the animation throws, the handler-driven
                                                // skipTicker takes over the countdown.
                                                skipView.startAnimation();
                                            } catch (Throwable t) {
                                                skipHandler.post(skipTicker);
                                            }
                                        }
                                    });
                                    // Releases the tracker right after the first exposure; the
                                    // exposed flag blocks any new one.
                                    stopExposureTracking();
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }

            });
        } catch (Throwable ignored) {
        }
    }

    /**
     * Adds overlays to the container: the ad badge only on the first call, since it is cached in
     * adIconView, and a new CountDownView on every call.
     */
    public void showAdOverlay(CAdView adContainer) {
        if (adIconView == null) {
            // If the drawable cannot be decoded, no badge is added and adIconView stays null, so a
            // later call will retry.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.c_union_adicon2);
            if (bitmap != null) {
                adIconView = new ImageView(adContainer.getMyContext());
                adIconView.setClickable(false);
                adIconView.setFocusable(false);
                adIconView.setImageBitmap(bitmap);
                DisplayMetrics dm = DeviceIdUtils.getCachedDisplayMetrics(adContainer.getMyContext());
                float density = dm.density;
                // The badge is 32x18dp at the bottom right with margins of 20dp right and 50dp
                // bottom; at density 2 it is 64x36px.
                RelativeLayout.LayoutParams adIconViewLp = new RelativeLayout.LayoutParams((int) (32f * density), (int) (18f * density));
                adIconViewLp.addRule(ALIGN_PARENT_BOTTOM);
                adIconViewLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                adIconViewLp.setMargins(0, 0, AdReportUtil.dipToPx(adContainer.getContext(), 20f), AdReportUtil.dipToPx(adContainer.getMyContext(), 50f));
                adContainer.addView(adIconView, adIconViewLp);
                AdLogger.debug("splash adicon initialized");
            }
        }
        DisplayMetrics dm = DeviceIdUtils.getCachedDisplayMetrics(context);
        float density = dm.density;
        //添加跳过按钮
        skipView = new CountDownView(adContainer.getMyContext());

        // A 36dp square, 30.5dp from the top and 20dp from the right; at density 3 that is 108px
        // with a top margin of (int) 91.5 = 91px.
        RelativeLayout.LayoutParams linearLp = new RelativeLayout.LayoutParams((int) (36f * density), (int) (36f * density));
        linearLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        linearLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        linearLp.setMargins(0, (int) (30.5 * density), (int) (20 * density), 0);
        adView.addView(skipView, linearLp);
        skipView.setVisibility(View.VISIBLE);
        skipView.setIsJump(true);
        // Countdown end and a tap both go through dismissAd, so whichever happens first reports
        // onAdDismissed and the other is ignored.
        skipView.setAddCountDownListener(() -> onCountdownFinished());
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAd();
            }
        });
    }

    /**
     * Set by prepareClickActions; runs the click flow with tracking, the optional download-info
     * fetch and the download confirmation dialog.
     */
    public Runnable clickAction;

    /**
     * Set by prepareClickActions; runs the click flow that tracks and opens the target without a
     * dialog.
     */
    public Runnable jumpAction;

    /**
     * Runs on the request worker thread. It picks a material URL and reports onAdReady on the main
     * thread, downloads the gif or bitmap synchronously, then posts the matching render runnable.
     * Any exception becomes an onAdFailed carrying the exception's class name.
     */
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public final void renderSplashAd(BidResponse.BidAd ad) {

        try {
            adInfo = ad;
            bidId = ad.getBidId();
            String imgUrl = "";
            // The material URL wins when non-empty; otherwise the first creative's image is used,
            // and with no creatives the URL stays empty and is reported as an error below.
            if (!ad.getMaterial().getUrl().isEmpty()) {
                imgUrl = ad.getMaterial().getUrl();
            } else if (ad.getCreativeCount() > 0) {
                imgUrl = ad.getCreativesList().get(0).getImageUrl();
            }
            ad.getMaterial().preload();
            duration = ad.getMaterial().getDuration();
            // Only type 1 sets isVideo; the flag is read by the video mask click handler.
            if (ad.getType() == 1) {
                isVideo = true;
            }
            final String finalImgUrl = imgUrl;
            AdLogger.error("materialType== " + 2);
            if (AdUtil.isNotEmpty(imgUrl)) {
                // The choice rests only on the ".gif" suffix, so a gif URL followed by a query
                // string takes the bitmap path.
                if (imgUrl.endsWith(".gif")) {
                    // gif素材，使用专用渲染方式
                    if (GifSupport.isAvailable()) {
                        {
                            // onAdReady is posted before the download starts, so a ready callback
                            // can still be followed by an onAdFailed from gifRunnable.
                            ThreadUtils.runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    {
                                        AdConfig config = new AdConfig();
                                        // The config is filled from ad and adInfo, which are the
                                        // same object after the assignment at the top of this
                                        // method.
                                        config.code = ad.getId();
                                        config.name = finalImgUrl;
                                        config.url = ad.getLandingUrl();
                                        config.packageName = ad.getPackageName();
                                        config.description = adInfo.getDescription();
                                        config.iconUrl = adInfo.getIconUrl();
                                        config.md5 = adInfo.getBidId();
                                        adView.getListener().onAdReady(config);
                                    }
                                }
                            });
                        }
                        materialType = 2;
                        // Blocks this worker thread until the file is written; gifRunnable then
                        // checks that the returned path exists.
                        gifPath = AdUtil.downloadGif(context, imgUrl, HttpClientHolder.getGifClient());
                        mainHandler.post(gifRunnable);
                    } else {
                        ThreadUtils.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                // Without the gif library there is no gif view to draw into, so
                                // gif material is reported as failed.
                                adView.getListener().onAdFailed("集成SDK需要依赖gif库，请参考相关接入文档");
                            }
                        });
                    }
                } else {
                    ThreadUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            {
                                AdConfig config = new AdConfig();
                                config.code = ad.getId();
                                config.name = finalImgUrl;
                                config.url = ad.getLandingUrl();
                                config.packageName = ad.getPackageName();
                                config.description = adInfo.getDescription();
                                config.iconUrl = adInfo.getIconUrl();
                                config.md5 = adInfo.getBidId();
                                adView.getListener().onAdReady(config);
                            }
                        }
                    });
                    materialType = 1;
                    // A synchronous download; a null result is not handled here but leads
                    // imageRunnable to report "download img error".
                    bitmap = AdUtil.fetchBitmap(imgUrl, HttpClientHolder.getImageClient());
                    Log.e("cloooud_log", "loadImg run: ");
                    //子线程不能操作主线程UI
                    if (mainHandler != null && imageRunnable != null) {
                        mainHandler.post(imageRunnable);
                    }
                }
            } else {
                // An empty material URL with no usable creative image ends the load here.
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        adView.getListener().onAdFailed("response error:image_url is null");
                    }
                });

            }
        } catch (Exception ex) {
            AdLogger.error(ex);
            ThreadUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    adView.getListener().onAdFailed("renderSplashAd error: " + ex.getClass().getSimpleName());
                }
            });
        }


    }

    /**
     * Builds clickAction and jumpAction over the app details and the shared clickInfo and adInfo.
     * Both collect click tracking URLs from the ad's events: URLs of events with type 11 are taken
     * as they are, and those of type 104 get "&ishc=1" appended. Both do nothing when the extra
     * JSON has no "url".
     */
    public final void prepareClickActions(String name, String version, String developer,
                                          String privacyUrl, String permissionUrl, String iconUrl) {
        clickAction = new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extra = clickInfo.getExtra();
                    // Taken before any network call, so pending shake data is consumed and
                    // attached to this click.
                    AdExtraInfo info = getAdClickObj();
                    if (AdUtil.isNotEmpty(extra.optString("url"))) {
                        List<String> clickUrls = new ArrayList<>();
                        for (BidResponse.AdEvent e : adInfo.getEvents()) {
                            if (e.getType() == 11) {
                                clickUrls.addAll(e.getUrls());
                            } else if (e.getType() == 104) {
                                for (String trigger : e.getUrls()) {
                                    // For example "u?a=1" becomes "u?a=1&ishc=1".
                                    clickUrls.add(trigger + "&ishc=1");
                                }
                            }
                        }
                        // 需要先请求下载地址和点击id
                        if (adInfo.getDownloadType() == 1) {
                            // This makes an HTTP call on a pool thread before any click tracking,
                            // so the tracked info carries the returned click id. On a non-success
                            // response, tracking and the action go ahead without dstlink or
                            // clickid. Tracking and the action then run on the main thread.
                            CAdView.MTHREADPOOL.execute(new Runnable() {
                                @Override
                                public void run() {
                                    String infoUrl = adInfo.getDownloadInfoUrl();
                                    try (Response response = HttpClientHolder.getApiClient().newCall(new Request.Builder().url(infoUrl).build()).execute()) {
                                        if (response.isSuccessful()) {
                                            // A missing "data", "dstlink" or "clickid" throws,
                                            // gets caught below, and the click still completes
                                            // with the extra left as it was.
                                            JSONObject data = new JSONObject(response.body().string()).getJSONObject("data");
                                            String dstLink = data.getString("dstlink");
                                            String clickId = data.getString("clickid");
                                            // The fetched link and click id are written into the
                                            // same extra object that completeClick then passes to
                                            // the action handler and the dialog.
                                            extra.put("appDownLoadUrl", dstLink);
                                            extra.put("gdt_id", clickId);
                                            info.setClickId(clickId);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    ThreadUtils.runOnMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            completeClick(clickUrls, extra, info, name, version, developer, privacyUrl, permissionUrl, iconUrl);
                                        }
                                    });
                                }
                            });
                            // Returning here keeps the direct completeClick below from running a
                            // second time on this path.
                            return;
                        }
                        completeClick(clickUrls, extra, info, name, version, developer, privacyUrl, permissionUrl, iconUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Uses the same click URL collection as clickAction, but gets its action from
        // AdUtil.handleActionWithTracking and never shows the download dialog.
        jumpAction = new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extra = clickInfo.getExtra();
                    if (AdUtil.isNotEmpty(extra.optString("url"))) {
                        List<String> clickUrls = new ArrayList<>();
                        for (BidResponse.AdEvent e : adInfo.getEvents()) {
                            if (e.getType() == 11) {
                                clickUrls.addAll(e.getUrls());
                            } else if (e.getType() == 104) {
                                for (String trigger : e.getUrls()) {
                                    clickUrls.add(trigger + "&ishc=1");
                                }
                            }
                        }
                        // Taken after the URL loop; any shake data is attached and cleared the
                        // same way as in clickAction.
                        AdExtraInfo info = getAdClickObj();
                        AdUtil.fireTrackingUrls(context, clickUrls, "" + adInfo.getId(), info);
                        adView.getListener().onAdClick(AdUtil.handleActionWithTracking(context, extra, "" + adInfo.getId(), info));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Runs on the main thread from both clickAction paths. It fires the click tracking URLs,
     * resolves the action string for onAdClick, then optionally opens the download confirmation
     * dialog, which pauses the skip countdown.
     */
    private void completeClick(List<String> clickUrls, JSONObject extra, AdExtraInfo info, String name, String version,
                               String developer, String privacyUrl, String permissionUrl, String iconUrl) {
        try {
            AdUtil.fireTrackingUrls(context, clickUrls, "" + adInfo.getId(), info);
            String action = AdUtil.handleActionUrl(context, extra, info);
            adView.getListener().onAdClick(action);
            if (showDownloadDialog) {
                showDownloadConfirm(extra, info, name, version, developer, privacyUrl, permissionUrl, iconUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts at 5, is decremented by skipTicker and is reset to 5 by dismissAd.
     */
    public int skipCountdown = 5;

    /**
     * Kept apart from mainHandler so the download dialog can pause the skip tick alone; destroy
     * clears both handlers.
     */
    public Handler skipHandler = new Handler(Looper.getMainLooper());
    /**
     * Each tick decrements before it displays. When posted with no delay at exposure, it shows 4
     * at 0s, 3 at 1s, 2 at 2s and 1 at 3s, then reports dismissal at 4s through dismissAd(), so
     * it is reported once.
     */
    public Runnable skipTicker = new Runnable() {
        @Override
        public void run() {
            // Decrementing before the bound check means a starting value of 1 dismisses on the
            // first tick without ever showing 0.
            skipCountdown--;
            if (skipCountdown <= 0) {
                // 倒计时结束，自动触发跳过
                skipHandler.removeCallbacks(this);
                dismissAd();
                return;
            }
            // skipText is null until initSkipView's main-thread post has run, and stays null when
            // materialType is 3; in both cases the count keeps running without a label.
            if (skipText != null) {
                skipText.setText("跳过 " + skipCountdown);
            }
            // Removing before reposting keeps at most one tick queued, even when the dialog
            // dismissal also posts skipTicker.
            skipHandler.removeCallbacks(this);
            skipHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Reports dismissal straight to the listener; used for video end and for dismissDelayed, and
     * unlike dismissAd it does not touch the dismissed flag.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                adView.getListener().onAdDismissed();
            } catch (Exception ex) {
                AdLogger.error(ex);
            }
        }
    };

    /**
     * Decrements, shows the new value and reposts every second while it is above zero. From
     * countdown 3 it shows "2s", "1s" and "0s" one second apart and then stops.
     */
    public Runnable countDownTicker = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countDownView != null) {
                countDownView.setText(countdown + "s");
            }
            if (countdown > 0) {
                mainHandler.removeCallbacks(this);
                mainHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Runs on the main thread. It cancels any pending dismissal, layers a video view with a
     * transparent mask over this view, binds the video source after layout, shows the duration
     * countdown and overlays, and starts exposure tracking. A null videoResponse is reported as a
     * failure.
     */
    public Runnable videoRunnable = new Runnable() {
        @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        @Override

        public void run() {
            //拉取到素材，取消延时关闭
            mainHandler.removeCallbacks(dismissRunnable);
            if (videoResponse != null) {
                videoView = new CNativeVideoView(context, true);
                RelativeLayout.LayoutParams videoViewLp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                addView(videoView, videoViewLp);
                // Added after the video view so it sits on top and receives every tap instead of
                // the player.
                RelativeLayout mask = new RelativeLayout(context);
                mask.setBackgroundColor(Color.TRANSPARENT);
                addView(mask, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                        .MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                mask.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            JSONObject obj = new JSONObject(adView.getAbsoluteCoord());
                            // Builds the click info directly rather than through getAdClickObj, so
                            // shake data is not attached to video clicks.
                            AdExtraInfo info = new AdExtraInfo(bidId, Integer.parseInt(obj.optString("down_x")), Integer.parseInt(obj.optString("down_y")),
                                    Integer.parseInt(obj.optString("up_x")), Integer.parseInt(obj.optString("up_y")), adView.getWidth(),
                                    adView.getHeight(), adView.getClickDuration(), showTime - requestTime);
                            JSONObject extra = clickInfo.getExtra();
                            if (AdUtil.isNotEmpty(extra.optString("url"))) {
                                List<String> clickUrls = new ArrayList<>();
                                for (BidResponse.AdEvent e : adInfo.getEvents()) {
                                    if (e.getType() == 11) {
                                        clickUrls.addAll(e.getUrls());
                                    } else if (e.getType() == 104) {
                                        for (String trigger : e.getUrls()) {
                                            clickUrls.add(trigger + "&ishc=1");
                                        }
                                    }
                                }
                                AdUtil.fireTrackingUrls(context, clickUrls, adInfo.getId() + "", info);
                                adView.getListener().onAdClick(AdUtil.handleActionWithTracking(context, extra, adInfo.getId() + "", info));
                            }
                            // Only non-video material pauses playback on click.
                            if (!isVideo && videoView != null) {
                                //图片点击后暂停视频，视频点击无需暂停
                                videoView.pauseVideo();
                            }
                        } catch (Exception e) {
                            AdLogger.debug(e);
                        }
                    }


                });
                // Deferred with post so the source is bound after the video view has been attached
                // and laid out.
                videoView.post(new Runnable() {
                    @Override
                    public void run() {
                        //异步初始化播放源
                        videoView.setVideoSource(videoResponse, new CVideoPlayListener() {
                            @Override
                            public void onVideoPlayStart() {
                                if (adView != null) {
                                    adView.getVideoListener().onVideoPlayStart();
                                }
                            }

                            @Override
                            public void onVideoPlayPause() {
                                if (adView != null) {
                                    adView.getVideoListener().onVideoPlayPause();
                                }
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                if (adView != null) {
                                    adView.getVideoListener().onVideoPlayEnd();
                                }
                                // Playback end posts dismissRunnable, which reports dismissal
                                // regardless of the dismissed flag.
                                mainHandler.post(dismissRunnable);
                            }

                            @Override
                            public void onVideoError() {
                                if (adView != null) {
                                    adView.getVideoListener().onVideoError();
                                }
                            }
                        });
                        videoView.setVoiceOn(voiceOn);
                    }
                });
                if (countDownLayout != null) {
                    countDownLayout.setVisibility(View.VISIBLE);
                }
                if (countDownView != null) {
                    countDownView.setText(duration + "s");
                }
                // Seeds countDownTicker with the material duration, matching the "Ns" text set
                // just above.
                countdown = duration;
                showAdOverlay(adView);
                showTime = System.currentTimeMillis();
                trackExposure(context, adView);

            } else {
                adView.getListener().onAdFailed("video file error");
            }
        }
    };

    /**
     * Runs on the main thread after the worker fetched the bitmap. It hides the gif view, shows
     * the image, makes this view visible (it was GONE since construction), adds the overlays,
     * stamps showTime and starts exposure tracking.
     */
    public Runnable imageRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("cloooud_log", "loadImg run: ");
            if (bitmap != null) {
                if (gifImageView != null) {
                    gifImageView.setVisibility(View.INVISIBLE);
                }
                imageView.setImageBitmap(bitmap);
                imageView.setVisibility(View.VISIBLE);
                // Visibility is turned on only here and in gifRunnable, so a failed download
                // leaves the splash hidden.
                SplashAdView.this.setVisibility(View.VISIBLE);
                showAdOverlay(adView);
                showTime = System.currentTimeMillis();
                //在主线程加载图片后进行曝光
                trackExposure(context, adView);
            } else {
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        adView.getListener().onAdFailed("download img error");
                    }
                });
            }

        }
    };


    /**
     * Runs on the main thread after the worker downloaded the gif. It hides the image view,
     * decodes the file into a GifDrawable and shows it, then adds the overlays, stamps showTime
     * and starts exposure tracking. A missing file or any decode error is reported as "download
     * img error".
     */
    public Runnable gifRunnable = new Runnable() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void run() {
            try {
                if (imageView != null) {
                    imageView.setVisibility(View.INVISIBLE);
                }

                // A null gifPath makes the File constructor throw, which lands in the catch below
                // and is reported as a failed download.
                File imgFile = new File(gifPath);
                if (imgFile.exists()) {
                    GifDrawable gifDrawable;
                    gifDrawable = new GifDrawable(gifPath);
                    gifImageView.setImageDrawable(gifDrawable);
                    gifImageView.setVisibility(View.VISIBLE);
                    SplashAdView.this.setVisibility(View.VISIBLE);
                    showAdOverlay(adView);
                    showTime = System.currentTimeMillis();
                    //在主线程中进行曝光
                    trackExposure(context, adView);
                } else {
                    ThreadUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            adView.getListener().onAdFailed("download img error");
                        }
                    });
                }

            } catch (Exception e) {
                AdLogger.error(e);
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        adView.getListener().onAdFailed("download img error");
                    }
                });
            }


        }
    };


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Returns -1 until renderSplashAd has picked the still image (1) or gif (2) path.
     */
    public int getAdMaterialType() {
        return materialType;
    }

    /**
     * Read on the worker thread when the bid response is handled, both for the button label and
     * for adding the shake hint, and again at exposure by startShake; it has to be set before
     * those points to take effect.
     */
    public void setShakeEnable(boolean enable) {
        this.shakeEnabled = enable;
    }

    /**
     * Passed to ShakeDetector when startShake creates the detector at exposure.
     */
    public void setShakeLevel(int level) {
        this.shakeLevel = level;
    }

    /**
     * Read at click time in completeClick, so it can be changed while the ad is on screen.
     */
    public void setShowDownLoadDialog(boolean show) {
        this.showDownloadDialog = show;
    }

    /**
     * Created lazily on the first confirmation and reused for later clicks; destroy detaches its
     * listener and dismisses it.
     */
    public DownloadDialog downloadDialog;

    /**
     * The listener is attached after show(), and the same dialog object is reused across clicks.
     * On dismissal the countdown resumes from where it paused: the skip view's animation at once,
     * the tick one second later.
     */
    public final void showDownloadConfirm(final JSONObject trackingInfo, final AdExtraInfo extraInfo,
                                          final String name, final String version, final String developer,
                                          final String privacyUrl, final String permissionUrl, final String iconUrl) {
        // 暂停计时的倒计时以便弹窗展示时避免超时退出
        skipHandler.removeCallbacks(skipTicker);
        // If the skip view has an animator, it is paused here; otherwise removing skipTicker above
        // is the only pause.
        if (skipView != null && skipView.animator != null) {
            skipView.animator.pause();
        }
        if (downloadDialog == null) {
            downloadDialog = new DownloadDialog(context);
        }
        // The same dialog is reconfigured and shown on each click, replacing the app details and
        // tracking info from the previous one.
        downloadDialog.setAppInfo(name, version, developer, privacyUrl, permissionUrl, iconUrl).setTrackingInfo(trackingInfo, extraInfo).show();
        downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 弹窗关闭后恢复计时倒计时以继续跳过按钮的倒计时逻辑
                if (skipView != null && skipView.animator != null) {
                    skipView.animator.resume();
                } else {
                    // With no animator to resume, the handler tick restarts after one second from
                    // the current skipCountdown value.
                    skipHandler.postDelayed(skipTicker, 1000);
                }
            }
        });

    }

    /**
     * The first call reports onAdDismissed and cancels the skip animation; every later call is a
     * no-op because dismissed is never cleared. Resetting skipCountdown to 5 means a tick queued
     * later would start counting again from 5.
     */
    public final void dismissAd() {
        if (!dismissed && adView != null) {
            dismissed = true;
            adView.getListener().onAdDismissed();
            if (skipView != null) {
                skipView.cancelAnimation();
            }
            skipCountdown = 5;
        }
    }

    /**
     * Posts to the main thread a shake hint view created by ShakeDetector, centered 40dp above the
     * bottom edge. It is added after the click button, so it draws above it, and the shake
     * callback hides it.
     */
    public final void initBottomView(Context context) {
        ThreadUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                float density = DeviceIdUtils.getCachedDisplayMetrics(context).density;
                bottomLayout = ShakeDetector.createShakeView(context);
                RelativeLayout.LayoutParams bottomLp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                bottomLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bottomLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomLp.bottomMargin = (int) (density * 40);
                bottomLayout.setLayoutParams(bottomLp);
                addView(bottomLayout);
            }
        });
    }

    /**
     * Posts to the main thread a hidden "跳过 N" label showing the current skipCountdown; skipTicker
     * keeps its text up to date.
     */
    public final void initSkipView(Context context) {
        if (context == null) return;
        ThreadUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                skipText = new TextView(context);
                skipText.setGravity(Gravity.CENTER);
                skipText.setText("跳过 " + skipCountdown);
                skipText.setTextColor(Color.WHITE);
                skipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                skipText.setGravity(Gravity.CENTER);
                skipText.setPadding(SizeUtil.dpToPx(context, 12), SizeUtil.dpToPx(context, 6), SizeUtil.dpToPx(context, 12), SizeUtil.dpToPx(context, 6));
                AdFetcher.setRoundedBackground(context, skipText);
                skipText.setVisibility(GONE);
                FrameLayout.LayoutParams textLP = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                textLP.gravity = Gravity.TOP | Gravity.RIGHT;
                textLP.setMargins(0, SizeUtil.dpToPx(context, 16), SizeUtil.dpToPx(context, 16), 0);
                skipText.setLayoutParams(textLP);
                if (skipText.getParent() != null) {
                    ViewGroup parent = (ViewGroup) skipText.getParent();

                    parent.removeView(skipText);
                }
                addView(skipText);
                skipText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the label stops the handler tick and reports onAdSkip directly,
                        // without going through dismissAd or setting dismissed.
                        skipHandler.removeCallbacks(skipTicker);
                        adView.getListener().onAdSkip();
                    }
                });
            }
        });
    }

    /**
     * Adds the gif view only when the gif library is present; otherwise gifImageView stays null
     * and renderSplashAd rejects gif material before gifRunnable could use it.
     */
    public final void initGifView() {
        if (GifSupport.isAvailable()) {
            gifImageView = new GifImageView(context);
            gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            addView(gifImageView, fullParams);
        }
    }

    /**
     * Invoked by the skip view's countdown listener, so an animated countdown ends the same way as
     * a tap on the skip view.
     */
    private void onCountdownFinished() {
        dismissAd();
    }
}
