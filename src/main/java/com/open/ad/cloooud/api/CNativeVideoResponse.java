/*
 * Builds a native ad view from one bid and reports its exposure, clicks, video playback and win
 * notice to tracking URLs. The constructor copies text, image, video and app-download details out
 * of a BidResponse.BidAd. initNativeAdView posts to the main thread, picks a create*View builder
 * by native_type and stores the result in nativeAdView. Each builder calls bindActionButtons and,
 * when shakeEnable is set, ties shake detection to window attach and detach. setAdImpression,
 * given the shown view, starts exposure tracking, records touches for setAdClick, fires the win
 * notice and flushes the AdHolder; prepareVideoSource fetches the video file on a pool thread.
 */
package com.open.ad.cloooud.api;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.open.ad.R;
import com.open.ad.cloooud.api.listener.CNativeVideoActionListener;
import com.open.ad.cloooud.api.listener.NativeListener;
import com.open.ad.cloooud.view.CWebViewActivity;
import com.open.ad.cloooud.view.NativeVideoLayout;
import com.open.ad.polyunion.BidResponse;
import com.open.ad.polyunion.AdHolder;
import com.open.ad.polyunion.AdUtil;
import com.open.ad.polyunion.DownloadDialog;
import com.open.ad.polyunion.ShakeDetector;
import com.open.ad.polyunion.ViewExposureTracker;

import ad.core.AdExtraInfo;
import ad.core.AdFileCache;
import ad.core.AdFileNames;
import ad.core.AdLogger;
import ad.core.AdThreadPool;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Most state is public and mutable, and many fields are read long after they are set (shakeEnable
 * at view build, searchId at video caching, touch and time fields at click), so setters must run
 * before the step that reads them.
 */
public class CNativeVideoResponse {
    /**
     * Codes matched against native_type in initNativeAdView: VIDEO, BIG_IMAGE, SMALL_IMAGE and
     * TRI_IMAGE get their own builders, while IMAGE_TEXT, TEXT, UNKNOWN and any other value all
     * get createTextView.
     */
    public static final int NATIVE_AD_MATERIAL_TYPE_VIDEO = 4;
    public static final int NATIVE_AD_MATERIAL_TYPE_UNKNOWN = -1;
    public static final int NATIVE_AD_MATERIAL_TYPE_TEXT = 0;
    public static final int NATIVE_AD_MATERIAL_TYPE_BIG_IMAGE = 1;
    public static final int NATIVE_AD_MATERIAL_TYPE_SMALL_IMAGE = 2;
    public static final int NATIVE_AD_MATERIAL_TYPE_TRI_IMAGE = 3;
    public static final int NATIVE_AD_MATERIAL_TYPE_IMAGE_TEXT = 5;
    public BidResponse.BidAd bidData;
    public Context mContext;
    public String title;// 标题
    public String desc;// 文字描述；
    /**
     * Only stored and returned here; none of the builders in this class draw it.
     */
    public Bitmap frameBitmap;
    public String img_url;// 图片
    public String logo_url;// logo
    /**
     * Stamped when the constructor runs; setAdClick reports showSuccessTime minus this value, e.g.
     * received at 1000 ms and shown at 1800 ms gives 800.
     */
    public long serverBackTime;// 拿到服务器返回的时间点
    public NativeListener nativeListener;
    // 图片原生素材
    public List<String> imageUrls;
    public String videoUrl;
    public String videoFilePath;
    public int videoDuration;
    public int layoutType;
    /**
     * Set in setAdImpression when the view is handed over, not when the exposure tracker later
     * sees it on screen.
     */
    public long showSuccessTime; // 广告展示时间
    public List<String> videoMonitorUrl;
    /**
     * Defaults to IMAGE_TEXT, so unless setNative_type is called a text view is built and
     * prepareVideoSource refuses to run.
     */
    public int native_type = 5;
    public List<String> imgUrls;
    public View nativeAdView;
    public int price;
    /**
     * Read when a view is built, so it must be set before initNativeAdView; startShakeDetection
     * and unregisterShake also return at once while it is false.
     */
    public boolean shakeEnable = false;// 是否开启摇一摇功能，默认不开启
    public ViewExposureTracker exposureTracker;
    public String bidId;
    public String searchId = "";
    /**
     * Must be set before setAdImpression, which calls flush on it with no null check; setAdClick
     * also reads its extra JSON but catches the failure and returns an empty string.
     */
    public AdHolder adsResponseHelper;
    /**
     * View-relative coordinates filled by handleTouch; setAdClick truncates them to int for the
     * click report.
     */
    public float down_x, down_y, up_x, up_y;// 点击坐标
    public long down_time, up_time;// 触碰时间戳
    public View impressionView;
    /**
     * Set before the background work starts, so a second prepareVideoSource call returns even if
     * the first download fails.
     */
    public boolean videoPrepared = false;
    public boolean isAppAd = false;
    public boolean videoVoiceOn = false;// 声音开关
    public boolean autoPlay = false;// 是否自动播放
    public List<String> startPlayMonitors = new ArrayList<>();
    public List<String> playCompleteMonitors = new ArrayList<>();
    public CNativeVideoView mNativeVideoView;
    public CNativeVideoActionListener nativeVideoActionListener;
    public DownloadDialog downloadDialog;
    /**
     * Only setDialogInformation changes this; setAdClick reads it to choose the download dialog,
     * whereas bindActionButtons reads the bid's own interaction type.
     */
    public int interactionType = -1;
    public String appDetailName = "";
    public String appDetailVersion = "";
    public String appDetailDev = "";
    public String privacyFile = "";
    public String privacyLink = ""; //隐私协议
    public String appIconUrl = "";
    public String appPermission = "";
    public String appDownLoadUrl = "";
    public String appIntroLink = "";
    public ShakeDetector shakeDetector;
    public int shakeLevel;
    /**
     * The view hidden once a shake counts: the shake layout container for big-image and video ads,
     * the shake image itself for small and three-image ads.
     */
    public View shakeView;
    public float[] shakeValues;
    /**
     * Copy of the shared counter taken in initNativeAdView and passed to
     * NativeVideoLayout.setNumber.
     */
    public int adNumber = 0;
    /**
     * Shared by every instance and only incremented on the main thread after a view is built, so
     * the first ad built gets 0 and the second gets 1.
     */
    public static int number;
    /**
     * Becomes true once the exposure tracker sees the view; it stops setVisibility from tracking
     * again and is required before a shake counts as a click.
     */
    public AtomicBoolean exposed = new AtomicBoolean(false);
    /**
     * Once true, startShakeDetection no longer registers the sensor; nothing here resets it.
     */
    public boolean shakeTriggered = false;
    /**
     * Only stored and returned here; the three constants below name its values.
     */
    public int play_type = 1;//1.首次播放 2恢复播放 3重新播放
    public static final int NATIVEVIDEO_PLAY_TYPE_FIRSTPLAY = 1;
    public static final int NATIVEVIDEO_PLAY_TYPE_RESUMEPLAY = 2;
    public static final int NATIVEVIDEO_PLAY_TYPE_REPLAY = 3;

    /**
     * Copies everything from the bid up front, so later changes to bidData's fields are not seen
     * by title, desc, the app fields or videoUrl; the builders and trackers still read bidData
     * directly for images, trackings and the landing URL.
     */
    public CNativeVideoResponse(Context context, BidResponse.BidAd bidData, Bitmap frameBitmap, String videoFilePath) {
        mContext = context;
        this.videoFilePath = videoFilePath;
        desc = bidData.getDesc();
        price = bidData.getPrice();
        title = bidData.getTitle();
        imageUrls = bidData.getImageUrls();
        // 没有视频封面时取第一张图片
        img_url = bidData.getVideo().getCoverUrl().isEmpty() && !bidData.getImages().isEmpty()
                ? bidData.getImageUrls().get(0) : bidData.getVideo().getCoverUrl();
        serverBackTime = System.currentTimeMillis();
        this.frameBitmap = frameBitmap;
        // Ads made this way autoplay muted; the one-argument constructor leaves both flags false.
        autoPlay = true;
        videoVoiceOn = false;
        videoUrl = bidData.getVideo().getVideoUrl();
        this.bidData = bidData;
        appDetailName = bidData.getAppInfo().getName();
        appDetailVersion = bidData.getAppInfo().getVersion();
        appIconUrl = bidData.getAppInfo().getIconUrl();
        appDownLoadUrl = bidData.getAppInfo().getDownloadUrl();
        privacyLink = bidData.getAppInfo().getPrivacyUrl();
        appPermission = bidData.getAppInfo().getPermissionUrl();
        appDetailDev = bidData.getAppInfo().getDeveloper();
        appIntroLink = bidData.getAppInfo().getIntroUrl();
    }

    /**
     * Leaves bidData null and the strings at their defaults; the view builders, trackers and
     * setAdImpression all dereference bidData, so it must be assigned through the public field
     * first.
     */
    public CNativeVideoResponse(Context context) {
        mContext = context;
    }

    /**
     * Touch listener installed by setAdImpression on the impression view; it stamps press and
     * release and turns every finger lift into a click through setAdClick.
     */
    private boolean handleTouch(Context context, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                down_x = event.getX();
                down_y = event.getY();
                down_time = System.currentTimeMillis();
                break;
            // getX and getY are relative to the touched view, which setAdClick reports along with
            // that view's size.
            case MotionEvent.ACTION_UP:
                up_x = event.getX();
                up_y = event.getY();
                up_time = System.currentTimeMillis();
                setAdClick(context);
                break;
        }
        // Consumes every event, including moves and cancels that change nothing, so the view's own
        // onTouchEvent does not run for it.
        return true;
    }

    /**
     * The image area gets a fixed 170 dp height when viewHeight is zero or negative; otherwise the
     * whole root is given MATCH_PARENT by viewHeight and the inner layout is left as inflated.
     */
    public final View createBigImageView(int viewWidth, int viewHeight) {
        View bigImageView = LayoutInflater.from(mContext).inflate(R.layout.c_native_big_img_ad, null);
        ((TextView) bigImageView.findViewById(R.id.native_big_img_title)).setText(title);
        ((TextView) bigImageView.findViewById(R.id.native_big_img_desc)).setText(desc);
        ImageView bigView = (ImageView) bigImageView.findViewById(R.id.native_big_img_pic);
        // Only the first image is shown; with no images the view keeps whatever the layout shows
        // by default.
        if (!bidData.getImages().isEmpty()) {
            BidResponse.AdCreative adCreative = bidData.getImages().get(0);
            //目前是选取第一个图片
            Glide.with(mContext).load(adCreative.getUrl()).into(bigView);
        }
        TextView downButton = (TextView) bigImageView.findViewById(R.id.native_big_img_down_btn);
        if (shakeEnable) {
            shakeView = bigImageView.findViewById(R.id.native_big_img_shake_layout);
            shakeView.setVisibility(View.VISIBLE);
            ImageView shakeImg = bigImageView.findViewById(R.id.native_shake_img);
            // Shake work follows the window: the icon starts rotating and the sensor registers on
            // attach, and the sensor is released on detach, so a recycled or removed view stops
            // listening.
            bigImageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@NonNull View v) {
                    ShakeDetector.startRotateAnimation(shakeImg);
                    startShakeDetection();
                }

                @Override
                public void onViewDetachedFromWindow(@NonNull View v) {
                    unregisterShake();
                }
            });
        }
        bindActionButtons(bigImageView, downButton );
        if (viewHeight <= 0) {
            FrameLayout bigViewLayout
                    = (FrameLayout) bigImageView.findViewById(R.id.native_big_img_pic_layout);
            bigViewLayout.getLayoutParams().height = AdUtil.dpToPx(mContext, 170);
            bigViewLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            bigImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));
        }
        return bigImageView;
    }

    /**
     * Returns the URLs of only the first tracking event of the given type, since the loop breaks
     * at the first match; the list is empty, not null, when no event matches.
     */
    public List<String> getTrackingList(int type) {
        List<String> urlList = new ArrayList<>();
        for (BidResponse.AdEvent adEvent : bidData.getTrackings()) {
            if (adEvent.getType() == type) {
                urlList.addAll(adEvent.getUrls());
                break;
            }
        }
        return urlList;
    }

    /**
     * Needs the inflated layout to contain the close button, the c_native_down_layout container
     * and, for download ads, the version, developer, intro, privacy and permission views.
     */
    public final void bindActionButtons(View adView, TextView downButton) {
        View containerLayout = adView.findViewById(R.id.c_native_down_layout);
        // Closing only notifies nativeListener; removing the view is left to the listener.
        adView.findViewById(R.id.c_native_close).setOnClickListener((view) -> {
            if (nativeListener != null) {
                nativeListener.onAdClose();
            }
        });
        // Interaction type 1 is an app download: the detail row is shown and the button reports a
        // click through setAdClick, which may open the download dialog.
        if (bidData.getInteractionType() == 1) {
            containerLayout.setVisibility(View.VISIBLE);
            ((TextView) adView.findViewById(R.id.native_down_version)).setText("版本：" + appDetailVersion);
            ((TextView) adView.findViewById(R.id.native_down_developer)).setText(appDetailDev);
            adView.findViewById(R.id.native_down_intro).setOnClickListener(this::openIntroPage);
            adView.findViewById(R.id.native_down_privacy).setOnClickListener(this::openPrivacyPage);
            adView.findViewById(R.id.native_down_permission).setOnClickListener(this::openPermissionPage);
            downButton.setText("立即下载");
            downButton.setOnClickListener(this::onDownloadClick);
        } else {
            // Other interaction types hide the download row and send the button straight to the
            // landing page in CWebViewActivity.
            containerLayout.setVisibility(View.GONE);
            downButton.setText("查看详情");
            downButton.setOnClickListener(this::openDetailPage);
        }
    }

    /**
     * 跳至应用介绍界面
     */
    private void openIntroPage(View v) {
        skipWebpage(mContext, appIntroLink);
    }

    private void openPrivacyPage(View v) {
        skipWebpage(mContext, privacyLink);
    }

    private void openPermissionPage(View v) {
        skipWebpage(mContext, appPermission);
    }

    /**
     * Reuses the same click path as a touch on the impression view, so the recorded coordinates
     * are whatever handleTouch last stored.
     */
    private void onDownloadClick(View v) {
        setAdClick(mContext);
    }

    private void openDetailPage(View v) {
        skipWebpage(mContext, bidData.getLandingUrl());
    }

    /**
     * 生成小图view
     */
    public final View createSmallImageView(int viewWidth, int viewHeight) {
        // Unlike the big-image builder, this one ignores both size arguments and keeps the
        // inflated layout sizes.
        View smallImageView = LayoutInflater.from(mContext).inflate(R.layout.c_native_small_img_ad, null);
        ((TextView) smallImageView.findViewById(R.id.native_small_img_title)).setText(title);
        ((TextView) smallImageView.findViewById(R.id.native_small_img_desc)).setText(desc);
        ImageView smallView = (ImageView) smallImageView.findViewById(R.id.native_small_img_pic);
        if (!bidData.getImages().isEmpty()) {
            BidResponse.AdCreative adCreative = bidData.getImages().get(0);
            Glide.with(mContext).load(adCreative.getUrl()).into(smallView);
        }
        // Here shakeView is the rotating image itself, so a counted shake hides just the icon.
        if (shakeEnable) {
            ImageView shakeImg = smallImageView.findViewById(R.id.native_shake_img);
            shakeView = shakeImg;
            shakeView.setVisibility(View.VISIBLE);
            smallImageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@NonNull View v) {
                    ShakeDetector.startRotateAnimation(shakeImg);
                    startShakeDetection();
                }

                @Override
                public void onViewDetachedFromWindow(@NonNull View v) {
                    unregisterShake();
                }
            });
        }
        TextView downButton = (TextView) smallImageView.findViewById(R.id.native_small_img_down_btn);

        bindActionButtons(smallImageView, downButton);
        return smallImageView;
    }

    /**
     * The URL travels under the extra key WEB_URL_KEY, which CWebViewActivity has to read under
     * that same key.
     */
    public void skipWebpage(Context context, String url) {
        Intent intent = new Intent(context, CWebViewActivity.class);
        intent.putExtra("WEB_URL_KEY", url);
        context.startActivity(intent);
    }

    /**
     * After a fresh download, prepareVideoSource calls prepareVideoViewPlay on this view; a cached
     * file does not trigger that call.
     */
    public void bindNativeVideoView(CNativeVideoView cNativeVideoView) {
        mNativeVideoView = cNativeVideoView;
    }

    /**
     * Both size arguments are forwarded to the chosen builder; the build is posted, so
     * nativeAdView may not be set yet when this returns.
     */
    public void initNativeAdView(int viewWidth, int viewHeight) {
        // Read on the calling thread before posting, so a setNative_type call made later does not
        // change this build.
        int natvieType = getNative_type();
        AdThreadPool.postToMain(new Runnable() {
            @Override
            public void run() {
                // Skips the build silently, leaving nativeAdView unchanged, when there is no
                // context or the Activity is already destroyed.
                if (mContext == null) {
                    return;
                }
                if (mContext instanceof Activity && ((Activity) mContext).isDestroyed()) {
                    return;
                }
                // The counter is copied before the builder runs because createVideoView passes
                // adNumber to the video layout.
                adNumber = number;
                switch (natvieType) {
                    case NATIVE_AD_MATERIAL_TYPE_VIDEO:
                        nativeAdView = createVideoView(viewWidth, viewHeight);
                        break;
                    case NATIVE_AD_MATERIAL_TYPE_BIG_IMAGE:
                        nativeAdView = createBigImageView(viewWidth, viewHeight);
                        break;
                    case NATIVE_AD_MATERIAL_TYPE_SMALL_IMAGE:
                        nativeAdView = createSmallImageView(viewWidth, viewHeight);
                        break;
                    case NATIVE_AD_MATERIAL_TYPE_TRI_IMAGE:
                        nativeAdView = createTriImageView(viewWidth, viewHeight);
                        break;
                    case NATIVE_AD_MATERIAL_TYPE_IMAGE_TEXT:
                        nativeAdView = createTextView();
                        break;
                    default:
                        nativeAdView = createTextView();
                        break;
                }
                // Incremented after any builder, so text and image ads also consume a number.
                number++;
            }
        });
    }

    /**
     * Text-only layout with the description capped at four lines; it has no image and no shake
     * handling.
     */
    public final View createTextView() {
        View textView = LayoutInflater.from(mContext).inflate(R.layout.c_native_text_ad, null);
        ((TextView) textView.findViewById(R.id.native_text_title)).setText(title);
        TextView descText = (TextView) textView.findViewById(R.id.native_text_desc);
        descText.setMaxLines(4);
        descText.setText(desc);
        TextView downButton = (TextView) textView.findViewById(R.id.native_text_down_btn);
        bindActionButtons(textView, downButton);
        return textView;
    }

    /**
     * Fills up to three image slots from the bid, or hides the row when the bid has no images.
     */
    public final View createTriImageView(int viewWidth, int viewHeight) {
        View triImageView = LayoutInflater.from(mContext).inflate(R.layout.c_native_tri_img_ad, null);
        ((TextView) triImageView.findViewById(R.id.native_tri_img_title)).setText(title);
        ((TextView) triImageView.findViewById(R.id.native_tri_img_desc)).setText(desc);
        ImageView triView1 = (ImageView) triImageView.findViewById(R.id.native_tri_img_pic_1);
        ImageView triView2 = (ImageView) triImageView.findViewById(R.id.native_tri_img_pic_2);
        ImageView triView3 = (ImageView) triImageView.findViewById(R.id.native_tri_img_pic_3);
        LinearLayout triViewLayout = triImageView.findViewById(R.id.native_tri_img_pic_layout);
        TextView downButton = (TextView) triImageView.findViewById(R.id.native_tri_img_down_btn);
        if (shakeEnable) {
            ImageView shakeImg = triImageView.findViewById(R.id.native_shake_img);
            shakeView = shakeImg;
            shakeView.setVisibility(View.VISIBLE);
            triImageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@NonNull View v) {
                    ShakeDetector.startRotateAnimation(shakeImg);
                    startShakeDetection();
                }

                @Override
                public void onViewDetachedFromWindow(@NonNull View v) {
                    unregisterShake();
                }
            });
        }

        bindActionButtons(triImageView, downButton);
        // With no images the whole picture row is hidden and the size arguments are ignored.
        if (bidData.getImages().isEmpty()) {
            triViewLayout.setVisibility(View.GONE);
        } else {
            // Zero or negative viewHeight gives the picture row a fixed 120 dp; a positive value
            // sizes the whole root instead.
            if (viewHeight <= 0) {
                int tmpHeight = 0;
                for (int i = 0; i < Math.min(3, bidData.getImages().size()); i++) {
                    tmpHeight = Math.max(tmpHeight, bidData.getImage(i).getHeight());
                }
                triViewLayout.getLayoutParams().height = AdUtil.dpToPx(mContext, 120);
            } else {
                triImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));
            }
            // Images are repeated to fill three slots: one image gives slots 0,0,0, two images
            // give 0,1,0, and three or more use the first three in order.
            int imagesNum = bidData.getImages().size();
            switch (imagesNum) {
                case 1:
                    Glide.with(mContext).load(bidData.getImages().get(0).getUrl()).into(triView1);
                    Glide.with(mContext).load(bidData.getImages().get(0).getUrl()).into(triView2);
                    Glide.with(mContext).load(bidData.getImages().get(0).getUrl()).into(triView3);
                    break;
                case 2:
                    Glide.with(mContext).load(bidData.getImages().get(0).getUrl()).into(triView1);
                    Glide.with(mContext).load(bidData.getImages().get(1).getUrl()).into(triView2);
                    Glide.with(mContext).load(bidData.getImages().get(0).getUrl()).into(triView3);
                    break;
                default:
                    Glide.with(mContext).load(bidData.getImages().get(0).getUrl()).into(triView1);
                    Glide.with(mContext).load(bidData.getImages().get(1).getUrl()).into(triView2);
                    Glide.with(mContext).load(bidData.getImages().get(2).getUrl()).into(triView3);
                    break;
            }
        }

        return triImageView;

    }

    /**
     * Hands the video URL and this response to NativeVideoLayout, which drives playback; the cover
     * image shows over the player area, stretched to fill it.
     */
    public final View createVideoView(int viewWidth, int viewHeight) {
        View videoView = LayoutInflater.from(mContext).inflate(R.layout.c_native_video_ad, null);
        NativeVideoLayout nvView = (NativeVideoLayout) videoView.findViewById(R.id.native_video_root_view);
        // The shared number copied in initNativeAdView identifies this layout; called outside
        // initNativeAdView, it is whatever adNumber last held.
        nvView.setNumber(adNumber);
        nvView.setVideoResponse(this);
        nvView.setVideoUrl(videoUrl);
        // The whole shake layout becomes shakeView here, as in the big-image builder.
        if (shakeEnable) {
            shakeView = videoView.findViewById(R.id.native_shake_layout);
            shakeView.setVisibility(View.VISIBLE);
            ImageView shakeImg = videoView.findViewById(R.id.native_shake_img);
            videoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@NonNull View v) {
                    ShakeDetector.startRotateAnimation(shakeImg);
                    startShakeDetection();
                }

                @Override
                public void onViewDetachedFromWindow(@NonNull View v) {
                    unregisterShake();
                }
            });

        }
        ((TextView) videoView.findViewById(R.id.native_video_title)).setText(title);
        ((TextView) videoView.findViewById(R.id.native_video_desc)).setText(desc);
        ImageView videoBgImg = videoView.findViewById(R.id.native_video_cover);
        // The cover comes from the bid's video cover URL, not from img_url, so the constructor's
        // first-image fallback does not apply here.
        Glide.with(mContext).load(bidData.getVideo().getCoverUrl()).into(videoBgImg);
        videoBgImg.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoBgImg.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        TextView downButton = (TextView) videoView.findViewById(R.id.native_video_down_btn);
        bindActionButtons(videoView, downButton);
        // Zero or negative height gives the player a fixed 180 dp; a positive height goes to the
        // root and the player fills it.
        if (viewHeight <= 0) {
            nvView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            nvView.getLayoutParams().height = AdUtil.dpToPx(mContext, 180);
        } else {
            videoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));
            nvView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            nvView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return videoView;
    }

    public String getAppDetailDev() {
        return appDetailDev;
    }

    public String getAppDetailName() {
        return appDetailName;
    }

    public String getAppDetailVersion() {
        return appDetailVersion;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getAppPermission() {
        return appPermission;
    }

    public BidResponse.BidAd getBidData() {
        return bidData;
    }

    public String getBidId() {
        return bidId;
    }

    public String getDesc() {
        return desc;
    }

    public Bitmap getFrameBitmap() {
        return frameBitmap;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public View getNativeAdView() {
        return nativeAdView;
    }

    /**
     * Read by initNativeAdView to pick the builder and by prepareVideoSource, which only runs for
     * VIDEO.
     */
    public int getNative_type() {
        return native_type;
    }

    public List<String> getPlayCompleteMonitors() {
        return playCompleteMonitors;
    }

    public int getPlay_type() {
        return play_type;
    }

    public int getPrice() {
        return price;
    }

    public String getPrivacyFile() {
        return privacyFile;
    }

    public long getServerBackTime() {
        return serverBackTime;
    }

    public List<String> getStartPlayMonitors() {
        return startPlayMonitors;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public List<String> getVideoMonitorUrl() {
        return videoMonitorUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Nulls the field after destroying it, so the visibility callback's null check stops work
     * after exposure and setVisibility can start a fresh tracker.
     */
    public final void releaseExposure() {
        if (exposureTracker != null) {
            exposureTracker.destroy();
            exposureTracker = null;
        }
    }

    /**
     * Returns a new do-nothing listener on each call when none is set, so callers never check for
     * null; events raised before a listener is set are dropped.
     */
    public CNativeVideoActionListener getmNativeVideoActionListener() {
        return nativeVideoActionListener == null ? new CNativeVideoActionListener() {
            @Override
            public void onVideoStartPlay() {
                //视频开始播放
            }

            @Override
            public void onVideoResumePlay() {
                //视频恢复播放播放
            }

            @Override
            public void onVideoPlayComplete() {
                //视频播放完成
            }

            @Override
            public void onVideoPlayPause() {
                //视频暂停播放
            }

            @Override
            public void onVideoReadyPlay() {
                //视频异步回掉
            }

            @Override
            public void onVideoSourceSuccess() {
                //视频资源准备成功
            }

            @Override
            public void onVideoSourceFailed(String message) {
                //视频资源准备失败
            }

            @Override
            public void onVideoError(String message) {
                //视频播放失败
            }

            @Override
            public void onAdClick(String clickUrl) {
                //原生广告素材点击事件
            }

            @Override
            public void onAdShow() {
                //原生广告素材展示事件
            }
        } : nativeVideoActionListener;
    }

    public boolean isAppAd() {
        return isAppAd;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isShakeEnable() {
        return shakeEnable;
    }

    public boolean isVideoVoiceOn() {
        return videoVoiceOn;
    }

    public final AdHolder getAdsResponseHelper() {
        return this.adsResponseHelper;
    }

    public final String getSearchId() {
        return this.searchId;
    }

    /**
     * Synchronized with the videoPrepared flag so only the first call starts the download; the
     * listener callbacks below then run on the pool thread, not the main thread.
     */
    public synchronized void prepareVideoSource() {
        if (videoPrepared) {
            //防重复调用
            return;
        }
        // The rejection leaves videoPrepared false, so a call after changing native_type to VIDEO
        // still works.
        if (native_type != NATIVE_AD_MATERIAL_TYPE_VIDEO) {
            AdLogger.error("图文类原生广告请勿调用该接口");
            return;
        }
        // The flag is set before the pool task starts, so even a failed download is not retried by
        // a later call.
        videoPrepared = true;
        CAdView.MTHREADPOOL.execute(new Runnable() {
            @Override
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            public void run() {
                String url = null;
                url = videoUrl;
                if (AdUtil.isNotEmpty(url)) {
                    // The cache file name is derived from searchId plus the URL, so the same video
                    // under another searchId gets its own file.
                    HashMap<File, Boolean> mVideoMap = AdFileCache.prepareVideoFile(mContext, AdFileNames.toFileName(getSearchId() + url));
                    AdLogger.error("get VideoFile");
                    Set<File> entry = null;
                    // Proceeds only when the cache returns exactly one file; a null map or any
                    // other size reports "video file error!!!".
                    if (mVideoMap != null && (entry = mVideoMap.keySet()) != null && entry.size() == 1) {
                        for (File videoFile : entry) {
                            // A false value means the file is not ready yet: the video is
                            // downloaded into that file's folder under its name, and only a
                            // download success notifies the bound video view.
                            if (!mVideoMap.get(videoFile)) {
                                // 下载
                                boolean isDownload = AdUtil.downloadVideo(url, videoFile.getParentFile().getAbsolutePath(), videoFile.getName());
                                if (isDownload) {
                                    setVideoFilePath(videoFile.getAbsolutePath());
                                    if (mNativeVideoView != null) {
                                        mNativeVideoView.prepareVideoViewPlay();
                                    }
                                    getmNativeVideoActionListener().onVideoSourceSuccess();
                                } else {
                                    getmNativeVideoActionListener().
                                            onVideoSourceFailed("video download failed");
                                }
                            } else {
                                // A ready cached file only records its path and reports success;
                                // prepareVideoViewPlay is not called on this path.
                                setVideoFilePath(videoFile.getAbsolutePath());
                                getmNativeVideoActionListener().onVideoSourceSuccess();
                            }
                        }
                    } else {
                        getmNativeVideoActionListener().onVideoSourceFailed("video file error!!!");
                    }
                } else {
                    getmNativeVideoActionListener().onVideoSourceFailed("video url is null");
                }
            }

        });
    }

    /**
     * Each URL gets its macros replaced with the context and empty results are skipped; the try
     * wraps the whole loop, so one exception stops the remaining URLs.
     */
    public void sendPlayCompleteMonitors() {
        try {
            if (playCompleteMonitors != null && playCompleteMonitors.size() > 0) {
                for (int i = 0; i < playCompleteMonitors.size(); i++) {
                    String originalString = playCompleteMonitors.get(i);
                    String urlString = AdUtil.replaceMacros(mContext, originalString);
                    if (AdUtil.isNotEmpty(urlString)) {
                        AdUtil.httpGetTracking(mContext, urlString, false);
                    }
                }
            }
        } catch (Exception e) {
            AdLogger.error(e);
        }
    }

    /**
     * Same handling as sendPlayCompleteMonitors, applied to the start-play list.
     */
    public void sendStartPlayMonitors() {
        try {
            if (startPlayMonitors != null && startPlayMonitors.size() > 0) {
                for (int i = 0; i < startPlayMonitors.size(); i++) {
                    String originalString = startPlayMonitors.get(i);
                    String urlString = AdUtil.replaceMacros(mContext, originalString);
                    if (AdUtil.isNotEmpty(urlString)) {
                        AdUtil.httpGetTracking(mContext, urlString, false);
                    }
                }
            }
        } catch (Exception e) {
            AdLogger.error(e);
        }

    }

    /**
     * Sends every video monitor URL after video macro replacement; a null list sends nothing, and
     * unlike the play lists, empty results are not skipped.
     */
    public void sendVideoPlayEndMonitors(int nowPos, boolean isPlayEnd, int pvChannel, int videoStartpos) {
        try {
            List<String> videoMonitors = getVideoMonitorUrl();
            if (videoMonitors != null) {
                for (int j = 0; j < videoMonitors.size(); j++) {
                    // 替换宏和百分比
                    String url = videoMonitors.get(j);
                    // The fifth argument encodes the end state as 1 when playback finished and 2
                    // otherwise, alongside the duration, layout type, current position, channel
                    // and start position.
                    url = AdUtil.replaceVideoMacros(url, getVideoDuration(), getLayoutType(), nowPos,
                            isPlayEnd ? 1 : 2, pvChannel, videoStartpos);
                    AdLogger.error("NativeVideo HttpGet VideoMonitor：" + url);
                    AdUtil.httpGetTracking(mContext, url, false);
                }
            }
        } catch (Exception e) {
            AdLogger.error(e);
        }
    }

    /**
     * Returns the action string from AdUtil.handleActionWithTracking, or an empty string when the
     * AdHolder has no extra JSON, when the download dialog is shown, or when anything throws.
     */
    public String setAdClick(Context context) {
        try {
            JSONObject clickJsonObject = getAdsResponseHelper().getExtra();
            // Without extra JSON, no listener call, tracking or action happens at all.
            if (clickJsonObject != null) {
                if (this.nativeListener != null) {
                    this.nativeListener.onAdClick();
                }
                // With no impression view the reported size is 0 by 0.
                int viewWidth = this.impressionView != null ? this.impressionView.getWidth() : 0;
                int viewHeight = this.impressionView != null ? this.impressionView.getHeight() : 0;
                // Press time is up_time minus down_time, e.g. 5000 to 5120 ms gives 120; the last
                // field is the receive-to-display delay.
                AdExtraInfo adClickObj = new AdExtraInfo(this.bidId, (int) this.down_x, (int) this.down_y, (int) this.up_x, (int) this.up_y, viewWidth, viewHeight, this.up_time - this.down_time, this.showSuccessTime - this.serverBackTime);
                // Shake values are sent times 100 and truncated, e.g. 1.234 becomes 123, with
                // trigger type 1; clearing them keeps a later touch click from reusing them.
                if (shakeTriggered && shakeValues != null) { // 摇一摇广告
                    adClickObj.setTriggerType(1);
                    adClickObj.setShakeX((int) (shakeValues[0] * 100));
                    adClickObj.setShakeY((int) (shakeValues[1] * 100));
                    adClickObj.setShakeZ((int) (shakeValues[2] * 100));
                    shakeValues = null;
                }

                //汇总点击监测
                List<String> allClickTrackingsList = new ArrayList<>();
                // Click URLs come from every event of type 11 as given and every event of type 104
                // with "&ishc=1" appended, and all are fired before the action runs.
                for (BidResponse.AdEvent adEvent : bidData.getTrackings()) {
                    if (adEvent.getType() == 11) {
                        allClickTrackingsList.addAll(adEvent.getUrls());
                    } else if (adEvent.getType() == 104) {
                        for (String url : adEvent.getUrls()) {
                            allClickTrackingsList.add(url + "&ishc=1");
                        }
                    }
                }
                AdUtil.fireTrackingUrls(context, allClickTrackingsList, price + "", adClickObj);
                // The dialog is used only when the field set by setDialogInformation is 1 and the
                // bid's package is not installed; otherwise the click action runs directly.
                if (interactionType == 1 && !AdUtil.isPackageInstalled(context, bidData.getAppInfo().getPackageName())) {
                    //一键下载且没有下载应用
                    showAppDownloadDialog(clickJsonObject, adClickObj);
                } else {
                    return AdUtil.handleActionWithTracking(context, clickJsonObject, price + "", adClickObj);
                }

            }
        } catch (Exception e) {
            AdLogger.error(e);
        }
        return "";
    }

    /**
     * Must receive the view actually shown: exposure, touch-based clicks and reported sizes all
     * come from it, and setAdsResponseHelper must have been called first.
     */
    public void setAdImpression(View impressionView, Context context) {
        if (impressionView != null) {
            setVisibility(mContext, impressionView);
            this.impressionView = impressionView;
            showSuccessTime = System.currentTimeMillis();
            // Replaces any touch listener already on the view, so the host's own touch handling on
            // it is lost.
            impressionView.setOnTouchListener((v, event) -> handleTouch(context, v, event));
            // The download dialog is created early only for Activity contexts;
            // showAppDownloadDialog otherwise creates it later from mContext.
            if (context != null) {
                if (context instanceof Activity) {
                    if (downloadDialog == null) {
                        downloadDialog = new DownloadDialog(context);
                    }
                }
            }
        }
        // The win notice runs even when impressionView is null and is fired again on every call
        // while the URL is non-empty, with an all-zero AdExtraInfo.
        AdLogger.info("竞价成功 url = " + getBidData().getWinNoticeUrl() + "\n" + getBidData().getNoticeInfo());
        if (!TextUtils.isEmpty(getBidData().getWinNoticeUrl())) {
            AdExtraInfo adExtraInfo = new AdExtraInfo(this.getBidId(), 0, 0, 0, 0, 0, 0, 0, 0);
            List<String> tmpList = new ArrayList<String>();
            tmpList.add(getBidData().getWinNoticeUrl());
            AdUtil.fireTrackingUrls(context, tmpList, String.valueOf(this.getPrice()), adExtraInfo);
        }
        // Flushed with mContext rather than the context argument.
        getAdsResponseHelper().flush(mContext);
    }

    /**
     * 一键下载7个附加参数
     *
     * @param interactionType    交互类型 1.应用下载
     * @param appDetailName      应用名称
     * @param appDetailVersion   应用版本
     * @param appDetailDev       应用开发者
     * @param privacyFile        隐私文件
     * @param appIconUrl         应用图标
     * @param appPermission      应用权限
     */
    public void setDialogInformation(int interactionType, String appDetailName, String appDetailVersion,
                                     String appDetailDev, String privacyFile, String appIconUrl,
                                     String appPermission) {
        // The interactionType set here is the one setAdClick checks; the other values replace
        // those copied from the bid and are what showAppDownloadDialog shows.
        this.interactionType = interactionType;
        this.appDetailName = appDetailName;
        this.appDetailVersion = appDetailVersion;
        this.appDetailDev = appDetailDev;
        this.privacyFile = privacyFile;
        this.appIconUrl = appIconUrl;
        this.appPermission = appPermission;
    }

    /**
     * 广告曝光监测
     */
    public void setVisibility(final Context context, final View adView) {
        // Once exposed, further calls do nothing; otherwise any earlier tracker is destroyed so
        // only one watches the view.
        try {
            if (exposed.get()) {
                return;
            }
            releaseExposure();
            exposureTracker = new ViewExposureTracker(context.getApplicationContext());
            exposureTracker.trackView(adView, 0, null);
            exposureTracker.setVisibilityListener(new ViewExposureTracker.VisibilityListener() {
                @Override
                public void onVisibilityChanged(List<View> visibleViews,
                                                List<View> invisibleViews) {
                    if (visibleViews == null)
                        return;
                    try {
                        for (int i = 0; i < visibleViews.size(); i++) {
                            // Only the view passed in counts; the exposureTracker check drops
                            // callbacks that arrive after releaseExposure.
                            if (visibleViews.get(i) == adView && exposureTracker != null) {
                                exposureTracker.removeTrackedView(adView);
                                exposed.set(true);
                                if (nativeListener != null) {
                                    nativeListener.onAdShow();
                                }
                                //获取曝光监测
                                List<String> displayUrlList = new ArrayList<>();
                                // Only the first event of type 10 supplies exposure URLs; they get
                                // macros for bidId, price and the view's current size.
                                for (BidResponse.AdEvent adEvent : bidData.getTrackings()) {
                                    if (adEvent.getType() == 10) {
                                        //曝光监测
                                        displayUrlList.addAll(adEvent.getUrls());
                                        break;
                                    }
                                }
                                AdUtil.fireTrackingUrlsWithMacros(mContext, displayUrlList, bidId, price + "", adView.getWidth(), adView.getHeight());
                                // Destroying the tracker after the first match, together with
                                // exposed, limits exposure reporting to one time.
                                releaseExposure();
                                break;
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Needed before setAdImpression and setAdClick, which both read it.
     */
    public void setAdsResponseHelper(AdHolder adsResponseHelper) {
        this.adsResponseHelper = adsResponseHelper;
    }

    public void setAppAd(boolean appAd) {
        isAppAd = appAd;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFrameBitmap(Bitmap frameBitmap) {
        this.frameBitmap = frameBitmap;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setNativeListener(NativeListener listener) {
        this.nativeListener = listener;
    }

    /**
     * Null is allowed; getmNativeVideoActionListener then supplies a no-op listener.
     */
    public void setNativeVideoActionListener(@Nullable CNativeVideoActionListener mNativeVideoActionListener) {
        this.nativeVideoActionListener = mNativeVideoActionListener;
    }

    public void setNative_type(int native_type) {
        this.native_type = native_type;
    }

    public void setPlayCompleteMonitors(List<String> playCompleteMonitors) {
        this.playCompleteMonitors = playCompleteMonitors;
    }

    public void setPlay_type(int play_type) {
        this.play_type = play_type;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Part of the video cache file name, so it must be set before prepareVideoSource.
     */
    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setServerBackTime(long serverBackTime) {
        this.serverBackTime = serverBackTime;
    }

    /**
     * Has to be set before the view is built, since the builders only hook shake detection when
     * this is true.
     */
    public void setShakeEnable(boolean shakeEnable) {
        this.shakeEnable = shakeEnable;
    }

    /**
     * Read only when the ShakeDetector is first created, so later changes do not affect a detector
     * already made.
     */
    public void setShakeLevel(int shakeLevel) {
        this.shakeLevel = shakeLevel;
    }

    public void setStartPlayMonitors(List<String> startPlayMonitors) {
        this.startPlayMonitors = startPlayMonitors;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoFilePath(String videoFilePath) {
        this.videoFilePath = videoFilePath;
    }

    public void setVideoMonitorUrl(List<String> videoMonitorUrl) {
        this.videoMonitorUrl = videoMonitorUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoVoiceOn(boolean videoVoiceOn) {
        this.videoVoiceOn = videoVoiceOn;
    }

    public void setimageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * Posted to the main thread because it shows a dialog; the click's JSON and AdExtraInfo go to
     * the dialog so it can carry on tracking.
     */
    public final void showAppDownloadDialog(JSONObject clickJsonObject, AdExtraInfo adClickObj) {
        AdThreadPool.postToMain(new Runnable() {
            @Override
            public void run() {
                // Falls back to mContext when setAdImpression did not create the dialog from an
                // Activity context.
                if (downloadDialog == null) {
                    downloadDialog = new DownloadDialog(mContext);
                }
                downloadDialog.setAppInfo(appDetailName, appDetailVersion, appDetailDev, privacyFile, appIconUrl, appPermission)
                        .setTrackingInfo(clickJsonObject, adClickObj)
                        .show();
            }
        });
    }

    /**
     * Keeps the detector for reuse, so the next attach registers the same instance again.
     */
    public final void unregisterShake() {
        if (!shakeEnable) return;
        if (shakeDetector == null) return;
        shakeDetector.unregisterSensor();
    }

    /**
     * Called on each attach of a view with shake enabled; it stops once a shake has counted.
     */
    public final void startShakeDetection() {
        if (!shakeEnable) return;
        if (shakeTriggered) return;
        // The detector and its listener are made once per response, using shakeLevel at that
        // moment.
        if (shakeDetector == null) {
            shakeDetector = new ShakeDetector(mContext, shakeLevel);
            shakeDetector.setShakeListener(new ShakeDetector.ShakeListener() {
                @Override
                public void onShake(boolean isDown, float[] values) {
                    // A shake counts only after exposure and only once: the shake view is hidden,
                    // the sensor released, the values stored and setAdClick reports it as a shake
                    // click.
                    if (exposed.get() && !shakeTriggered) {
                        if (shakeView != null)
                            shakeView.setVisibility(View.GONE);
                        shakeDetector.unregisterSensor();
                        shakeValues = values;
                        shakeTriggered = true;
                        setAdClick(mContext);
                    } else {
                        // A shake before exposure also releases the sensor, so detection stays off
                        // until the view is attached again.
                        shakeDetector.unregisterSensor();
                    }
                }
            });
        }
        // Runs on every call that gets past the early returns, including when the detector already
        // existed.
        shakeDetector.registerSensor();
    }
}
