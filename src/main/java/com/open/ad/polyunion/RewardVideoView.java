/*
 * Loads and plays one reward video ad for a CAdView. The constructor records the screen
 * orientation and starts loadAdTask on CAdView's thread pool. That task requests a bid, copies the
 * first ad's material into this view's fields, starts caching the video, fetches images and builds
 * tracking events. Then, on the main thread, it sets ready and calls the reward listener's
 * onAdReady. play() checks readiness and device state, packs the stored fields into a NativeAdInfo
 * for RewardVideoManager and launches the reward activity; release() stops the download and
 * deletes the cached file. The static setters and getters read and write fields of the view passed
 * to them.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;
import com.open.ad.polyunion.BidResponse.BidAd;
import com.open.ad.polyunion.BidResponse.BidResult;
import com.open.ad.polyunion.FileDownloader.DownloadCallback;

import ad.core.AdConfig;
import ad.core.AdLogger;
import ad.core.AdReportUtil;
import ad.core.RewardVideoManager;
import ad.core.SdkConfig2;
import ad.core.ThreadUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardVideoView extends RelativeLayout {

    /**
     * Holds the current ad's extra JSON: loadAdTask fills it through buildExtra, and play reads it
     * with getExtra.
     */
    public AdHolder adCache = new AdHolder();
    public CAdView adView;
    public Activity activity;
    public String posId;//广告版位id
    /**
     * Replaced for each loaded ad in loadAdTask; play and release cancel its download.
     */
    public FileDownloader videoCache;  //缓存工具类
    /**
     * Created lazily in loadAdTask, appended to by buildTrackingEvents and passed to NativeAdInfo
     * in play.
     */
    public JSONArray trackingEvents;         //监测链接集合
    public JSONArray videoTrackers;
    public JSONObject extraJson;
    public String adKey = "";                //广告对象key
    public String adId = "";                 //广告对象id
    public int priority = -1;                 //广告对象bid的价格优先级
    public BidAd currentAd;            //具体广告对象，内含大量广告数据
    public JSONObject videoExtras;
    public Bitmap coverBitmap;
    public Bitmap iconBitmap;
    public Bitmap imageBitmap;
    public Bitmap endImageBitmap;
    /**
     * Starts as the cover image, and on newer devices may be replaced from a background thread by
     * a frame taken from the video.
     */
    public Bitmap frameBitmap = null;//video thumb
    public int requestType;
    public int adCount;
    public String requestId;
    public int adSourceId;
    public int videoType;
    public String brand;
    /**
     * Set only when the download reports success, which can be after onAdReady; release deletes
     * this file.
     */
    public String localVideoPath;
    public String imageUrl;
    public String videoUrl;
    public String title;
    public String description;
    public String iconUrl;
    public String endImageUrl;
    public int price;
    public int playCount;

    /**
     * Set on the main thread just before onAdReady; isReady, and so play, depend on it.
     */
    public boolean ready = false;
    /**
     * Wall-clock milliseconds of the load; isReady compares it against a lifetime for each source.
     */
    public long loadTime;
    /**
     * Changed only through setVideoIsPlayed; once true, play refuses to run.
     */
    public boolean videoPlayed;

    /**
     * play launches the activity only when this is 0; any other value ends in onAdFailed.
     */
    public int orientation = 0;
    public boolean showDownloadDialog;
    public boolean shakeEnable;
    public int shakeLevel;
    public boolean voiceOn;
    public int minOrientation = 1;



    public RewardVideoView(Activity context, final CAdView adView, String posId, int requestType, int adCount) {
        super(context);

        this.activity = context;
        this.posId = posId;
        this.adCount = adCount;
        this.requestType = requestType;
        this.adView = adView;

        // -1 is MATCH_PARENT for both sizes, and the background color -1 is opaque white.
        adView.setLayoutParams((new ViewGroup.LayoutParams(-1, -1)));
        setBackgroundColor(-1);

        // A cur_ori other than 0 or 1 falls back to the device configuration; either way the value
        // lands in a static field shared through AdReportUtil.
        if(adView.cur_ori!=0&&adView.cur_ori!=1){
            // 获取屏幕方向布尔值，横屏或竖屏
            getScreenOri();
        }else{
            // 竖屏返回0，横屏返回1
            AdReportUtil.rewardVideoOrientation = adView.cur_ori;
        }

        // The network load runs off the calling thread, so the constructor returns before any ad
        // is loaded.
        CAdView.MTHREADPOOL.execute(loadAdTask);//启动线程

    }

    /**
     * 获取屏幕方向布尔值，横屏或竖屏
     */
    private void getScreenOri() {
        // Orientations other than landscape or portrait leave the static value unchanged.
        int orientation = getResources().getConfiguration().orientation;
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            AdReportUtil.rewardVideoOrientation = 1;
        }else if(orientation == Configuration.ORIENTATION_PORTRAIT){
            AdReportUtil.rewardVideoOrientation = 0;
        }
    }

    /**
     * 异步请求广告数据
     * 封装了与服务器的交互
     */
    public Runnable loadAdTask = new Runnable() {
        public void run() {
            try {

                // Blocking request on this worker thread. Its inputs are posId, the video ad type
                // and two values from requestType and adCount (adCount read through getTimeout),
                // each passed through AdUtil.dpToPx.
                BidResult bid = AdUtil.requestAd(adView.getMyContext().getApplicationContext(), SdkConfig2.getAdUrl(), getPosId(RewardVideoView.this), CAdType.VideoAd.getValue(), AdUtil.dpToPx(getActivity(RewardVideoView.this),getRequestType(RewardVideoView.this)), AdUtil.dpToPx(getActivity(RewardVideoView.this),getTimeout(RewardVideoView.this)));
                // A null bid fails with code 10001; the same code is used below when the seat bid
                // has no ads.
                if (bid == null) {
                    adView.getRewardListener().onAdFailed("request ad failed,error_code: 10001 reason: BidList is empty");
                    return;
                }
                if (bid.getSeatBid() != null && bid.getSeatBid().getAds().size() > 0) {
                    AdLogger.error("data success");
                    // The loop always breaks at the end of its first pass, so only the ad at index
                    // 0 is used.
                    for (int i = 0; i < bid.getSeatBid().getAds().size(); i++) {
                        BidAd ad = bid.getSeatBid().getAds().get(i);
                        setCurrentAd(RewardVideoView.this, ad);//保存下一条ad
                        setRequestId(RewardVideoView.this, bid.getRequestId());//保存requestid
                        setLoadTime(RewardVideoView.this, System.currentTimeMillis());
                        setAdSourceId(RewardVideoView.this, 0);    //广告来源
                        setTitle(RewardVideoView.this, ad.getMaterial().getName());
                        setDescription(RewardVideoView.this, ad.getMaterial().getDescription());
                        setImageUrl(RewardVideoView.this, ad.getMaterial().getImageUrl());
                        setBrand(RewardVideoView.this, ad.getMaterial().getBrand());
                        setIconUrl(RewardVideoView.this, ad.getMaterial().getIconUrl());
                        setEndImageUrl(RewardVideoView.this, ad.getMaterial().getEndImageUrl());
                        setPrice(RewardVideoView.this, ad.getPrice());
                        setPlayCount(RewardVideoView.this, 0);
                        // buildExtra fills adCache's extra JSON, which play later hands to
                        // NativeAdInfo.
                        adCache.buildExtra(ad);//初始化重点参数
                        //设置广告视频的路径的URL
                        setVideoUrl(RewardVideoView.this, ad.getVideo().getVideoUrl());
                        AdLogger.info("视频网络地址videoUrl : " + getVideoUrl(RewardVideoView.this));
                        //缓存视频
                        setVideoCache(RewardVideoView.this, new FileDownloader());
                        // The download runs asynchronously, and only its success callback is
                        // implemented: it records localVideoPath.
                        videoCache.download(getActivity(RewardVideoView.this), getVideoUrl(RewardVideoView.this), new DownloadCallback() {
                            @Override
                            public void onSuccess(String filepath) {
                                setLocalVideoPath(RewardVideoView.this, filepath);
                                AdLogger.info("视频本地缓存地址 video_filepath : " + getLocalVideoPath(RewardVideoView.this));

                            }
                        });//下载视频

                        //添加贴片广告的图片
                        String image_filepath = "";
                        String icon, image, endScreenImage;
                        icon = ad.getMaterial().getIconUrl();


                        // The cover URL wins over the first image; with neither, no cover bitmap
                        // is fetched and coverBitmap stays as it was.
                        if (!ad.getVideo().getCoverUrl().isEmpty()) {
                            image_filepath = ad.getVideo().getCoverUrl();
                        } else if (ad.getImageCount() > 0) {
                            image_filepath = ad.getImages().get(0).getUrl();
                        }
                        if (AdUtil.isNotEmpty(image_filepath)) {
                            // fetchBitmapByUrl runs on this worker thread, so each image adds to
                            // the time before onAdReady.
                            coverBitmap = AdUtil.fetchBitmapByUrl(image_filepath);
                        }
                        if (AdUtil.isNotEmpty(icon)) {
                            iconBitmap = AdUtil.fetchBitmapByUrl(icon);
                        }
                        frameBitmap = coverBitmap;

                        // On API 29 (Q) and above, a frame at 1000 microseconds is read from the
                        // remote video on another background thread. It may arrive after
                        // onAdReady, and if it fails the cover stays as frameBitmap.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ThreadUtils.runOnBackground(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                                        try {
                                            media.setDataSource(getVideoUrl(RewardVideoView.this));
                                            frameBitmap = media.getFrameAtTime(1000);
                                        } finally {
                                            media.release();
                                        }
                                    } catch (Exception e) {
                                        // 取帧失败时保留封面图
                                    }
                                }
                            });
                        }
                        adId = ad.getAdId();
                        adKey = ad.getAdKey();
                        priority = ad.getPrice();
                        setVideoType(RewardVideoView.this, ad.getVideo().getVideoType());
                        // Created only once, so repeated loads append to the same array.
                        if (trackingEvents == null) {
                            trackingEvents = new JSONArray();
                        }

                        // Adds the four video tracking entries only when videoExtras is set.
                        reportTracking(RewardVideoView.this);
                        // The cover URL is fetched a second time into imageBitmap, and the end
                        // card into endImageBitmap.
                        image = ad.getVideo().getCoverUrl();
                        endScreenImage = ad.getVideo().getEndCardUrl();
                        if (AdUtil.isNotEmpty(image)) {
                            imageBitmap = AdUtil.fetchBitmapByUrl(image);
                        }
                        if (AdUtil.isNotEmpty(endScreenImage)) {
                            endImageBitmap = AdUtil.fetchBitmapByUrl(endScreenImage);
                        }

                        // Readiness and the listener call are posted to the main thread. ready is
                        // set first, so a play() call made from inside onAdReady passes the check.
                        ThreadUtils.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                //标记广告可以显示
                                ready = true;
                                AdConfig config = new AdConfig();
                                // Most config fields are read from currentAd when this runs;
                                // imageUrl instead reads the ad captured by the loop.
                                config.adType = getCurrentAd(RewardVideoView.this).getAdType();
                                config.imageUrl = ad.getVideo().getCoverUrl();
                                config.adId = getCurrentAd(RewardVideoView.this).getAdId();
                                config.adKey = getCurrentAd(RewardVideoView.this).getAdKey();
                                config.appName = getCurrentAd(RewardVideoView.this).getAppName();
                                config.appPackage = getCurrentAd(RewardVideoView.this).getAppPackage();
                                config.interactionType = getCurrentAd(RewardVideoView.this).getInteractionType();
                                adView.getRewardListener().onAdReady(config);
                            }
                        });
                        break;
                    }

                } else {
                    adView.getRewardListener().onAdFailed("no ad returned,error_code: 10001 reason: bidResponse is empty");
                }

            } catch (Exception e) {
                // Any exception in the load, including one from the material getters, reports a
                // generic failure when a CAdView is present, and is then logged.
                CAdView adView = RewardVideoView.this.adView;
                if (adView != null) {
                    adView.getRewardListener().onAdFailed("no ad returned!!");
                }
                AdLogger.logException(e);
            }
        }
    };



    /**
     * Returns false until loading completes, then applies a lifetime by source. Source 1 expires
     * 360000 ms (6 minutes) after loadTime, and source 54 after 1000*60*30 = 1800000 ms (30
     * minutes). Other sources, including 0 as set by loadAdTask, never expire. For example, a
     * source 1 ad loaded 7 minutes ago gives false.
     */
    public boolean isReady() {
        if (!ready)
            return false;

        boolean expired = false;
        long cur = System.currentTimeMillis();
        if (adSourceId == 1) {
            if (cur - loadTime >= 360000L) {
                expired = true;
                AdLogger.info("AdSource ID 0 video is expire");
            }
        } else if (adSourceId == 54) {
            if (cur - loadTime >= 1000 * 60 * 30) {
                expired = true;
                AdLogger.info("AdSource ID 54 video is expire");
            }
        }
        return !expired;
    }

    /**
     * Writes the value onto the given view and returns it unchanged; the other static setters
     * below work the same way.
     */
    public static String setTitle(RewardVideoView view, String title) {
        view.title = title;
        return title;
    }

    public static String setDescription(RewardVideoView view, String description) {
        view.description = description;
        return description;
    }

    public static int setPrice(RewardVideoView view, int price) {
        view.price = price;
        return price;
    }

    public static int setPlayCount(RewardVideoView view, int playCount) {
        view.playCount = playCount;
        return playCount;
    }

    /**
     * 设置广告视频的路径的URL
     */
    public static String setVideoUrl(RewardVideoView view, String url) {
        view.videoUrl = url;
        return url;
    }

    public static BidAd setCurrentAd(RewardVideoView view, BidAd ad) {
        view.currentAd = ad;
        return ad;
    }

    public static BidAd getCurrentAd(RewardVideoView view) {
        return view.currentAd;
    }

    /**
     * 设置本地缓存的路径
     */
    public static String setLocalVideoPath(RewardVideoView view, String localPath) {
        view.localVideoPath = localPath;
        return localPath;
    }

    public static String setRequestId(RewardVideoView view, String requestId) {
        view.requestId = requestId;
        return requestId;
    }

    public static int setAdSourceId(RewardVideoView view, int adSourceId) {
        view.adSourceId = adSourceId;
        return adSourceId;
    }

    public static int setVideoType(RewardVideoView view, int videoType) {
        view.videoType = videoType;
        return videoType;
    }

    public static long setLoadTime(RewardVideoView view, long loadTime) {
        view.loadTime = loadTime;
        return loadTime;
    }

    public static FileDownloader setVideoCache(RewardVideoView view, FileDownloader videoCache) {
        view.videoCache = videoCache;
        return videoCache;
    }

    public static String setImageUrl(RewardVideoView view, String imageUrl) {
        view.imageUrl = imageUrl;
        return imageUrl;
    }

    public static String setBrand(RewardVideoView view, String brand) {
        view.brand = brand;
        return brand;
    }

    public static String setIconUrl(RewardVideoView view, String iconUrl) {
        view.iconUrl = iconUrl;
        return iconUrl;
    }

    public static String setEndImageUrl(RewardVideoView view, String endImageUrl) {
        view.endImageUrl = endImageUrl;
        return endImageUrl;
    }

    public static FileDownloader getVideoCache(RewardVideoView view) {
        return view.videoCache;
    }

    public static String getLocalVideoPath(RewardVideoView view) {
        return view.localVideoPath;
    }

    public static String getVideoUrl(RewardVideoView view) {
        return view.videoUrl;
    }

    public static int getRequestType(RewardVideoView view) {
        return view.requestType;
    }

    /**
     * Reads adCount; loadAdTask uses it as the last request argument.
     */
    public static int getTimeout(RewardVideoView view) {
        return view.adCount;
    }

    public static String getPosId(RewardVideoView view) {
        return view.posId;
    }

    public static Activity getActivity(RewardVideoView view) {
        return view.activity;
    }

    /**
     * Appends four entries, each pairing an event code with the URL array under a videoExtras key:
     * 888 unmute, 999 mute, 10 videoclose, 11 error. A missing key gives null, and put then leaves
     * tracking_url out. Each call appends again, so repeated calls add duplicates; a null
     * trackingEvents throws, which is caught and logged.
     */
    public final void buildTrackingEvents() {
        JSONObject object;
        try {
            if (videoExtras != null) {
                object = new JSONObject().put("tracking_event", 888).put("tracking_url", videoExtras.optJSONArray("unmute"));
                JSONObject json2 = new JSONObject().put("tracking_event", 999).put("tracking_url", videoExtras.optJSONArray("mute"));
                JSONObject json3 = new JSONObject().put("tracking_event", 10).put("tracking_url", videoExtras.optJSONArray("videoclose"));
                JSONObject json4 = new JSONObject().put("tracking_event", 11).put("tracking_url", videoExtras.optJSONArray("error"));
                trackingEvents.put(object);
                trackingEvents.put(json2);
                trackingEvents.put(json3);
                trackingEvents.put(json4);
            }
        } catch (Exception e) {
            AdLogger.logException(e);
        }
    }

    /**
     * Checks run in this order. If the ad is not ready or has expired, it returns silently. If the
     * video was already played, it only logs. If the screen is off, or RewardVideoManager still
     * holds another reward activity, it logs and reports onAdFailed.
     */
    public void play() {
        if (!isReady())
            return;

        if (videoPlayed) {
            AdLogger.error("can not play current RewardVideo again");
            return;
        }

        if (!AdUtil.isScreenOn(activity)) {
            AdLogger.error("screen off,RewardVideo play error!");
            adView.getRewardListener().onAdFailed("screen off,RewardVideo play error!");
            return;
        }

        if (!RewardVideoManager.isReleased()) {
            AdLogger.error("There's already an RewardVideoAd Activity playing");
            adView.getRewardListener().onAdFailed("There's already an RewardVideoAd Activity playing.");
            return;
        }

        // The intent below carries no extras; the listener and the ad reach RewardVideoManager
        // here instead.
        RewardVideoManager.getInstance().setListener(adView.getRewardListener());

        JSONObject extra = adCache.getExtra();

        // Caching stops once playback begins; localVideoPath keeps whatever the download set
        // before now and may still be null.
        if (videoCache != null) {
            //视频播放，退出缓存
            videoCache.cancelDownload();
        }

        // NativeAdInfo gets this view itself plus the current field values; videoUrl and the shake
        // and voice settings are set right after construction.
        NativeAdInfo NativeAdInfo = new NativeAdInfo(currentAd, requestId, localVideoPath, adKey, adId, priority, adSourceId, extra, coverBitmap, iconBitmap, this.frameBitmap, imageBitmap, endImageBitmap, this.trackingEvents, videoTrackers,extraJson, this, this.price, this.playCount, this.title, this.description, this.imageUrl, this.brand, this.iconUrl, this.endImageUrl);
        NativeAdInfo.setShakeEnable(shakeEnable);
        NativeAdInfo.setVideoUrl(videoUrl);
        NativeAdInfo.setShakeLevel(shakeLevel);
        NativeAdInfo.setVoiceOn(voiceOn);
        RewardVideoManager.getInstance().setAd(NativeAdInfo);

        // With a null activity nothing is launched and no callback fires, while the manager keeps
        // the ad and listener.
        if (activity != null) {
            // Launches only for orientation 0 when the activity is declared; the class name is the
            // proxy package name plus the fixed activity suffix.
            if (orientation == 0 && AdUtil.hasActivity(activity, "cloooud.view.CRewardVideoActivity")) {
                Intent intent = new Intent();
                intent.setClassName(activity, CAdView.getProxyPackName() + ".cloooud.view.CRewardVideoActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                // Otherwise the manager is released, so a later play() is not blocked by the
                // isReleased check, and the failure is reported.
                AdLogger.error("No Activity found:com.com.adx.union.RewardVideoActivity or com.com.yun.ads.CRewardVideoActivity!!");
                RewardVideoManager.release();
                adView.getRewardListener().onAdFailed("No reward video activity for this orientation");
            }
        }
    }

    public static void reportTracking(RewardVideoView view){
        view.buildTrackingEvents();
    }

    /**
     * Cancels any running download, then deletes the cached video when a path was recorded; fields
     * and bitmaps are kept.
     */
    public void release() {

        if (videoCache != null)
            videoCache.cancelDownload();

        //删除缓存文件
        if (!TextUtils.isEmpty(localVideoPath)) {
            File file = new File(localVideoPath);
            if (file.exists()) {
                file.delete();
            }
        }

    }
    /**
     * Only 0 lets play launch the activity.
     */
    public void setRewardVideoOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setShowDownLoadDialog(boolean enable) {
        this.showDownloadDialog = enable;
    }

    public void setShakeEnable(boolean enable) {
        this.shakeEnable = enable;
    }

    public void setShakeLevel(int level) {
        this.shakeLevel = level;
    }

    /**
     * Once true, play refuses to start again.
     */
    public void setVideoIsPlayed(boolean videoIsPlayed) {
        this.videoPlayed = videoIsPlayed;
    }

    public void setVoiceOn(boolean voiceOn) {
        this.voiceOn = voiceOn;
    }

}
