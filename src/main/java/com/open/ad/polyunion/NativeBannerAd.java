/*
 * Shows a banner ad inside a CAdView and keeps reloading it. The constructor submits
 * bidRequestTask to CAdView.MTHREADPOOL, which fetches one bid, keeps it as the pending ad and
 * downloads its image into imageBitmap. refreshTask runs on adView.mHandler and polls that field:
 * when an image is there, it shows it in one of the two layouts made by buildBannerLayout,
 * promotes the pending ad, token and cache to current, and reschedules itself; otherwise it starts
 * a request or waits longer. setupTouchAndTracking attaches an exposure tracker that reports the
 * impression, and a touch listener whose coordinates go into the click report built by
 * onBannerClick. The pool thread and the main thread share plain fields plus the adPending and
 * requesting flags, and refreshTask uses views that exist only once buildBannerLayout has run.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.open.ad.R;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;

import ad.core.AdConfig;
import ad.core.AdExtraInfo;
import ad.core.AdLogger;
import ad.core.AdReportUtil;
import ad.core.HttpClientHolder;
import ad.core.SdkConfig2;
import ad.core.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeBannerAd {
    public CAdView adView;
    public Context context;

    /**
     * Banner size for the bid request, passed through AdUtil.dpToPx before the call.
     */
    public int bidWidth;
    public int bidHeight;
    /**
     * Times of the last ACTION_UP and ACTION_DOWN on the shown banner; their difference goes into
     * the click report as the press duration.
     */
    public long upTime;
    public long downTime;
    /**
     * Token of the ad on screen. It is copied from pendingBidToken only when refreshTask displays
     * a new image, so reports use the token of what the user sees.
     */
    public String bidToken;
    public ImageView backgroundView; //背景图
    /**
     * Content text of the latest response, shown as the title in the wide layout or as the
     * description in the tall one.
     */
    public String adContent = "";
    //添加banner广告的相关元素
    public String advertiserName;//广告公司名称
    /**
     * Ad whose event URLs feed impression and click reports. The first response sets it directly;
     * after that it changes only when refreshTask displays pendingAd's image.
     */
    public BidResponse.BidAd currentAd;
    public ViewExposureTracker visibilityTracker;
    public LinearLayout bannerContainer;
    public String title;//标题
    public String description;//描述信息
    public String subtitle;//副标题
    public String actionText;//操作行动文案
    public RelativeLayout clickLayout;
    public RelativeLayout textLayout;
    public ImageView iconView;
    public RelativeLayout.LayoutParams imageParams;
    public RelativeLayout.LayoutParams containerParams;
    public TextView descriptionView;
    public ImageView adLabelIcon, closeButton;
    public int screenSize;
    public int bannerHeight;
    public int bannerWidth;
    public RelativeLayout rootLayout;
    public String landingUrl;
    /**
     * When a new response arrives, the old value moves to prevReceiveTime, so onBannerClick can
     * still measure against the response of the ad that is still on screen.
     */
    public long receiveTime; //响应时间
    public long prevReceiveTime; //上次的响应时间
    public ImageView bannerCloseButton;//关闭banner按钮
    public RelativeLayout contentLayout;
    /**
     * Set when refreshTask displays an image; onBannerClick subtracts a receive time from it.
     */
    public long lastTimestamp; //上次刷新时间
    public LinearLayout bannerRow;

    public View bannerView;
    /**
     * Stays true until a request returns a bid. While it is true, the response becomes currentAd
     * at once, onAdReady is still due, and clicks during a pending request are ignored.
     */
    public boolean firstLoad = true;
    public String slotId;
    public int adType;
    /**
     * Handoff between threads: bidRequestTask writes it on the pool thread, and refreshTask reads
     * and clears it. A non-null value means an image is waiting to be shown.
     */
    public Bitmap imageBitmap;
    /**
     * Size of the image area in the wide layout, set in buildBannerLayout. Wide images are scaled
     * to exactly this size.
     */
    public int bannerInnerHeight;
    public int bannerInnerWidth;
    public TextView titleView;
    /**
     * Failed requests in a row. Any response that carries a bid resets it to 0, and refreshTask
     * gives up once it reaches AdReportUtil.retryLimit.
     */
    public int errorCount = 0;
    /**
     * Delay in ms before the next refreshTask pass. It doubles after each pass that shows nothing
     * and returns to 2000 after a display or when the screen wakes.
     */
    public int refreshIntervalMs = 2000;
    // 控制图*请求并发
    public AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Each time refreshTask starts a new request, this takes the trackingArray of the previous
     * response.
     */
    public JSONArray fallbackTrackArray = new JSONArray();
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Poll loop. Each pass either shows a downloaded image and waits 28 s, or starts a request if
     * none is pending and polls again with a doubling delay.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            try {
                // A non-null bitmap means bidRequestTask has finished a download, so this pass
                // displays it. Otherwise the pass only decides whether to request and when to run
                // again.
                if (imageBitmap != null) {
                    // The height/width ratio picks the layout. For example, an 800x120 image gives
                    // 0.15, which uses the wide layout; a 300x200 image gives 0.667, which uses
                    // the tall one.
                    float ratio = (float) imageBitmap.getHeight() / (float) imageBitmap.getWidth();
                    View tmpRootView;
                    if (ratio < 0.2f) {
                        //显示上方的
                        bannerRow.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.VISIBLE);
                        bannerCloseButton.setVisibility(View.VISIBLE);
                        clickLayout.setVisibility(View.INVISIBLE);
                        // Scaled to exactly the inner banner size, ignoring the image's own ratio,
                        // then rounded with a 5dp radius (15 px at density 3).
                        imageBitmap = Bitmap.createScaledBitmap(imageBitmap, bannerInnerWidth, bannerInnerHeight, true);
                        //绘制背景图
                        int radius = (int) (DeviceIdUtils.getCachedDisplayMetrics(adView.getMyContext()).density * 5f);
                        imageBitmap = AdUtil.toRoundedBitmap(imageBitmap, radius);
                        backgroundView.setImageBitmap(imageBitmap);
                        if (titleView != null) {
                            titleView.setText(adContent);
                        }
                        // The root chosen here gets the background, the exposure tracking and the
                        // touch listener.
                        tmpRootView = bannerContainer;
                    } else {
                        //显示下边的
                        clickLayout.setVisibility(View.VISIBLE);
                        textLayout.setVisibility(View.VISIBLE);
                        closeButton.setVisibility(View.VISIBLE);
                        bannerRow.setVisibility(View.INVISIBLE);
                        // Example: density 3 gives imgHeight 210 px. A 300x200 bitmap (ratio
                        // 0.667) then gets imgWidth 315, so the image keeps its aspect ratio at
                        // 70dp tall.
                        float imgHeight = 70f * DeviceIdUtils.getCachedDisplayMetrics(adView.getMyContext()).density;
                        int imgWidth = (int) (imgHeight / ratio);
                        iconView.setImageBitmap(imageBitmap);
                        imageParams.width = imgWidth;
                        // The text area gets the width left after the image and 86.67dp of
                        // spacing, capped at 202dp. Example at density 3 with screenSize 1080 and
                        // imgWidth 315: 1080 − 315 − 260 = 505, which is under the 606 cap.
                        int textWidth = screenSize - (int) imgWidth - (int) (86.67 * DeviceIdUtils.getCachedDisplayMetrics(adView.getMyContext()).density);
                        int maxWidth = (int) (DeviceIdUtils.getCachedDisplayMetrics(adView.getMyContext()).density * 202);
                        if (textWidth > maxWidth) {
                            textWidth = maxWidth;
                        }
                        containerParams.width = textWidth;
                        // Prefers adContent and falls back to bannerText. If both are empty, the
                        // previous text stays.
                        if (descriptionView != null) {
                            if (AdUtil.isNotEmpty(adContent)) {
                                descriptionView.setText(adContent);
                            } else if (AdUtil.isNotEmpty(bannerText)) {
                                descriptionView.setText(bannerText);
                            }
                        }
                        tmpRootView = clickLayout;
                    }
                    //绘制背景
                    tmpRootView.setBackgroundResource(R.drawable.c_union_banner_back);
                    AdLogger.debug("add native banner ad image success!!!");
                    // The pending ad, token and extra data become current only now, so clicks and
                    // impressions match the image that is visible.
                    currentAd = pendingAd;
                    bidToken = pendingBidToken;
                    adCache = pendingCache;
                    setupTouchAndTracking(tmpRootView);
                    lastTimestamp = System.currentTimeMillis();
                    refreshIntervalMs = 2000;
                    // The next pass, and with it the next request, comes 28 s after a display.
                    adView.mHandler.postDelayed(this, 28000);
                    // Clearing adPending lets the next pass start a new request.
                    adPending = false;
                    //避免重复用图
                    imageBitmap = null;
                } else {
                    // While adPending is true, a request is running or its image is waiting, so
                    // this pass only reschedules.
                    if (!adPending) {
                        // Once errorCount reaches the limit, the loop stops and reports failure
                        // code 444 instead of requesting again.
                        if (errorCount < AdReportUtil.retryLimit) {
                            // Requests go out only while the screen is interactive. While it is
                            // off, each pass sets 30 s, so polling stays at about 30 s without any
                            // requests.
                            if (checkScreenInteractive()) {
                                fallbackTrackArray = trackingArray;
                                adPending = true;
                                CAdView.MTHREADPOOL.execute(bidRequestTask);
                                // screenOn is false if an earlier check found the screen off. The
                                // first request after wake-up resets the backoff to 2 s.
                                if (!screenOn) {
                                    refreshIntervalMs = 2000;
                                    screenOn = true;
                                }
                            } else {
                                refreshIntervalMs = 30000;
                            }
                        } else {
                            AdLogger.debug("error counts === nativeBannerErrorCounts === " + AdReportUtil.retryLimit + "  return....! ");
                            adView.mHandler.removeCallbacks(this);
                            adView.getListener().onAdFailed("request failed,error code = 444");
                            return;
                        }
                    }
                    // Removing first keeps at most one queued copy of this runnable on the
                    // handler.
                    adView.mHandler.removeCallbacks(this);
                    adView.mHandler.postDelayed(this, refreshIntervalMs);
                    // Doubling gives gaps of 2, 4, 8, 16 s and so on while a request or download
                    // is still running.
                    refreshIntervalMs *= 2;
                }
            } catch (Throwable e) {
                // An exception thrown before the postDelayed call is only logged, and the loop is
                // then not scheduled again.
                AdLogger.error(e);
            }
        }
    };

    /**
     * Returns PowerManager.isInteractive(). It only ever sets screenOn to false; refreshTask sets
     * it back to true when it next starts a request.
     */
    public final boolean checkScreenInteractive() {
        Context appContext = adView.getMyContext().getApplicationContext();
        PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isInteractive();
        if (!isScreenOn) {
            screenOn = false;
        }
        return isScreenOn;
    }

    /**
     * Set when the tracked view first becomes visible. While it is set, startVisibilityTracking
     * returns at once.
     */
    public AtomicBoolean visibilityReported = new AtomicBoolean(false);
    /**
     * True from the start of a request until its image is shown, or until the request ends without
     * an image. refreshTask starts no request while it is set.
     */
    public boolean adPending;
    public boolean screenOn = true;

    /**
     * Replaces any earlier tracker with one that watches the given view. On its first visible
     * callback it fires the impression URLs and the listener's show callbacks, then releases
     * itself.
     */
    public void startVisibilityTracking(Context context, final View view) {
        try {
            if (visibilityReported.get()) return;
            releaseVisibilityTracker();
            visibilityTracker = new ViewExposureTracker(context.getApplicationContext());
            visibilityTracker.trackView(view, 0, null);
            visibilityTracker.setVisibilityListener(new ViewExposureTracker.VisibilityListener() {
                @Override
                public void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews) {
                    if (visibleViews != null) {
                        try {
                            for (int i = 0; i < visibleViews.size(); i++) {
                                View visibleView = visibleViews.get(i);
                                // Matches only the exact view passed in, compared by reference.
                                if (visibleView == view && visibilityTracker != null) {
                                    visibilityTracker.removeTrackedView(view);
                                    visibilityReported.set(true);
                                    List<String> ctrBuffer = new ArrayList<>();
                                    // Only the URLs of the first event with type 10 are used,
                                    // because of the break.
                                    for (BidResponse.AdEvent event : currentAd.getEventList()) {
                                        if (event.getType() == 10) {
                                            ctrBuffer.addAll(event.getUrlList());
                                            break;
                                        }
                                    }
                                    // The bid token, the ad code and the banner's current pixel
                                    // width and height are passed as macro values.
                                    AdUtil.fireTrackingUrlsWithMacros(NativeBannerAd.this.context, ctrBuffer, bidToken, currentAd.getCode() + "", bannerView.getWidth(), bannerView.getHeight());
                                    // The listener's switch and show callbacks are posted to the
                                    // main thread.
                                    ThreadUtils.runOnMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            adView.getListener().onAdSwitch();
                                            adView.getListener().onAdShow();
                                        }
                                    });
                                    // The tracker is destroyed after the first report, so this
                                    // view produces one impression.
                                    releaseVisibilityTracker();
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Can be called repeatedly; it does nothing when no tracker exists.
     */
    public final void releaseVisibilityTracker() {
        if (visibilityTracker != null) {
            visibilityTracker.destroy();
            visibilityTracker = null;
        }
    }

    public float downX, downY, upX, upY;

    /**
     * Remembers the view for click size and reports, starts exposure tracking on it, and records
     * touch coordinates and times for onBannerClick.
     */
    public final void setupTouchAndTracking(final View bannerView) {
        if (bannerView != null) {
            this.bannerView = bannerView;
            //开启可见性追踪
            startVisibilityTracking(context, bannerView);
            this.bannerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = event.getX();
                            downY = event.getY();
                            downTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_UP:
                            upX = event.getX();
                            upY = event.getY();
                            upTime = System.currentTimeMillis();
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the click listeners set in
                    // buildBannerLayout still fire.
                    return false;
                }
            });
        }
    }

    /**
     * Adds a full-size FIT_XY ImageView to adView to hold wide images, then starts the first
     * request at once.
     */
    public NativeBannerAd(Context context, CAdView adView, String slotId, int bidWidth, int bidHeight) {
        this.context = context;
        this.bidWidth = bidWidth;
        this.bidHeight = bidHeight;
        this.adView = adView;
        this.slotId = slotId;
        if (backgroundView == null) {
            backgroundView = new ImageView(adView.getMyContext());
            backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
            backgroundView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            adView.addView(backgroundView);
        }
        // adPending is set before submitting, so a refreshTask pass that runs meanwhile starts no
        // second request.
        adPending = true;
        CAdView.MTHREADPOOL.execute(bidRequestTask);
    }

    /**
     * Recycles any downloaded but not yet shown bitmap, stops the tracker and the refresh loop,
     * and empties the views. Clearing the field means a later pass finds no image.
     */
    public void destroy() {
        AdLogger.debug("banner view ondestroy");
        if (imageBitmap != null && !imageBitmap.isRecycled()) {
            imageBitmap.recycle(); // 释放Bitmap资源
        }
        imageBitmap = null;
        releaseVisibilityTracker();
        if (adView != null) {
            adView.mHandler.removeCallbacks(refreshTask);
            // This also removes backgroundView, which the constructor added to adView.
            adView.removeAllViews();
        }
        if (bannerRow != null) {
            bannerRow.removeAllViews();
        }
        if (clickLayout != null) {
            clickLayout.removeAllViews();
        }
    }

    /**
     * 用户点*banner，跳转落地页，执行上报
     */
    public void onBannerClick(View view) {
        // Called off the main thread, this prints an error and ends the whole process through
        // System.exit.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            System.err.println("需在UI线程中调用该方法！");
            System.exit(-1);
        }
        // Clicks are ignored while the first request is still pending.
        if (firstLoad && adPending) {
            return;
        }
        if (bannerView == null) return;
        // adCache holds the extra JSON of the displayed ad and is swapped in together with
        // currentAd. Nothing happens when its url is empty.
        JSONObject adInfo = adCache.getExtra();
        if (AdUtil.isNotEmpty(adInfo.optString("url"))) {
            //此处回调
            AdExtraInfo cAdExtra = new AdExtraInfo(bidToken, (int) downX, (int) downY, (int) upX, (int) upY, bannerView.getWidth(), bannerView.getHeight(), upTime - downTime, lastTimestamp - receiveTime > 0 ? lastTimestamp - receiveTime : lastTimestamp - prevReceiveTime);
            List<String> ctrBuffer = new ArrayList<>();
            // Click URLs are type 11 events plus type 104 events with &ishc=1 appended, the same
            // rule bidRequestTask uses for trackingArray.
            for (BidResponse.AdEvent event : currentAd.getEventList()) {
                if (event.getType() == 11) {
                    ctrBuffer.addAll(event.getUrlList());
                } else if (event.getType() == 104) {
                    for (String e : event.getUrlList()) {
                        ctrBuffer.add(e + "&ishc=1");
                    }
                }
            }
            //上报点*
            AdUtil.fireTrackingUrls(context, ctrBuffer, currentAd.getCode() + "", cAdExtra);
            // The URL returned by the action handler is passed on to the listener's onAdClick.
            String targetUrl = AdUtil.handleActionWithTracking(context, adInfo, currentAd.getCode() + "", cAdExtra);
            adView.getListener().onAdClick(targetUrl);
        }
    }

    /**
     * Notifies the listener. If that throws, it tries once more when adView is non-null and logs
     * the error.
     */
    public void dismiss() {
        try {
            adView.getListener().onAdDismissed();
        } catch (Exception e) {
            if (adView != null) {
                adView.getListener().onAdDismissed();
            }
            AdLogger.error(e);
        }
    }

    public String bannerText;
    /**
     * Rebuilt for each response as an array holding one object with the ad id and its impression
     * and click URL lists.
     */
    public JSONArray trackingArray = new JSONArray();
    /**
     * Starts as an empty holder. pendingCache is built on the pool thread for the latest response
     * and moved here when its image is displayed.
     */
    public AdHolder adCache = new AdHolder();
    /**
     * pendingAd and pendingBidToken hold the latest response's ad and token until refreshTask
     * displays its image.
     */
    public BidResponse.BidAd pendingAd;
    public String pendingBidToken;
    public AdHolder pendingCache;
    /**
     * Runs on CAdView.MTHREADPOOL. requesting lets only one request run at a time. A caller that
     * finds it already set clears adPending and returns without touching errorCount.
     */
    public Runnable bidRequestTask = new Runnable() {
        @Override
        public void run() {
            // getAndSet claims the flag atomically, so a second caller returns at once without
            // counting an error.
            if (requesting.getAndSet(true)) {
                adPending = false;
                return;
            }
            try {
                // Blocking network call on the pool thread, with the bid size converted from dp to
                // pixels.
                BidResponse.BidResult adResponse = AdUtil.requestAd(adView.getContext(), SdkConfig2.getAdUrl(), slotId, CAdType.Banner.getValue(), AdUtil.dpToPx(context, bidWidth), AdUtil.dpToPx(context, bidHeight));
                // A null response counts toward the retry limit. The flag is released here because
                // the early return skips the release at the end.
                if (adResponse == null) {
                    adView.getListener().onAdFailed("no ad returned,error_code: bidResponse is null ");
                    errorCount++;
                    adPending = false;
                    //释放并发请求标志
                    requesting.set(false);
                    return;
                }
                if (adResponse.getBidGroup().getBidList().size() > 0) {
                    AdLogger.error("data success");
                    // Only the first bid of the group is used.
                    BidResponse.BidAd adData = adResponse.getBidGroup().getBidList().get(0);
                    pendingAd = adData;
                    // On the first load the ad becomes current at once, so onAdReady below has an
                    // ad before any image is shown.
                    if (firstLoad) currentAd = adData;
                    pendingBidToken = adResponse.getBidToken();
                    // Shifts the old receive time so onBannerClick can fall back to it.
                    prevReceiveTime = receiveTime;
                    receiveTime = System.currentTimeMillis();
                    adType = adData.getAdType();
                    advertiserName = adData.getAdInfo().getName();
                    title = adData.getAdInfo().getTitle();
                    description = adData.getAdInfo().getDescription();
                    subtitle = adData.getAdInfo().getSubtitle();
                    actionText = adData.getAdInfo().getActionText();
                    landingUrl = adData.getAdInfo().getLandingUrl();
                    //判断服务器是否给返回了上报地址
                    trackingArray = new JSONArray();
                    List<String> imp = new ArrayList<>();
                    List<String> click = new ArrayList<>();
                    for (BidResponse.AdEvent event : adData.getEventList()) {
                        if (event.getType() == 10) {
                            imp.addAll(event.getUrlList());
                        } else if (event.getType() == 11) {
                            click.addAll(event.getUrlList());
                        } else if (event.getType() == 104) {
                            for (String e : event.getUrlList()) {
                                click.add(e + "&ishc=1");
                            }
                        }
                    }
                    trackingArray.put(new JSONObject().put("id", adData.getId()).put("impression", new JSONArray(imp)).put("click", new JSONArray(click)));
                    AdLogger.debug("impressionAndClickArray =" + trackingArray.toString());
                    String imgUrl;
                    // Uses the main image URL, then the first entry of the image list, then an
                    // empty string.
                    if (!adData.getImage().getUrl().isEmpty()) {
                        imgUrl = adData.getImage().getUrl();
                    } else if (!adData.getImageList().isEmpty()) {
                        imgUrl = adData.getImageList().get(0).getUrl();
                    } else {
                        imgUrl = "";
                    }
                    // A new holder leaves adCache, used by clicks on the displayed ad, untouched
                    // until refreshTask swaps it in.
                    pendingCache = new AdHolder();
                    pendingCache.buildExtra(adData);
                    // Synchronous download on this thread. A non-null result is what refreshTask
                    // polls for.
                    imageBitmap = AdUtil.fetchBitmap(imgUrl, HttpClientHolder.getClient());
                    adContent = adData.getAdContent();
                    bannerText = adData.getText();
                    // With no image, adPending is cleared so the next pass requests again. With an
                    // image it stays true until refreshTask shows it.
                    if (imageBitmap == null) {
                        adPending = false;
                    }
                    // A response with a bid counts as a success even when its image download
                    // returned null.
                    errorCount = 0;
                } else {
                    adView.getListener().onAdFailed("no ad returned,error_code: BidList is null ");
                    errorCount++;
                    adPending = false;
                }
                // Runs once, after the first request that leaves a current ad. Failed first
                // requests keep firstLoad true, so a later success still sends onAdReady. The flag
                // is cleared on the pool thread.
                if (firstLoad && currentAd != null) {
                    ThreadUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            AdConfig cfg = new AdConfig();
                            cfg.code = currentAd.getCode();
                            cfg.name = currentAd.getImage().getUrl();
                            cfg.url = currentAd.getAdContent();
                            cfg.packageName = currentAd.getText();
                            cfg.description = currentAd.getDescription();
                            cfg.iconUrl = currentAd.getIconUrl();
                            cfg.md5 = currentAd.getMd5();
                            adView.getListener().onAdReady(cfg);
                        }
                    });
                    firstLoad = false;
                }
            } catch (Exception e) {
                // The failure is counted only when adView is non-null; the exception is always
                // logged.
                if (adView != null) {
                    adView.getListener().onAdFailed("no ad returned!!");
                    errorCount++;
                    adPending = false;
                }
                AdLogger.error(e);
            }
            //释放并发请求标志
            requesting.set(false);
        }
    };

    /**
     * Builds both layouts on the first call and returns the same rootLayout on later calls. It
     * also sets screenSize and the inner banner size that refreshTask relies on.
     */
    public RelativeLayout buildBannerLayout() {
        //获取屏幕的宽度,取最小的宽度
        screenSize = DeviceIdUtils.getCachedDisplayMetrics(adView.getMyContext()).widthPixels;
        int heightPixels = DeviceIdUtils.getCachedDisplayMetrics(adView.getMyContext()).heightPixels;
        if (screenSize < heightPixels) {
            screenSize = screenSize;
        } else {
            screenSize = heightPixels;
        }
        float density = DeviceIdUtils.getCachedDisplayMetrics(adView.getMyContext()).density;
        if (rootLayout == null) {
            rootLayout = new RelativeLayout(adView.getMyContext());
            if (clickLayout == null) {
                clickLayout = new RelativeLayout(adView.getMyContext());
                // The tall-image layout is 100.2dp high and sits at the bottom of the root.
                int clickH = (int) (density * 100.2);
                RelativeLayout.LayoutParams clickLayoutParams = new RelativeLayout.LayoutParams(screenSize, clickH);
                clickLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                clickLayout.setLayoutParams(clickLayoutParams);
                iconView = new ImageView(adView.getMyContext());
                // The icon is fixed at 70dp tall; refreshTask sets its width from the image's
                // aspect ratio.
                imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (70f * density));
                imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                imageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                imageParams.setMargins((int) (10.3 * density), (int) (19.67 * density), (int) (24.3 * density), 0);
                iconView.setLayoutParams(imageParams);
                iconView.setId(View.generateViewId());
                clickLayout.addView(iconView);
                textLayout = new RelativeLayout(adView.getMyContext());
                containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, clickH);
                containerParams.setMargins(0, 0, 0, 0);
                // The text area sits right of the icon; refreshTask sets its width for each image.
                containerParams.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
                textLayout.setLayoutParams(containerParams);
                descriptionView = new TextView(adView.getMyContext());
                descriptionView.setLines(2);
                descriptionView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (15f * density));
                descriptionView.setTextColor(Color.parseColor("#242424"));
                descriptionView.setMaxWidth((int) (202f * density));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.setMargins(0, (int) (25.0F * density), 0, 0);
                descriptionView.setLayoutParams(params);
                adLabelIcon = new ImageView(adView.getMyContext());
                adLabelIcon.setImageResource(R.drawable.c_union_adicon2);
                int adW = (int) (32f * density);
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(adW, (int) (18.0F * density));
                params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params2.setMargins(0, 0, 0, (int) (10.3 * density));
                adLabelIcon.setLayoutParams(params2);
                textLayout.addView(descriptionView);
                textLayout.addView(adLabelIcon);
                clickLayout.addView(textLayout);
                closeButton = new ImageView(adView.getMyContext());
                closeButton.setImageResource(R.drawable.c_union_banner_close2);
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(adW, adW);
                params3.setMargins((int) (20f * density), (int) (9.3 * density), 0, 0);
                params3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                closeButton.setLayoutParams(params3);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                clickLayout.addView(closeButton);
                clickLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBannerClick(view);
                    }
                });
                // The text and close button stay hidden until refreshTask shows a tall image.
                textLayout.setVisibility(View.INVISIBLE);
                closeButton.setVisibility(View.INVISIBLE);
            }
            if (bannerRow == null) {
                bannerContainer = new LinearLayout(adView.getMyContext());
                bannerContainer.setOrientation(LinearLayout.VERTICAL);
                // Uses adView.bannerWidth when it is positive, otherwise the screen's short side.
                if (adView.bannerWidth > 0) {
                    bannerWidth = adView.bannerWidth;
                } else {
                    bannerWidth = screenSize;
                }
                // Slot proportions come from AdReportUtil.adInfoMap, defaulting to 800x120 when a
                // key is missing.
                JSONObject json = AdReportUtil.adInfoMap.get(slotId);
                if (json != null) {
                    int w = json.optInt("width", 800);
                    int h = json.optInt("height", 120);
                    // Example at density 2 with bannerWidth 720 and a slot of 800x120: (720 − 50)
                    // × 0.15 = 100.5, giving 100, plus 100 gives bannerHeight 200. The inner image
                    // area is then 670x100, which keeps the slot's ratio.
                    bannerHeight = (int) ((bannerWidth - (int) (density * 25.3)) * (h / (float) w)) + (int) (density * 50);
                } else {
                    // Without slot data, 0.15 is the same ratio as the 800x120 default.
                    bannerHeight = (int) ((bannerWidth - (int) (density * 25.3)) * 0.15f) + (int) (density * 50);
                }
                bannerRow = new LinearLayout(adView.getMyContext());
                int marginBottom = (int) (5.67 * density);
                // The row is taller by marginBottom because the container below uses that value as
                // its top margin.
                RelativeLayout.LayoutParams bannerRowParams = new RelativeLayout.LayoutParams(bannerWidth, bannerHeight + marginBottom);
                bannerRowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bannerRow.setOrientation(LinearLayout.HORIZONTAL);
                bannerRow.setLayoutParams(bannerRowParams);
                LinearLayout.LayoutParams bannerContainerParam = new LinearLayout.LayoutParams(bannerWidth, bannerHeight);
                bannerContainerParam.gravity = Gravity.TOP;
                bannerContainerParam.topMargin = marginBottom;
                bannerContainer.setLayoutParams(bannerContainerParam);
                // The inner area is the banner minus 25.3dp of horizontal space and 50dp of
                // vertical space; refreshTask scales wide images to exactly this size.
                bannerInnerWidth = bannerWidth - (int) (density * 25.3);
                bannerInnerHeight = bannerHeight - (int) (density * 50);
                LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(bannerInnerWidth, bannerInnerHeight);
                viewParams.gravity = Gravity.LEFT;
                viewParams.setMargins((int) (12.67 * density), (int) (20.0f * density), 0, (int) (6.0f * density));
                // adView, which holds backgroundView, is placed inside the container at the inner
                // size.
                adView.setLayoutParams(viewParams);
                bannerContainer.addView(adView);
                contentLayout = new RelativeLayout(adView.getMyContext());
                LinearLayout.LayoutParams textlParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                contentLayout.setLayoutParams(textlParam);
                titleView = new TextView(adView.getMyContext());
                titleView.setSingleLine();
                titleView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (12.0f * density));
                titleView.setTextColor(Color.parseColor("#222222"));
                RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(bannerWidth * 1 / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                titleParams.leftMargin = (int) (12.67 * density);
                titleView.setLayoutParams(titleParams);
                contentLayout.addView(titleView);
                ImageView adFlag = new ImageView(adView.getMyContext());
                RelativeLayout.LayoutParams textLabelParams = new RelativeLayout.LayoutParams((int) (31.67 * density), (int) (18.0F * density));
                textLabelParams.addRule(RelativeLayout.CENTER_VERTICAL);
                textLabelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                textLabelParams.setMargins(0, 0, (int) (12.67 * density), 0);
                adFlag.setImageResource(R.drawable.c_union_cp_ad_txt);
                adFlag.setLayoutParams(textLabelParams);
                contentLayout.addView(adFlag);
                bannerContainer.addView(contentLayout);
                bannerCloseButton = new ImageView(adView.getMyContext());
                bannerCloseButton.setImageResource(R.drawable.c_union_cp_close_banner);
                LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams((int) (30f * density), (int) (30f * density));
                closeParams.gravity = Gravity.TOP;
                // A negative left margin pulls the close button 30dp back over the container's
                // top-right corner.
                closeParams.leftMargin = (int) -(30f * density);
                bannerCloseButton.setLayoutParams(closeParams);
                bannerCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                bannerRow.addView(bannerContainer);
                bannerRow.addView(bannerCloseButton);
                bannerContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBannerClick(v);
                    }
                });
                // The title row and the close button stay hidden until refreshTask shows a wide
                // image.
                contentLayout.setVisibility(View.INVISIBLE);
                bannerCloseButton.setVisibility(View.INVISIBLE);
            }
            // Both layouts are stacked in the root; refreshTask makes the one that fits the
            // current image visible.
            rootLayout.addView(bannerRow);
            rootLayout.addView(clickLayout);
            bannerRow.setVisibility(View.INVISIBLE);
            // The root is screenSize wide and as tall as bannerRow, that is bannerHeight plus
            // marginBottom.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenSize, bannerRow.getLayoutParams().height);
            rootLayout.setLayoutParams(layoutParams);
        }
        return rootLayout;
    }
}
