/*
 * Shows one interstitial image ad over an Activity, either added directly to the window's decor
 * view or inside a full-screen PopupWindow, and reports its lifecycle to the CAdView listener.
 * Construction starts an ad request on CAdView's thread pool, which fills currentBid, the app
 * fields and adBitmap; if showInline or showPopup was called in the previous 30 seconds, the ad is
 * shown as soon as it loads. Both show paths build the same three stacked children (bottom bar,
 * image container, lower close button), pick the visible close control from displayMode, fire show
 * tracking and start the countdown. Taps and shakes run primaryClickAction or
 * secondaryClickAction, which pack touch, timing and shake data into an AdExtraInfo for click
 * tracking. close() and dismiss() unregister the shake sensor, stop the countdown and drop the
 * bitmap, so the next show call starts a fresh request.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.open.ad.R;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;

import ad.core.AdConfig;
import ad.core.AdExtraInfo;
import ad.core.AdLogger;
import ad.core.HttpClientHolder;
import ad.core.SdkConfig2;
import ad.core.ThreadUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 插屏广告视图
 * Interstitial Ad View - 管理插屏广告的显示和交互
 */
public class InterstitialAdView extends LinearLayout {

    /**
     * Filled from the first bid's app info in requestAdRunnable and handed through triggerAdClick
     * to processAdClick, which passes them to the download dialog.
     */
    public String adTitle;
    public String productName;
    public String developerName;
    public String appDescription;
    public String permissionsUrl;
    public String privacyUrl;

    // 触摸事件相关
    public double downX, downY;
    /**
     * Down and up coordinates are in this view's own pixel space, written by dispatchTouchEvent;
     * each new gesture overwrites them. They feed the click AdExtraInfo and the coordinate JSON
     * helpers.
     */
    public double upX, upY;
    /**
     * Wall-clock milliseconds of the last down and up; their difference becomes the press duration
     * in AdExtraInfo.
     */
    public long touchDownTime;

    public long touchUpTime;

    // 广告展示时间
    public long showTime;
    /**
     * showTime is stamped when a show path attaches the ad; resetTime only by updateResetTime. The
     * click dwell time is showTime minus whichever of resetTime and requestFinishTime is later.
     */
    public long resetTime;

    // 摇晃检测相关
    public ShakeDetector shakeDetector;
    /**
     * Set by the first shake after initShakeDetector; while true, further shakes are ignored until
     * the detector is built again.
     */
    public boolean shakeTriggered = false;
    /**
     * Readings from the triggering shake; the next click action reports them once and then clears
     * them.
     */
    public float[] shakeValues;
    public boolean shakeEnabled;
    public int shakeLevel;
    public LinearLayout shakeHintLayout;
    /**
     * When false, processAdClick returns after firing tracking and notifying the listener, without
     * opening DownloadDialog.
     */
    public boolean showDownloadDialog = true;

    // 广告交互信息
    public String bidRequestId;
    /**
     * A value of 1 routes taps and shakes to primaryClickAction on the thread pool; any other
     * value routes them to secondaryClickAction on the main thread.
     */
    public int interactionType;

    // 广告请求时间
    public long requestStartTime;
    /**
     * requestFinishTime is set right after requestAd returns, whether or not it produced a result.
     */
    public long requestFinishTime;

    // 上下文和广告位信息
    public Context context;
    public String placementId;
    public int position;
    public int templateType;
    public DisplayMetrics displayMetrics;
    public CAdView adView;

    // 广告数据
    public Bitmap adBitmap;
    /**
     * The bid the view renders and tracks; replaced on each successful request.
     */
    public BidResponse.BidAd currentBid;

    // 广告尺寸
    public int scaledWidth = 0;
    /**
     * Pixel sizes written by adjustSizeForOrientation.
     */
    public int scaledHeight = 0;

    // 显示状态标志
    public boolean popupRequested = false;
    /**
     * popupRequested marks a show call made before the bitmap existed so the loader can replay it;
     * adShown is true from the moment a show path attaches the view until close or dismiss;
     * popupMode selects PopupWindow display and also decides what every close button does.
     */
    public boolean adShown = false;
    public boolean popupMode = false;

    // 其他工具和状态
    public AdHolder clickTracker = new AdHolder();
    /**
     * Guards requestAdRunnable so at most one request is in flight; set on entry and cleared on
     * each return path of the worker task.
     */
    public AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Time of the latest show call; a load finishing within 30 000 ms of it shows the ad
     * automatically.
     */
    public long lastShowRequestTime = 0;
    public ImageView adImageView = null;
    public PopupWindow popupWindow = null;
    public int clickCounter = 0;
    /**
     * Created on the first click that needs it and then reused, refreshed with the latest tracking
     * and app info each time.
     */
    public DownloadDialog adDialog;

    // Runnable相关
    public Runnable requestAdRunnable = new Runnable() {
        @Override
        public void run() {
            // getAndSet returns the previous value, so a trigger arriving while a request runs
            // returns at once. The constructor and both show paths can trigger this runnable.
            if (requesting.getAndSet(true))
                return;
            // The outer runnable may be posted to the main looper by the show paths; the network
            // request itself is handed to the pool here.
            CAdView.MTHREADPOOL.execute(new Runnable() {
                @Override
                public void run() {
                    requestStartTime = System.currentTimeMillis();
                    // The two size arguments are templateType and position converted from dp to
                    // px, in that order.
                    BidResponse.BidResult bidResponse = AdUtil.requestAd(adView.getMyContext().getApplicationContext(),
                            SdkConfig2.getAdUrl(), placementId, CAdType.InterstitialAd.getValue(),
                            AdUtil.dpToPx(getContext(InterstitialAdView.this), getTemplateType(InterstitialAdView.this)),
                            AdUtil.dpToPx(getContext(InterstitialAdView.this), getPosition(InterstitialAdView.this)));
                    // Stamped before the null check, so failed requests record a finish time too.
                    setRequestFinishTime(InterstitialAdView.this, System.currentTimeMillis());
                    try {
                        // A null result reports failure and clears the guard so a later show call
                        // can retry.
                        if (bidResponse == null) {
                            // Error Occurred
                            adView.getListener().onAdFailed("no ad returned,error_code:  bidResponse is null");
                            requesting.set(false);
                            return;
                        } else {
                            // Kept for the show tracking macros and for every AdExtraInfo built on
                            // click.
                            bidRequestId = bidResponse.getBidId();
                        }
                        if (bidResponse.getBidList() != null && bidResponse.getBidList().getItems().size() > 0) {
                            // Ad Loaded
                            for (int i = 0; i < bidResponse.getBidList().getItems().size(); i++) {
                                // Only the first item is used: it sets currentBid, the ad fields
                                // and adBitmap, and the ready callback and the pending-show check
                                // run once.
                                BidResponse.BidAd bid = bidResponse.getBidList().getItems().get(i);
                                currentBid = bid;

                                // 更新广告信息
                                setInteractionType2(InterstitialAdView.this, currentBid.getInteraction().getNumber());
                                setAdTitle(InterstitialAdView.this, currentBid.getAppInfo().getName());
                                setProductName(InterstitialAdView.this, currentBid.getAppInfo().getProductName());
                                setDeveloperName(InterstitialAdView.this, currentBid.getAppInfo().getDeveloperName());
                                setAppDescription(InterstitialAdView.this, currentBid.getAppInfo().getAppDescription());
                                setPermissionsUrl(InterstitialAdView.this, currentBid.getAppInfo().getPermissionsUrl());
                                setPrivacyUrl(InterstitialAdView.this, currentBid.getAppInfo().getPrivacyUrl());
                                clickTracker.buildExtra(currentBid);

                                String imgUrl = "";
                                // Prefers the main image URL, falls back to the first creative's
                                // image, and otherwise passes an empty string to fetchBitmapByUrl.
                                // If no bitmap comes back, getWidth throws and the catch below
                                // reports the failure.
                                if (!currentBid.getMainImage().getUrl().isEmpty()) {
                                    imgUrl = currentBid.getMainImage().getUrl();
                                } else if (currentBid.getCreativeCount() > 0) {
                                    imgUrl = currentBid.getCreativesList().get(0).getImageUrl();
                                }
                                adBitmap = AdUtil.fetchBitmapByUrl(imgUrl);
                                int originalWidth = adBitmap.getWidth();
                                int originalHeight = adBitmap.getHeight();
                                // Computes scaledWidth and scaledHeight for the current
                                // orientation before the matrix below reads them.
                                adjustSize(InterstitialAdView.this, adView.getMyContext(), adBitmap);

                                // 矩阵被重置，位图按原尺寸复制
                                Matrix scaleMatrix = new Matrix();
                                scaleMatrix.postScale(scaledWidth / originalWidth,
                                        scaledHeight / originalHeight);
                                scaleMatrix.reset();
                                adBitmap = Bitmap.createBitmap(adBitmap, 0, 0, originalWidth, originalHeight, scaleMatrix, true);

                                // 通知广告已准备好
                                ThreadUtils.runOnMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        AdConfig ad = new AdConfig();
                                        ad.code = currentBid.getCode();
                                        ad.name = currentBid.getMainImage().getUrl();
                                        ad.url = currentBid.getDownloadUrl();
                                        ad.packageName = currentBid.getPackageName();
                                        ad.description = currentBid.getDescription();
                                        ad.iconUrl = currentBid.getIconUrl();
                                        ad.md5 = currentBid.getMd5();
                                        adView.getListener().onAdReady(ad);
                                    }
                                });

                                // 如果请求了显示，30秒内立即显示广告
                                if (popupRequested) {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                long currentTime = System.currentTimeMillis();
                                                // Example: a show call at t=10 000 and a load done
                                                // at t=35 000 gives 25 000 < 30 000, so the ad
                                                // shows; a load at t=45 000 drops the pending
                                                // request instead.
                                                if (currentTime - lastShowRequestTime < 30000) {
                                                    // 显示广告
                                                    if (!popupMode) {
                                                        // showPopup sets popupMode even when it finds no
                                                        // bitmap, so the replay takes the same path the
                                                        // caller asked for.
                                                        showInline(true, getDisplayMode(InterstitialAdView.this));
                                                    } else {
                                                        showPopup(true, getDisplayMode(InterstitialAdView.this));
                                                    }
                                                } else {
                                                    popupRequested = false;
                                                }
                                            } catch (Exception e) {
                                                AdLogger.error(e);
                                            }
                                        }
                                    });
                                }
                                break;
                            }
                        } else {
                            // 没有广告返回
                            adView.getListener().onAdFailed("no ad returned,error_code:  BidList is null");
                            requesting.set(false);
                            return;
                        }
                    } catch (Exception e) {
                        // Any exception while reading the bid, fetching or scaling lands here; the
                        // guard is still cleared after this block.
                        if (adView != null) {
                            adView.getListener().onAdFailed("no ad returned!!" + e.getMessage());
                        }
                        AdLogger.error(e);
                    }
                    requesting.set(false);
                }
            });

        }
    };
    public Runnable primaryClickAction = null;  // 交互类型为1时的点击动作
    public Runnable secondaryClickAction = null;  // 其他交互类型的点击动作
    public int displayMode = 1;  // 显示模式
    public boolean allowRequest = true;  // 是否允许请求

    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on adView.mHandler, first 200 ms after show and then every second. Trace with
            // 5: it displays 5, 4, 3, 2, 1, 0 at 200, 1200 … 5200 ms; after displaying 0 the count
            // drops to -1 and closePopAds is called instead of reposting.
            if (countdownView != null) {
                countdownView.setText(getCountdownSeconds(InterstitialAdView.this) + "秒后自动关闭");
            }
            decrementCountdown(InterstitialAdView.this, 1);
            if (adView != null) {
                if (getCountdownSeconds(InterstitialAdView.this) > -1) {
                    // Removing first keeps a single pending tick even if this runnable was already
                    // queued.
                    adView.mHandler.removeCallbacks(this);
                    adView.mHandler.postDelayed(this, 1000);
                } else {
                    adView.closePopAds();
                }
            }
        }
    };

    public TextView countdownView;
    /**
     * Shared by all instances; close and dismiss restore countdownSeconds to this value for the
     * next show.
     */
    public static int defaultCountdownSeconds = 5;
    /**
     * Static switch that controls both creating the countdown text and scheduling
     * countdownRunnable.
     */
    public static boolean showCountdown;  // 是否显示倒计时视图
    public int countdownSeconds = defaultCountdownSeconds;  // 倒计时值
    /**
     * Last orientation seen by onConfigurationChanged; -1 until the first change.
     */
    public int orientation = -1;  // 屏幕方向
    /**
     * Mirrors onWindowVisibilityChanged and is what the overridden getVisibility returns.
     */
    public int windowVisibility = View.INVISIBLE;  // 窗口可见性
    /**
     * Set while onConfigurationChanged closes the popup for a rebuild, so the dismiss listener
     * does not treat it as a user close.
     */
    public boolean popupDismissing = false;  // 弹窗关闭状态

    /**
     * 构造函数 - 创建插屏广告视图
     *
     * @param activity     当前活动
     * @param adView       广告视图
     * @param placementId  广告位ID
     * @param templateType 模板类型
     * @param position     位置
     */
    public InterstitialAdView(Activity activity, CAdView adView, String placementId, int templateType, int position) {
        super(activity);
        this.context = activity;
        this.placementId = placementId;
        this.position = position;
        this.templateType = templateType;
        this.adView = adView;
        // Starting false means a load that completes before any show call only fires onAdReady.
        this.popupRequested = false;

        // initDisplayMetrics reads adView, so adView must be assigned before this call.
        initDisplayMetrics();
        // 异步请求广告
        CAdView.MTHREADPOOL.execute(requestAdRunnable);
    }

    /**
     * 设置弹窗触摸模式（反射方法）
     *
     * @param popupWindow 弹窗视图
     * @param touchModal  是否触摸模式
     */
    public static void setPopupTouchModal(PopupWindow popupWindow, boolean touchModal) {
        // A null window is ignored.
        if (popupWindow == null) {
            return;
        }
        try {
            // The method is looked up by name with getDeclaredMethod and made accessible; if the
            // lookup or call fails, the stack trace is printed and the popup keeps its default
            // touch-modal setting.
            Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据交互类型设置点击事件
     *
     * @param imageView 图片视图
     */
    private void setInteractionType(View imageView) {
        // Both runnables are created before any listener on this image can run them.
        initClickActions();
        // Type 1 goes to the pool because primaryClickAction may make a blocking HTTP call; other
        // types run on the main thread.
        if (interactionType == 1) {
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CAdView.MTHREADPOOL.execute(primaryClickAction);
                }
            });
        } else {
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThreadUtils.runOnMain(secondaryClickAction);
                }
            });
        }
    }

    /**
     * 创建关闭按钮
     *
     * @param context 上下文
     * @return 关闭按钮视图
     */
    public final ImageView createCloseButton(Context context) {
        // The lower close button: 31 dp square, centered under the image with a 30 dp gap. Inline
        // mode closes and restores window alpha; popup mode dismisses the window and leaves
        // notification to its dismiss listener.
        ImageView closeBtn = new ImageView(context);
        closeBtn.setImageResource(R.drawable.c_union_close_2);
        int closeBtnSize = (int) (31 * displayMetrics.density);
        LinearLayout.LayoutParams lpCloseBtn = new LinearLayout.LayoutParams(closeBtnSize, closeBtnSize);
        lpCloseBtn.gravity = Gravity.CENTER_HORIZONTAL;
        lpCloseBtn.topMargin = (int) (30 * displayMetrics.density);

        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupMode) {
                    dismiss(false);
                } else {
                    close();
                    // The context passed in must be an Activity, or this cast throws on click.
                    resetActivityAlpha(InterstitialAdView.this, (Activity) context);
                }
            }
        });

        closeBtn.setLayoutParams(lpCloseBtn);
        return closeBtn;
    }

    /**
     * 销毁广告视图
     */
    public void destroy() {
        try {
            // Alpha is restored first so a dimmed window recovers even if a later step throws.
            resetWindowAlpha((Activity) context);
            // Stops showInline and showPopup from starting a new request after destruction.
            allowRequest = false;

            // In popup mode dismiss(false) closes the window and its dismiss listener reports the
            // close; inline mode calls close() only when an ad is on screen, so no dismissed
            // callback fires for an ad never shown.
            if (popupMode) {
                dismiss(false);
            } else {
                if (adShown) {
                    close();
                }
            }

            removeAllViews();

            try {
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parent.removeView(this);
                }
            } catch (Exception e1) {
                AdLogger.error(e1);
            }

            // Recycled only here; close and dismiss just drop the reference.
            if (adBitmap != null && !adBitmap.isRecycled()) {
                adBitmap.recycle();
                adBitmap = null;
            }
        } catch (Exception e2) {
            AdLogger.error(e2);
        }
    }

    /**
     * 关闭广告
     */
    public void close() {
        try {
            // Unregistering keeps a shake from triggering a click after the ad is gone.
            if (shakeDetector != null) {
                shakeDetector.unregisterSensor();
            }

            // Cancels pending countdown ticks and restores the starting value for the next show.
            adView.mHandler.removeCallbacks(countdownRunnable);
            countdownSeconds = defaultCountdownSeconds;

            ViewGroup parent = (ViewGroup) getParent();
            // Children are removed so the next show can rebuild them; the view itself is then
            // detached from the decor view.
            removeAllViews();

            if (parent != null) {
                parent.removeView(InterstitialAdView.this);
            }

            // Dropping the bitmap makes the next show call start a fresh request.
            adBitmap = null;
            popupRequested = false;
            adView.getListener().onAdDismissed();
            adShown = false;

            AdLogger.debug("Interstial.onClosed");
        } catch (Exception e) {
            AdLogger.error(e);
        }
    }

    /**
     * 创建图片布局
     *
     * @param ctx      上下文
     * @param closeBtn 关闭按钮
     * @param density  屏幕密度
     * @return 图片布局
     */
    public final FrameLayout createImageLayout(final Context ctx, ImageView closeBtn, float density) {
        // 创建图片容器布局
        FrameLayout imageContainer = new FrameLayout(ctx);
        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        containerLayoutParams.gravity = Gravity.CENTER;
        imageContainer.setLayoutParams(containerLayoutParams);

        // 创建广告图片视图
        adImageView = new ImageView(ctx);
        FrameLayout.LayoutParams imageLayoutParams;
        // Portrait: width is 3/4 of the screen, height keeps the aspect; a 1080 px wide screen and
        // a 600x800 bitmap give 810x1080. Landscape: height is 3/4 of the screen height, width
        // keeps the aspect; 1080 px high and 800x600 give 1080x810.
        if (AdUtil.isPortrait(adView.getMyContext())) {
            int imageWidth = displayMetrics.widthPixels * 3 / 4;
            int imageHeight = adBitmap.getHeight() * imageWidth / adBitmap.getWidth();
            imageLayoutParams = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        } else {
            int imageWidth = displayMetrics.heightPixels * 3 / 4 * adBitmap.getWidth() / adBitmap.getHeight();
            int imageHeight = displayMetrics.heightPixels * 3 / 4;
            imageLayoutParams = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        }

        imageLayoutParams.topMargin = (int) (14 * density);
        // adBitmap is replaced by the scaled thumbnail, so a later rebuild, such as after
        // rotation, scales from this copy rather than the downloaded image.
        adBitmap = AdUtil.extractThumbnail(adBitmap, imageLayoutParams.width, imageLayoutParams.height);
        Bitmap roundedBitmap = AdUtil.toRoundedBitmap(adBitmap, (int) (10 * density));
        adImageView.setImageBitmap(roundedBitmap);
        setInteractionType(adImageView);
        imageContainer.addView(adImageView, imageLayoutParams);

        // 创建广告图标
        ImageView adIcon = new ImageView(ctx);
        adIcon.setImageResource(R.drawable.c_union_adicon2);
        FrameLayout.LayoutParams iconLayoutParams = new FrameLayout.LayoutParams((int) (32 * density), (int) (18 * density));
        iconLayoutParams.rightMargin = (int) (16 * density);
        iconLayoutParams.bottomMargin = (int) (6 * density);
        iconLayoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        adIcon.setLayoutParams(iconLayoutParams);
        imageContainer.addView(adIcon, iconLayoutParams);

        // 添加摇晃提示
        if (shakeEnabled) {
            shakeHintLayout = ShakeDetector.createShakeView(ctx);
            FrameLayout.LayoutParams shakeLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            shakeLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            shakeLayoutParams.bottomMargin = (int) (40 * density);
            shakeHintLayout.setLayoutParams(shakeLayoutParams);
            imageContainer.addView(shakeHintLayout);
            initShakeDetector(ctx);
        }

        // 添加关闭按钮
        if (closeBtn == null) {
            closeBtn = new ImageView(ctx);
        } else if (closeBtn.getParent() != null) {
            ViewGroup parent = (ViewGroup) closeBtn.getParent();
            parent.removeView(closeBtn);
        }

        closeBtn.setImageResource(R.drawable.c_union_lp_close_btn);
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupMode) {
                    dismiss(false);
                } else {
                    close();
                    resetActivityAlpha(InterstitialAdView.this, (Activity) ctx);
                }
            }
        });

        // 30 dp square at the top-end corner, with a left margin of the image width minus 18 dp.
        FrameLayout.LayoutParams closeBtnLayoutParams = new FrameLayout.LayoutParams((int) (30 * density), (int) (30 * density));
        closeBtnLayoutParams.gravity = Gravity.TOP | Gravity.END;
        closeBtnLayoutParams.leftMargin = (int) (imageLayoutParams.width - 18 * density);
        imageContainer.addView(closeBtn, closeBtnLayoutParams);

        return imageContainer;
    }

    /**
     * 分发按键事件
     *
     * @param event 按键事件
     * @return true表示事件已处理，false表示事件未处理
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any back key event, down or up, closes the inline ad and is consumed here without
        // reaching super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            try {
                close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AdLogger.debug("remove ad back key!!!");
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 分发触摸事件
     *
     * @param event 触摸事件
     * @return true表示事件已处理，false表示事件未处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only records; the event still goes to super so children receive their clicks.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                touchDownTime = System.currentTimeMillis();
                AdLogger.debug("chapin ad down X= " + downX + "    down Y = " + downY + "---------down X = " + event.getX() + " down Y = " + event.getY());
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                touchUpTime = System.currentTimeMillis();
                AdLogger.debug("chapin ad up X= " + upX + "    up Y = " + upY + "---------up X = " + event.getX() + " up Y = " + event.getY());
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 创建倒计时和关闭按钮布局
     *
     * @param ctx       上下文
     * @param imageWidth 图片宽度
     * @return 倒计时和关闭按钮布局
     */
    public final LinearLayout createBottomLayout(final Context ctx, int imageWidth) {
        // A row as wide as the image: countdown text on the left and a 31 dp close button at the
        // bottom right. The -7 dp bottom margin pulls the image container below it up by 7 dp.
        LinearLayout bottomLayout = new LinearLayout(ctx);
        LinearLayout.LayoutParams bottomLayoutParams = new LinearLayout.LayoutParams(imageWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomLayoutParams.gravity = Gravity.LEFT;
        bottomLayoutParams.leftMargin = (int) (15 * displayMetrics.density);
        bottomLayoutParams.bottomMargin = (int) (-7 * displayMetrics.density);
        bottomLayout.setLayoutParams(bottomLayoutParams);

        ImageView closeBtn = new ImageView(ctx);
        closeBtn.setImageResource(R.drawable.c_union_close_2);
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupMode) {
                    dismiss(false);
                } else {
                    close();
                    resetActivityAlpha(InterstitialAdView.this, (Activity) ctx);
                }
            }
        });

        int closeBtnSize = (int) (31 * displayMetrics.density);
        LinearLayout.LayoutParams closeBtnLayoutParams = new LinearLayout.LayoutParams(closeBtnSize, closeBtnSize);
        closeBtnLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        closeBtnLayoutParams.bottomMargin = (int) (10 * displayMetrics.density);

        if (showCountdown) {
            countdownView = createCountdownView(ctx);
            // Countdown width is the image width minus the 31 dp button, so the two share the row;
            // at density 3 an 810 px image leaves 810 - 93 = 717 px.
            LinearLayout.LayoutParams countdownLayoutParams = new LinearLayout.LayoutParams(imageWidth - (int) (31 * displayMetrics.density), LinearLayout.LayoutParams.WRAP_CONTENT);
            countdownLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            countdownView.setLayoutParams(countdownLayoutParams);
            bottomLayout.addView(countdownView);
        }

        bottomLayout.addView(closeBtn, closeBtnLayoutParams);
        return bottomLayout;
    }

    /**
     * 初始化显示指标
     */
    public void initDisplayMetrics() {
        try {
            // The object is assigned before the query, so if the window service call fails its
            // fields stay zero rather than the reference being null.
            displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) adView.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        } catch (Exception e) {
            AdLogger.debug(e);
        }
    }

    /**
     * 获取绝对坐标点击位置
     *
     * @return 坐标信息JSON字符串
     */
    public String getAbsoluteCoord() {
        // Values are truncated to ints and stored as strings; an empty string is returned if
        // building the JSON fails.
        JSONObject result = new JSONObject();
        String resultStr = "";
        try {
            result.put("down_x", String.valueOf((int) downX));
            result.put("down_y", String.valueOf((int) downY));
            result.put("up_x", String.valueOf((int) upX));
            result.put("up_y", String.valueOf((int) upY));
            resultStr = result.toString();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return resultStr;
    }

    /**
     * 获取相对坐标点击位置（按千分比）
     *
     * @return 坐标信息JSON字符串
     */
    public String getRelativeCoord() {
        JSONObject result = new JSONObject();
        String resultStr = "";
        try {
            double width = InterstitialAdView.this.getWidth();
            double height = InterstitialAdView.this.getHeight();
            AdLogger.debug("Interstial ad width= " + width + " height= " + height);
            // Scales to per-mille of the view size: width 800 and downX 200 give 200 * 1000/800 =
            // 250. Before layout the size is 0, the ratio is infinite and the int cast yields
            // Integer.MAX_VALUE, or 0 for a zero coordinate since 0 times infinity is NaN.
            double widthRatio = 1000.0 / width;
            result.put("down_x", String.valueOf((int) (downX * widthRatio)));
            double heightRatio = 1000.0 / height;
            result.put("down_y", String.valueOf((int) (downY * heightRatio)));
            result.put("up_x", String.valueOf((int) (upX * widthRatio)));
            result.put("up_y", String.valueOf((int) (upY * heightRatio)));
            resultStr = result.toString();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return resultStr;
    }

    /**
     * 重置窗口透明度
     *
     * @param activity 当前活动
     */
    public final void resetWindowAlpha(Activity activity) {
        // Undoes dimWindow's 0.4 by restoring full alpha; called from the close buttons, the popup
        // dismiss listener and destroy.
        WindowManager.LayoutParams lps = activity.getWindow().getAttributes();
        lps.alpha = 1.0f;
        activity.getWindow().setAttributes(lps);
    }

    /**
     * 初始化摇晃检测器
     *
     * @param ctx 上下文
     */
    public final void initShakeDetector(final Context ctx) {
        // The previous detector is unregistered so a rebuild does not leave two listeners active.
        if (shakeDetector != null) {
            shakeDetector.unregisterSensor();
        }
        shakeDetector = new ShakeDetector(ctx, shakeLevel);

        shakeTriggered = false;
        shakeDetector.setShakeListener(new ShakeDetector.ShakeListener() {
            @Override
            public void onShake(boolean isShaking, float[] values) {
                // Only the first shake counts: the flag, stored readings and unregister all happen
                // before the click, so repeated sensor callbacks do nothing.
                if (isShakeTriggered(InterstitialAdView.this)) {
                    return;
                }
                setShakeTriggered(InterstitialAdView.this, true);

                setShakeValues(InterstitialAdView.this, values);
                getShakeDetector(InterstitialAdView.this).unregisterSensor();
                if (getShakeHintLayout(InterstitialAdView.this) != null) {
                    getShakeHintLayout(InterstitialAdView.this).setVisibility(GONE);
                }

                // Same routing as a tap, chosen by interactionType.
                if (getInteractionType(InterstitialAdView.this) == 1) {
                    CAdView.MTHREADPOOL.execute(primaryClickAction);
                } else {
                    ThreadUtils.runOnMain(secondaryClickAction);
                }
            }
        });
        shakeDetector.registerSensor();
    }

    /**
     * 根据方向调整尺寸
     *
     * @param ctx      上下文
     * @param bmp      位图
     */
    public final void adjustSizeForOrientation(Context ctx, Bitmap bmp) {
        // Sizes are read from the adBitmap field, which requestAdRunnable also passes in as bmp.
        int orientation = ctx.getResources().getConfiguration().orientation;
        int bmpWidth = adBitmap.getWidth();
        int bmpHeight = adBitmap.getHeight();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        double ratio = 0.75;

        // Example: screen 1080x1920, bitmap 500x1000 gives 810x1620; the limit is 1440, so it
        // shrinks to 729x1458 and then 656x1312.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            double targetWidth = screenWidth * ratio;
            scaledWidth = (int) targetWidth;
            scaledHeight = (int) (targetWidth * bmpHeight / bmpWidth);

            while (scaledHeight > (int) (screenHeight * ratio)) {
                scaledWidth = (int) (scaledWidth * 0.9);
                scaledHeight = (int) (scaledHeight * 0.9);
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int maxDim = screenWidth > screenHeight ? screenWidth : screenHeight;
            int minDim = screenWidth < screenHeight ? screenWidth : screenHeight;
            double targetHeight = minDim * ratio;
            scaledHeight = (int) targetHeight;
            scaledWidth = (int) (targetHeight * bmpWidth / bmpHeight);

            while (scaledWidth > (int) (maxDim * ratio)) {
                scaledHeight = (int) (scaledHeight * 0.9);
                scaledWidth = (int) (scaledWidth * 0.9);
            }
        }
    }

    /**
     * 处理广告点击
     *
     * @param tracking     点击追踪数据
     * @param clickInfo    点击坐标信息
     * @param title        广告标题
     * @param product      产品名称
     * @param developer    开发者名称
     * @param description  广告描述
     * @param permissions  权限URL
     * @param privacyUrl   隐私政策URL
     */
    public final void processAdClick(JSONObject tracking, AdExtraInfo clickInfo, String title, String product, String developer, String description, String permissions, String privacyUrl) {
        // Click URLs come from events of type 11 as given and type 104 with "&ishc=1" appended;
        // other event types are skipped.
        List<String> trackingUrls = new ArrayList<String>();
        for (BidResponse.AdEvent event : currentBid.getEvents()) {
            if (event.getEventType() == 11) {
                trackingUrls.addAll(event.getUrls());
            } else if (event.getEventType() == 104) {
                for (String url : event.getUrls()) {
                    trackingUrls.add(url + "&ishc=1");
                }
            }
        }
        // Click tracking fires before the listener is told, with the bid code as a string.
        AdUtil.fireTrackingUrls(context, trackingUrls, currentBid.getCode() + "", clickInfo);

        // handleActionUrl returns the URL reported to onAdClick.
        String targetUrl = AdUtil.handleActionUrl(context, tracking, clickInfo);
        adView.getListener().onAdClick(targetUrl);

        // 显示下载对话框
        if (!showDownloadDialog) {
            return;
        }
        if (adDialog == null) {
            adDialog = new DownloadDialog(context);
        }
        adDialog.setTrackingInfo(tracking, clickInfo).setAppInfo(title, product, developer, description, permissions, privacyUrl);
        adDialog.show();
    }

    /**
     * 配置更改处理
     *
     * @param newConfig 新配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        try {
            // Rebuilds only while the ad image is visible; this checks the ImageView's own
            // visibility, not this view's overridden getVisibility.
            if (adImageView != null && adImageView.getVisibility() == VISIBLE) {
                // Inline: detach and re-add with showRequest false, so no second show callback or
                // show tracking fires.
                if (!popupMode) {
                    ViewGroup parent = (ViewGroup) getParent();
                    removeAllViews();
                    parent.removeView(InterstitialAdView.this);
                    showInline(false, displayMode);
                } else {
                    // popupDismissing stops the dismiss listener from calling dismiss(true), which
                    // would drop the bitmap and report a close; showPopup clears it after the
                    // rebuild.
                    popupDismissing = true;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    removeAllViews();
                    showPopup(false, displayMode);
                }
            }
        } catch (Exception e) {
            AdLogger.error(e);
        }
    }

    /**
     * 捕获back键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // dispatchKeyEvent above returns before calling super for back, so back events dispatched
        // to this view do not reach this branch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            close();
            AdLogger.debug("click back key on normal show");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 窗口可见性变化处理
     *
     * @param visibility 新的可见性
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Stored for the getVisibility override.
        windowVisibility = visibility;
    }

    /**
     * 关闭弹窗
     *
     * @param isClose 是否通知关闭
     */
    public void dismiss(boolean isClose) {
        // isClose true comes from the popup's dismiss listener after the window is already closed,
        // so it only cleans up and notifies. false comes from close buttons and destroy: it closes
        // a shown window and the listener then sends onAdDismissed.
        try {
            if (shakeDetector != null) {
                shakeDetector.unregisterSensor();
            }

            adView.mHandler.removeCallbacks(countdownRunnable);
            countdownSeconds = defaultCountdownSeconds;

            if (popupWindow != null) {
                if (!isClose && adShown) {
                    popupWindow.dismiss();
                }
            }

            adBitmap = null;
            popupRequested = false;

            if (isClose) {
                adView.getListener().onAdDismissed();
            }

            adShown = false;
            // Clearing popupMode makes the close buttons and a pending replay use the inline path
            // until showPopup is called again.
            popupMode = false;
        } catch (Exception e) {
            AdLogger.error(e);
        }
    }

    /**
     * 内联显示广告
     *
     * @param showRequest 是否请求显示
     * @param mode        显示模式
     */
    public boolean showInline(boolean showRequest, int mode) {
        try {
            // showRequest true is a caller's show; false is a rebuild after rotation, which skips
            // the bookkeeping, onAdShow and show tracking.
            if (showRequest) {
                // A repeat show while visible only refreshes the timestamp and reports success.
                if (adShown) {
                    lastShowRequestTime = System.currentTimeMillis();
                    return true;
                }
                // Recorded before the bitmap check so a load finishing within 30 s can replay this
                // call.
                popupRequested = true;
                lastShowRequestTime = System.currentTimeMillis();
            }

            displayMode = mode;
            if (adBitmap != null) {
                this.initDisplayMetrics();
                AdLogger.debug("bitmap != null");
                adShown = true;

                if (showRequest) {
                    adView.getListener().onAdShow();

                    List<String> trackingUrls = new ArrayList<String>();
                    // Only the first type-10 event's URLs are fired, since the loop breaks on it;
                    // both size arguments are three quarters of the screen width.
                    for (BidResponse.AdEvent event : currentBid.getEvents()) {
                        if (event.getEventType() == 10) {
                            trackingUrls.addAll(event.getUrls());
                            break;
                        }
                    }
                    AdUtil.fireTrackingUrlsWithMacros(context, trackingUrls, bidRequestId, currentBid.getCode() + "", displayMetrics.widthPixels * 3 / 4, displayMetrics.widthPixels * 3 / 4);
                }

                // 创建广告视图
                final Context ctx = adView.getMyContext();
                this.setOrientation(LinearLayout.VERTICAL);
                AdLogger.debug("Interstial.addAdImage");
                DisplayMetrics metrics = DeviceIdUtils.getCachedDisplayMetrics(adView.getMyContext());
                float density = metrics.density;

                ImageView closeBtn = new ImageView(ctx);
                // createImageLayout must run first: it creates adImageView, whose layout width
                // sizes the bottom bar.
                final FrameLayout imageLayout = createImageLayout(ctx, closeBtn, density);
                final LinearLayout bottomLayout = createBottomLayout(ctx, adImageView.getLayoutParams().width);
                final ImageView closeButton = createCloseButton(ctx);

                // Adding order sets the vertical stack: bottom bar, image container, lower close
                // button.
                this.addView(bottomLayout);
                this.addView(imageLayout);
                this.addView(closeButton);

                ViewGroup decorView = (ViewGroup) ((Activity) ctx).getWindow().getDecorView();
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;

                this.setFocusable(true);
                this.setFocusableInTouchMode(true);

                // Mode 2 keeps only the close button inside the image container; mode 3 only the
                // lower close button; any other mode, including 1, only the bar's close button,
                // plus the countdown if enabled.
                switch (displayMode) {
                    case 2:
                        bottomLayout.setVisibility(View.GONE);
                        closeButton.setVisibility(View.GONE);
                        break;
                    case 3:
                        bottomLayout.setVisibility(View.GONE);
                        closeBtn.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        closeBtn.setVisibility(View.INVISIBLE);
                        closeButton.setVisibility(View.GONE);
                        break;
                }

                int topMargin = 0;
                // adImageView was created in this call and has not been laid out, so getHeight()
                // returns 0 here. At density 3, mode 1 gives 0 - (0 + 9 + 93)/2 = -51 px and mode
                // 3 gives (0 + 90 + 93)/2 - 0 = 91 px; other modes use 0.
                if (displayMode == 1) {
                    int halfHeight = adImageView.getHeight() / 2;
                    int padding = (int) (3 * displayMetrics.density);
                    int closeBtnHeight = (int) (31 * displayMetrics.density);
                    topMargin = halfHeight - (adImageView.getHeight() + padding + closeBtnHeight) / 2;
                } else if (displayMode == 3) {
                    int statusBarHeight = (int) (30 * displayMetrics.density);
                    int closeBtnHeight = (int) (31 * displayMetrics.density);
                    topMargin = (adImageView.getHeight() + statusBarHeight + closeBtnHeight) / 2 - adImageView.getHeight() / 2;
                }

                lp.topMargin = topMargin;
                // Added straight to the Activity's decor view, centered, above its content.
                decorView.addView(InterstitialAdView.this, lp);

                showTime = System.currentTimeMillis();
                // The first tick is 200 ms after showTime; later ticks follow every second.
                if (showCountdown) {
                    if (adView != null) {
                        adView.mHandler.postDelayed(countdownRunnable, 200);
                    }
                }
                return true;
            } else {
                AdLogger.debug("bitmap == null");
                // With no bitmap, a request starts unless one is running or destroy was called;
                // the loader then shows the ad if this call is still within 30 s.
                if (!requesting.get() && allowRequest) {
                    new Handler(Looper.getMainLooper()).post(requestAdRunnable);
                }
            }
        } catch (Exception e) {
            AdLogger.error(e);
        }
        return false;
    }

    /**
     * 创建倒计时视图
     *
     * @param ctx 上下文
     * @return 倒计时视图
     */
    public TextView createCountdownView(Context ctx) {
        TextView countdownView = null;
        try {
            countdownView = new TextView(ctx);
            countdownView.setText(countdownSeconds + "秒后自动关闭");
            DisplayMetrics metrics = DeviceIdUtils.getCachedDisplayMetrics(ctx);
            // 12 dp expressed in pixels, since the unit is COMPLEX_UNIT_PX; the color is white
            // with alpha 0xCC.
            countdownView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (12 * metrics.density));
            countdownView.setTextColor(0xCCffffff);
        } catch (Exception e) {
            AdLogger.error(e);
        }

        // Null if construction threw.
        return countdownView;
    }

    /**
     * 初始化点击动作
     */
    public final void initClickActions() {
        primaryClickAction = new Runnable() {
            @Override
            public void run() {
                try {
                    // Dwell time example: request finished at 1000 ms, resetTime 0, shown at 4000
                    // ms gives 4000 - 1000 = 3000 ms.
                    final AdExtraInfo clickInfo = new AdExtraInfo(bidRequestId, (int) downX, (int) downY, (int) upX, (int) upY, InterstitialAdView.this.getWidth(), InterstitialAdView.this.getHeight(),
                            getTouchUpTime(InterstitialAdView.this) - getTouchDownTime(InterstitialAdView.this), getShowTime(InterstitialAdView.this) - (getResetTime(InterstitialAdView.this) >= getRequestFinishTime(InterstitialAdView.this) ? getResetTime(InterstitialAdView.this) : getRequestFinishTime(InterstitialAdView.this)));
                    if (isShakeTriggered(InterstitialAdView.this) && getShakeValues(InterstitialAdView.this) != null) {
                        clickInfo.setShakeType(1);
                        // Readings are scaled by 100 and truncated, so 12.345 becomes 1234;
                        // clearing them afterwards keeps a later tap from being reported as a
                        // shake.
                        clickInfo.setShakeX((int) (getShakeValues(InterstitialAdView.this)[0] * 100));
                        clickInfo.setShakeY((int) (getShakeValues(InterstitialAdView.this)[1] * 100));
                        clickInfo.setShakeZ((int) (getShakeValues(InterstitialAdView.this)[2] * 100));
                        setShakeValues(InterstitialAdView.this, null);
                    }

                    final JSONObject tracking = clickTracker.getExtra();
                    // Click type 1 first fetches clickUrl with a blocking execute(), which is
                    // workable because this runnable runs on the pool.
                    if (currentBid.getClickType() == 1) {
                        String url = currentBid.getClickUrl();
                        Request getResLocation = new Request.Builder()
                                .url(url)
                                .build();
                        Response response = HttpClientHolder.getClient().newCall(getResLocation).execute();
                        // On success, data.dstlink and data.clickid from the body are written into
                        // tracking as appDownLoadUrl and gdt_id and the id goes into clickInfo; a
                        // non-success status leaves tracking unchanged. A missing key throws
                        // JSONException and ends the action in the catch.
                        if (response.isSuccessful()) {
                            JSONObject json = new JSONObject(response.body().string());
                            JSONObject data = json.getJSONObject("data");
                            String dstLink = data.getString("dstlink");
                            String clickid = data.getString("clickid");
                            tracking.put("appDownLoadUrl", dstLink);
                            tracking.put("gdt_id", clickid);
                            clickInfo.setClickId(clickid);
                        }
                        response.close();
                    }
                    // Without a non-empty url in tracking nothing further happens, including click
                    // tracking, which processAdClick fires.
                    if (AdUtil.isNotEmpty(tracking.optString("url"))) {
                        ThreadUtils.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    triggerAdClick(InterstitialAdView.this, tracking, clickInfo, getAdTitle(InterstitialAdView.this), getProductName(InterstitialAdView.this), getDeveloperName(InterstitialAdView.this), getAppDescription(InterstitialAdView.this), getPermissionsUrl(InterstitialAdView.this), getPrivacyUrl(InterstitialAdView.this));
                                } catch (Exception e) {
                                    AdLogger.error(e);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    AdLogger.error(e);
                    e.printStackTrace();
                }
            }
        };
        // Runs on the main thread; unlike primaryClickAction it fires click tracking itself even
        // when tracking has no url, skips the clickUrl lookup and never shows DownloadDialog.
        secondaryClickAction = new Runnable() {
            @Override
            public void run() {
                try {
                    AdExtraInfo clickInfo = new AdExtraInfo(bidRequestId, (int) downX, (int) downY, (int) upX, (int) upY, InterstitialAdView.this.getWidth(), InterstitialAdView.this.getHeight(),
                            getTouchUpTime(InterstitialAdView.this) - getTouchDownTime(InterstitialAdView.this), getShowTime(InterstitialAdView.this) - (getResetTime(InterstitialAdView.this) >= getRequestFinishTime(InterstitialAdView.this) ? getResetTime(InterstitialAdView.this) : getRequestFinishTime(InterstitialAdView.this)));
                    if (isShakeTriggered(InterstitialAdView.this) && getShakeValues(InterstitialAdView.this) != null) {
                        clickInfo.setShakeType(1);
                        clickInfo.setShakeX((int) (getShakeValues(InterstitialAdView.this)[0] * 100));
                        clickInfo.setShakeY((int) (getShakeValues(InterstitialAdView.this)[1] * 100));
                        clickInfo.setShakeZ((int) (getShakeValues(InterstitialAdView.this)[2] * 100));
                        setShakeValues(InterstitialAdView.this, null);
                    }

                    JSONObject tracking = clickTracker.getExtra();

                    List<String> trackingUrls = new ArrayList<String>();
                    for (BidResponse.AdEvent event : currentBid.getEvents()) {
                        if (event.getEventType() == 11) {
                            trackingUrls.addAll(event.getUrls());
                        } else if (event.getEventType() == 104) {
                            for (String url : event.getUrls()) {
                                trackingUrls.add(url + "&ishc=1");
                            }
                        }
                    }
                    AdUtil.fireTrackingUrls(getContext(InterstitialAdView.this), trackingUrls, currentBid.getCode() + "", clickInfo);

                    if (AdUtil.isNotEmpty(tracking.optString("url"))) {
                        // handleActionWithTracking returns the URL passed to onAdClick.
                        final String targetUrl = AdUtil.handleActionWithTracking(getContext(InterstitialAdView.this), tracking, currentBid.getCode() + "", clickInfo);
                        adView.getListener().onAdClick(targetUrl);
                    }
                } catch (Exception e) {
                    AdLogger.error(e);
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 暗化窗口
     *
     * @param activity 当前活动
     */
    public final void dimWindow(Activity activity) {
        // Lowers the Activity window alpha to 0.4 while the popup shows; resetWindowAlpha restores
        // 1.0.
        WindowManager.LayoutParams lps = activity.getWindow().getAttributes();
        lps.alpha = 0.4f;
        activity.getWindow().setAttributes(lps);
    }

    /**
     * 显示弹窗广告
     *
     * @param showRequest 是否请求显示
     * @param mode        显示模式
     */
    public void showPopup(boolean showRequest, int mode) {
        try {
            if (showRequest) {
                if (adShown) {
                    lastShowRequestTime = System.currentTimeMillis();
                    return;
                }
                popupRequested = true;
                lastShowRequestTime = System.currentTimeMillis();
            }

            displayMode = mode;
            // Set before the bitmap check, so if the ad is still loading the replay in
            // requestAdRunnable also uses the popup path.
            popupMode = true;

            if (adBitmap != null) {
                this.initDisplayMetrics();
                AdLogger.debug("bitmap != null");
                adShown = true;

                if (showRequest) {
                    adView.getListener().onAdShow();

                    List<String> trackingUrls = new ArrayList<String>();
                    for (BidResponse.AdEvent event : currentBid.getEvents()) {
                        if (event.getEventType() == 10) {
                            trackingUrls.addAll(event.getUrls());
                            break;
                        }
                    }
                    AdUtil.fireTrackingUrlsWithMacros(context, trackingUrls, bidRequestId, currentBid.getCode() + "", displayMetrics.widthPixels * 3 / 4, displayMetrics.widthPixels * 3 / 4);
                }

                // 创建广告视图
                final Context ctx = adView.getMyContext();
                this.setOrientation(LinearLayout.VERTICAL);
                AdLogger.debug("Interstial.addAdImage");
                DisplayMetrics metrics = DeviceIdUtils.getCachedDisplayMetrics(adView.getMyContext());
                float density = metrics.density;

                ImageView closeBtn = new ImageView(ctx);
                final FrameLayout imageLayout = createImageLayout(ctx, closeBtn, density);
                final LinearLayout bottomLayout = createBottomLayout(ctx, adImageView.getLayoutParams().width);
                final ImageView closeButton = createCloseButton(ctx);

                addView(bottomLayout);
                addView(imageLayout);
                addView(closeButton);

                final Activity activity = (Activity) ctx;
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                dimWindow(activity);

                // Case 1 matches the default branch; the modes mean the same as in showInline.
                switch (displayMode) {
                    case 1:
                        closeBtn.setVisibility(View.INVISIBLE);
                        closeButton.setVisibility(View.GONE);
                        break;
                    case 2:
                        bottomLayout.setVisibility(View.GONE);
                        closeButton.setVisibility(View.GONE);
                        break;
                    case 3:
                        bottomLayout.setVisibility(View.GONE);
                        closeBtn.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        closeBtn.setVisibility(View.INVISIBLE);
                        closeButton.setVisibility(View.GONE);
                        break;
                }

                int topMargin = 0;
                if (displayMode == 1) {
                    int halfHeight = adImageView.getHeight() / 2;
                    int padding = (int) (3 * displayMetrics.density);
                    int closeBtnHeight = (int) (31 * displayMetrics.density);
                    topMargin = halfHeight - (adImageView.getHeight() + padding + closeBtnHeight) / 2;
                } else if (displayMode == 3) {
                    int statusBarHeight = (int) (30 * displayMetrics.density);
                    int closeBtnHeight = (int) (31 * displayMetrics.density);
                    topMargin = (adImageView.getHeight() + statusBarHeight + closeBtnHeight) / 2 - adImageView.getHeight() / 2;
                }

                // The view is centered in a transparent RelativeLayout filling the window;
                // topMargin shifts it as the inline margin does.
                RelativeLayout parentLayout = new RelativeLayout(ctx);
                parentLayout.setBackgroundColor(Color.TRANSPARENT);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                layoutParams.setMargins(0, topMargin, 0, 0);

                this.setLayoutParams(layoutParams);
                // A rebuild after rotation may still have this view attached to the previous
                // wrapper, so it is detached first.
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(this);
                }
                parentLayout.addView(this);

                // MATCH_PARENT in both directions and created focusable by the fourth argument.
                popupWindow = new PopupWindow(parentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                popupWindow.setTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setOutsideTouchable(false);
                // Runs on every window close. Unless a rotation rebuild is in progress,
                // dismiss(true) clears state and sends onAdDismissed; alpha is restored either
                // way.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (!isPopupDismissing(InterstitialAdView.this)) {
                            dismiss(true);
                        }
                        resetActivityAlpha(InterstitialAdView.this, activity);
                    }
                });
                popupWindow.setTouchInterceptor(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning true for ACTION_OUTSIDE consumes touches outside the popup
                        // window; other events pass through to the popup content.
                        return event.getAction() == MotionEvent.ACTION_OUTSIDE;
                    }
                });
                setPopupTouchModal(popupWindow, false);

                // If showAtLocation throws, the error is logged and neither showTime nor the
                // countdown is set, while adShown stays true.
                try {
                    popupWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0);
                    showTime = System.currentTimeMillis();
                    if (showCountdown) {
                        adView.mHandler.postDelayed(countdownRunnable, 200);
                    }
                } catch (Exception e) {
                    AdLogger.error(e);
                }

                // Clears the flag set by onConfigurationChanged once the new window is up.
                popupDismissing = false;
            } else {
                AdLogger.debug("bitmap == null");
                if (!requesting.get() && allowRequest) {
                    new Handler(Looper.getMainLooper()).post(requestAdRunnable);
                }
            }
        } catch (Exception e) {
            AdLogger.error(e);
        }
    }

    // 供内部类使用的静态访问方法

    public static String getPrivacyUrl(InterstitialAdView view) {
        return view.privacyUrl;
    }

    /**
     * Setters in this group store into the view and return the stored value, so a call can be used
     * as an expression.
     */
    public static String setProductName(InterstitialAdView view, String productName) {
        view.productName = productName;
        return productName;
    }

    public static int getDisplayMode(InterstitialAdView view) {
        return view.displayMode;
    }

    public static String setDeveloperName(InterstitialAdView view, String developerName) {
        view.developerName = developerName;
        return developerName;
    }

    public static long getTouchUpTime(InterstitialAdView view) {
        return view.touchUpTime;
    }

    public static String setAppDescription(InterstitialAdView view, String appDescription) {
        view.appDescription = appDescription;
        return appDescription;
    }

    public static long getTouchDownTime(InterstitialAdView view) {
        return view.touchDownTime;
    }

    public static String setPermissionsUrl(InterstitialAdView view, String permissionsUrl) {
        view.permissionsUrl = permissionsUrl;
        return permissionsUrl;
    }

    public static long getShowTime(InterstitialAdView view) {
        return view.showTime;
    }

    public static long getResetTime(InterstitialAdView view) {
        return view.resetTime;
    }

    public static boolean isShakeTriggered(InterstitialAdView view) {
        return view.shakeTriggered;
    }

    public static float[] getShakeValues(InterstitialAdView view) {
        return view.shakeValues;
    }

    public static int getPosition(InterstitialAdView view) {
        return view.position;
    }

    public static boolean isPopupDismissing(InterstitialAdView view) {
        return view.popupDismissing;
    }

    public static int getCountdownSeconds(InterstitialAdView view) {
        return view.countdownSeconds;
    }

    public static ShakeDetector getShakeDetector(InterstitialAdView view) {
        return view.shakeDetector;
    }

    public static LinearLayout getShakeHintLayout(InterstitialAdView view) {
        return view.shakeHintLayout;
    }

    public static long getRequestFinishTime(InterstitialAdView view) {
        return view.requestFinishTime;
    }

    public static int getInteractionType(InterstitialAdView view) {
        return view.interactionType;
    }

    public static String getAdTitle(InterstitialAdView view) {
        return view.adTitle;
    }

    public static String getProductName(InterstitialAdView view) {
        return view.productName;
    }

    public static String getDeveloperName(InterstitialAdView view) {
        return view.developerName;
    }

    public static int decrementCountdown(InterstitialAdView view, int amount) {
        // Subtracts and returns the new count; countdownRunnable calls it with 1 after displaying
        // the old value.
        return view.countdownSeconds -= amount;
    }

    public static String getAppDescription(InterstitialAdView view) {
        return view.appDescription;
    }

    public static long setRequestFinishTime(InterstitialAdView view, long requestFinishTime) {
        view.requestFinishTime = requestFinishTime;
        return requestFinishTime;
    }

    public static String getPermissionsUrl(InterstitialAdView view) {
        return view.permissionsUrl;
    }

    /**
     * Static overload returning the context field set from the constructor's Activity, distinct
     * from View.getContext().
     */
    public static Context getContext(InterstitialAdView view) {
        return view.context;
    }

    public static String setPrivacyUrl(InterstitialAdView view, String privacyUrl) {
        view.privacyUrl = privacyUrl;
        return privacyUrl;
    }

    public static void resetActivityAlpha(InterstitialAdView view, Activity activity) {
        view.resetWindowAlpha(activity);
    }

    public static void adjustSize(InterstitialAdView view, Context ctx, Bitmap bmp) {
        // bmp is passed along, but adjustSizeForOrientation measures the adBitmap field.
        view.adjustSizeForOrientation(ctx, bmp);
    }

    public static void triggerAdClick(InterstitialAdView view, JSONObject tracking, AdExtraInfo clickInfo, String title,
            String product, String developer, String description, String permissions, String privacyUrl) {
        view.processAdClick(tracking, clickInfo, title, product, developer, description, permissions, privacyUrl);
    }

    public static boolean setShakeTriggered(InterstitialAdView view, boolean shakeTriggered) {
        view.shakeTriggered = shakeTriggered;
        return shakeTriggered;
    }

    public static float[] setShakeValues(InterstitialAdView view, float[] shakeValues) {
        view.shakeValues = shakeValues;
        return shakeValues;
    }

    public static int getTemplateType(InterstitialAdView view) {
        return view.templateType;
    }

    public static int setInteractionType2(InterstitialAdView view, int interactionType) {
        view.interactionType = interactionType;
        return interactionType;
    }

    public static String setAdTitle(InterstitialAdView view, String adTitle) {
        view.adTitle = adTitle;
        return adTitle;
    }

    /**
     * 重置时间
     */
    public void updateResetTime() {
        // Once later than requestFinishTime, this becomes the start point for the dwell time
        // reported on click.
        this.resetTime = System.currentTimeMillis();
    }

    /**
     * 获取窗口可见性
     *
     * @return 窗口可见性
     */
    @Override
    public int getVisibility() {
        // Returns the window visibility recorded by onWindowVisibilityChanged, View.INVISIBLE
        // until the first callback, not the value given to setVisibility.
        return windowVisibility;
    }

    /**
     * 设置摇晃启用
     *
     * @param shakeEnable 是否启用摇晃
     */
    public void setShakeEnable(boolean shakeEnable) {
        // Read when the image layout is built, so it must be set before a show call to take
        // effect.
        this.shakeEnabled = shakeEnable;
    }

    /**
     * 设置摇晃等级
     *
     * @param shakeLevel 摇晃等级
     */
    public void setShakeLevel(int shakeLevel) {
        // Passed to the ShakeDetector constructor on the next initShakeDetector.
        this.shakeLevel = shakeLevel;
    }

    /**
     * 设置是否显示下载对话框
     *
     * @param showDownloadDialog 是否显示下载对话框
     */
    public void setShowDownLoadDialog(boolean showDownloadDialog) {
        // Checked on each processAdClick call, so it can change between clicks.
        this.showDownloadDialog = showDownloadDialog;
    }

}
