/*
 * Loads one feed ad through the fusion SDK, converts it into the shared native-ad data model and
 * lets the host render it and register views for exposure, click and close events. The constructor
 * builds the ad request, loadAd sends it, and the load callback stores the returned FeedAd, reads
 * its eCPM into price, fills the material report and hands an EvvitraNativeAdvert to the bidding
 * listener. That advert's listener later renders the ad into a bundled layout and attaches the
 * SDK's interaction and video callbacks. The feedAd field is the state all these steps share: it
 * is set only on a successful load and cleared by destroy, after which price lookups return -1 and
 * render or register calls return early.
 */
package cn.evvitra.ad.inland.fusion;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterNative;
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.bid.EvvitraNativeActionListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeADEventListener;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdData;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdDataPrivate;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdImpMaterialListener;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.base.util.EvvitraADLogoUtils;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.leyou.fusionsdk.api.AdSdk;
import com.leyou.fusionsdk.api.FeedAd;
import com.leyou.fusionsdk.api.FusionAdNative;
import com.leyou.fusionsdk.model.AdCode;
import com.leyou.fusionsdk.model.VideoOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Feed ad adapter that loads one FeedAd through the fusion SDK, exposes its eCPM as the bid price
 * and wraps it in a EvvitraNativeAdvert for rendering and view registration. Every public entry
 * point and SDK callback catches Throwable and reports it, so no exception reaches the host app or
 * the SDK callback thread.
 */
public final class FusionNativeAdapter extends EvvitraBaseAdAdapterNative {
    /**
     * Created in loadAd and released in destroy; it stays null if loadAd returns early because
     * context is null.
     */
    private FusionAdNative fusionAdNative;
    /**
     * Request built once in the constructor and reused by every loadAd call; it stays null if
     * building it throws, since the error is only logged.
     */
    private AdCode adCode;
    /**
     * The single loaded ad that price, material report, rendering, view registration and video
     * sizing all read; null before a successful load and after destroy.
     */
    private FeedAd feedAd;

    /**
     * Only builds the request here; no network work starts until loadAd is called, and any failure
     * while building is logged rather than thrown to the caller.
     */
    public FusionNativeAdapter(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingLoadListener) {
        super(context, evvitraAdapterADConfig, evvitraBiddingLoadListener);
        try {
            // The request asks for exactly one ad, which is why the load callback only ever uses
            // the first list element; the accepted image size is the configured width and height
            // truncated to whole pixels, so 720.9 becomes 720.
            adCode = new AdCode.Builder()
                    // 信息流广告代码位
                    .setCodeId(slotID)
                    .setAdCount(1)
                    .setImgAcceptedSize((int) widthPx, (int) heightPx)
                    .build();
            LogEvvitra.e("EvvitraZyNative:slotID : " + slotID);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }


    @Override
    public void destroy() {
        // Releases the ad before its loader and nulls each field, so a second destroy call does
        // nothing and later getPrice calls fall back to -1.
        try {
            if (feedAd != null) {
                feedAd.destroy();
                feedAd = null;
            }
            if (fusionAdNative != null) {
                fusionAdNative.destroy();
                fusionAdNative = null;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * Returns the loaded ad's eCPM as the bid price, or -1 when no ad is held, so callers can tell
     * "no ad" apart from a real price of zero.
     */
    @Override
    public int getPrice() {
        int ecpm = -1;
        try {
            if (feedAd != null) {
                ecpm = feedAd.getEcpm();
                LogEvvitra.e("EvvitraZyNative getPrice " + ecpm);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }

        return ecpm;
    }

    /**
     * Turns a material value into text for the report, giving an empty string for null or when
     * toString itself throws, so one bad entry never stops the other fields from being filled.
     */
    private static String toSafeString(Object obj) {
        if (obj == null) {
            return "";
        } else {
            try {
                return obj.toString();
            } catch (Throwable e) {
                EvvitraSDkManager.getInstance().logCatchException(e);
            }
            return "";
        }
    }

    /**
     * Always returns a bean; it stays empty when no ad is loaded and is only stored on the config
     * when an ad exists.
     */
    @Override
    public EvvitraReportMaterialBean handleReportMaterialBean() {
        EvvitraReportMaterialBean evvitraReportMaterialBean = new EvvitraReportMaterialBean();
        try {
            if (feedAd != null) {
                // Uses the price field rather than calling getPrice, so this must run after price
                // has been assigned, as the load callback does.
                evvitraReportMaterialBean.setS_price(price + "");
                Map<String, Object> adExtraInfo = feedAd.getExtraInfo();
                LogEvvitra.e("EvvitraZyNative adExtraInfo - ");
                if (adExtraInfo != null) {
                    // The material block is read as a map under the "ad_material" key; if it holds
                    // another type the cast throws, the catch logs it, and the bean keeps only the
                    // price already set.
                    Map<String, Object> map = (Map<String, Object>) adExtraInfo.get("ad_material");
                    if (map != null) {
                        // 标题
                        evvitraReportMaterialBean.setTitle(toSafeString(map.get("title")));
                        // 图片下载地址
                        evvitraReportMaterialBean.setImg_url(toSafeString(map.get("img_url")));
                        // 视频下载地址
                        evvitraReportMaterialBean.setVideo_url(toSafeString(map.get("video_url")));
                        // 深度链接
                        evvitraReportMaterialBean.setDeeplink_url(toSafeString(map.get("deeplink_url")));
                        // 落地页链接
                        evvitraReportMaterialBean.setLandingpage_url(toSafeString(map.get("landingpage_url")));
                        // 包名
                        evvitraReportMaterialBean.setPackage_name(toSafeString(map.get("package_name")));

                        LogEvvitra.e("EvvitraZyNative adExtraInfo title = " + toSafeString(map.get("title")));
                    }
                }

                // The config copy lets later reporting read the same material the caller receives
                // as the return value.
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
     * Loads one feed ad and reports exactly one outcome to evvitraBiddingLoadListener: success with
     * a EvvitraNativeAdvert, or failure with a code and message.
     */
    @Override
    public void loadAd() {
        // Outcomes arrive asynchronously through the SDK listener below; only a missing context or
        // an exception while creating or starting the request is reported before this method
        // returns.
        try {
            if (context == null) {
                try {
                    LogEvvitra.e("EvvitraZyNative:context is null: ");
                    if (evvitraBiddingLoadListener != null) {
                        // A null context is reported with the activity error code and message, and
                        // returns before the SDK loader is created.
                        EvvitraAdBaseError evvitraAdBaseError = EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR;
                        evvitraBiddingLoadListener.onAdLoadFailure(evvitraAdBaseError.getErrorCode(), evvitraAdBaseError.getErrorMessage());
                    }
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().logCatchException(e);
                }
                return;
            }
            // The loader gets the application context, while the stored context is kept for logo
            // lookup, layout inflation and the advert object.
            fusionAdNative = AdSdk.getAdManager().createAdNative(context.getApplicationContext());
            fusionAdNative.loadFeedAd(adCode, new FusionAdNative.FeedAdLoadListener() {
                @Override
                public void onError(int errorCode, String msg) {
                    try {
                        LogEvvitra.e("EvvitraZyNative onError i= " + errorCode + " s=" + msg);
                        if (evvitraBiddingLoadListener != null) {
                            evvitraBiddingLoadListener.onAdLoadFailure(errorCode, msg);
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }
                }

                // An exception anywhere in this callback is caught and logged inside it, so it
                // does not reach the SDK's calling thread.
                @Override
                public void onFeedAdLoad(List<FeedAd> list) {
                    try {
                        // An empty or null list, and a list whose first entry is null, both end in
                        // the OTHER_AD_IS_EMPTY failure.
                        if (list != null && list.size() > 0) {
                            // Only the first ad is kept, matching the ad count of one in the
                            // request.
                            setFeedAd(list.get(0));
                            // Price must be set before the material report below, because that
                            // report copies the price field into s_price.
                            price = getPrice();


                            handleReportMaterialBean();

                            LogEvvitra.e("EvvitraZyNative onLoadSuccess price=" + price);
                            // This data object carries what the host renders from and what
                            // onAdRender later reads, chiefly the native type number and image
                            // scale.
                            EvvitraNativeAdDataPrivate evvitraNativeAdData = new EvvitraNativeAdDataPrivate();
                            if (getFeedAd() != null) {
                                LogEvvitra.e("EvvitraZyNative onLoadSuccess nativeResponse.getECPMLevel():" + price);
                                evvitraNativeAdData.setBrandUrl(getFeedAd().getIconUrl());
                                evvitraNativeAdData.setPrice(price);
                                evvitraNativeAdData.setTitle(getFeedAd().getTitle());
                                evvitraNativeAdData.setDescription(getFeedAd().getDesc());
                                // 图片宽度
                                evvitraNativeAdData.setImageWidth((int) widthPx);
                                // 图片高度
                                evvitraNativeAdData.setImageHeight((int) heightPx);
                                evvitraNativeAdData.setImageScale(imageScale);
                                evvitraNativeAdData.setLogoBitmap(EvvitraADLogoUtils.getLogo(context));

                                evvitraNativeAdData.setIs_circulation(is_circulation);
                                ArrayList<String> imgUrlList = new ArrayList<>();

                                List<String> imageUrls = getFeedAd().getImageUrls();
                                // At least three image URLs selects type 3 and keeps exactly the
                                // first three; fewer, or none, selects type 1 with the single main
                                // image URL, which may itself be null.
                                if (imageUrls != null && imageUrls.size() >= 3) {
                                    imgUrlList.add(imageUrls.get(0));
                                    imgUrlList.add(imageUrls.get(1));
                                    imgUrlList.add(imageUrls.get(2));
                                    evvitraNativeAdData.setEvvitraNativeType(3);
                                    LogEvvitra.e("EvvitraZyNative EvvitraNativeType.GROUP_IMG");
                                } else {
                                    // 一张大图
                                    imgUrlList.add(getFeedAd().getImageUrl());
                                    evvitraNativeAdData.setEvvitraNativeType(1);
                                }
                                // A non-empty video URL overrides the image type with 4 but leaves
                                // the image list as built above; for example, an ad with three
                                // image URLs and a video ends up as type 4 with three URLs in its
                                // image list.
                                if (getFeedAd().getVideoUrl() != null && getFeedAd().getVideoUrl().length() > 0) {
                                    evvitraNativeAdData.setEvvitraNativeType(4);
                                    evvitraNativeAdData.setVideoCover(getFeedAd().getImageUrl());
                                    evvitraNativeAdData.setVideoUrl(getFeedAd().getVideoUrl());

                                    LogEvvitra.e("EvvitraZyNative EvvitraNativeType.VIDEO");
                                }
                                // The list is attached after the video check, so video ads still
                                // expose their image URLs alongside the cover and video URL.
                                evvitraNativeAdData.setImgList(imgUrlList);

                                // Only ads whose interaction type is 2 get the compliance block
                                // with app name, version, developer and the privacy, permission
                                // and function-description links; other ads leave it unset.
                                if (getFeedAd().getInteractionType() == 2) {
                                    evvitraNativeAdData.setInteractionType(2);
                                    EvvitraNativeAdData.ComplianceInfo complianceInfo = new EvvitraNativeAdData.ComplianceInfo();
                                    complianceInfo.setAppName(getFeedAd().getAppName());
                                    complianceInfo.setAppVersion(getFeedAd().getAppVersion());
                                    complianceInfo.setDeveloperName(getFeedAd().getDeveloperName());
                                    complianceInfo.setPrivacyUrl(getFeedAd().getPrivacyUrl());
                                    complianceInfo.setPermissionUrl(getFeedAd().getPermissionsUrl());
                                    complianceInfo.setFunctionDescUrl(getFeedAd().getDescriptionUrl());
                                    evvitraNativeAdData.setComplianceInfo(complianceInfo);
                                }

                                // The anonymous listener is the advert's bridge back to this
                                // adapter: bidding notices, rendering and view registration all
                                // run against the adapter's feedAd field rather than a captured
                                // copy.
                                EvvitraNativeAdvert evvitraNativeAdvert = new EvvitraNativeAdvert(context, evvitraNativeAdData, new EvvitraNativeAdImpMaterialListener() {
                                    // On a win the price is re-read from the ad before the win is
                                    // forwarded, so price reflects the ad's current eCPM at that
                                    // moment.
                                    @Override
                                    public void notifyWinPrice(double winPrice, EvvitraBidderSource evvitraBidderSource) {
                                        try {
                                            LogEvvitra.e("EvvitraZyNative notifyWinPrice");
                                            price = getPrice();
                                            if (evvitraNativeActionListener != null) {
                                                evvitraNativeActionListener.notifyWinPrice(winPrice, evvitraBidderSource);
                                            }

                                        } catch (Throwable e) {
                                            EvvitraSDkManager.getInstance().logCatchException(e);
                                        }
                                    }

                                    @Override
                                    public void notifyWinPriceFailure(double winPrice, EvvitraBidderSource evvitraBidderSource, EvvitraLossBiddingReason lossBiddingReason) {
                                        try {
                                            // A loss is forwarded only while an ad is held and a
                                            // reason is given; otherwise it is dropped and only
                                            // the log line runs.
                                            if (getFeedAd() != null && lossBiddingReason != null) {
                                                if (evvitraNativeActionListener != null) {
                                                    evvitraNativeActionListener.notifyWinPriceFailure(winPrice, evvitraBidderSource, lossBiddingReason);
                                                }
                                            }
                                            LogEvvitra.e("EvvitraZyNative notifyFailPrice  ksNativeAd ==null ? =");
                                        } catch (Throwable e) {
                                            EvvitraSDkManager.getInstance().logCatchException(e);
                                        }
                                    }

                                    // Delegates to the listener base class only; releasing the
                                    // FeedAd and the loader happens in the adapter's own destroy.
                                    @Override
                                    public void destroy() {
                                        super.destroy();

                                    }

                                    /**
                                     * 自渲染
                                     *
                                     * @param context
                                     * @param evvitraNativeAdData
                                     */
                                    @Override
                                    public void onAdRender(Context context, EvvitraNativeAdDataPrivate evvitraNativeAdData) {
                                        try {
                                            // Rendering is skipped without calling
                                            // onAdRenderSuccess when the ad has been destroyed or
                                            // no data object is passed in.
                                            if (getFeedAd() == null || evvitraNativeAdData == null) {
                                                return;
                                            }
                                            // Inflates with the adapter's stored context, not the
                                            // context parameter, and with no parent, so the
                                            // returned view is the layout's own root.
                                            View view = LayoutInflater.from(FusionNativeAdapter.this.context).inflate(R.layout.evvitra_zyad_native_layout, null, true);
                                            ImageView posterView = view.findViewById(R.id.img_poster);

                                            LinearLayout nativeAdContainer = view.findViewById(R.id.native_3img_ad_container);

                                            FrameLayout videoContainer = view.findViewById(R.id.iv_listitem_video);

                                            // The poster view's scale type is set before
                                            // branching, so it is applied even when the poster
                                            // ends up hidden.
                                            posterView.setScaleType(evvitraNativeAdData.getImageScale());

                                            // 单张图片
                                            if (evvitraNativeAdData.getEvvitraNativeType() == 1) {
                                                // Each branch shows exactly one of the poster,
                                                // three-image row and video container and hides the
                                                // other two; a type outside 1, 3 and 4 changes no
                                                // visibility and still counts as a successful
                                                // render.
                                                LogEvvitra.e(" EvvitraZyNative fill  SINGLE_BIG_IMG ");
                                                posterView.setVisibility(View.VISIBLE);
                                                nativeAdContainer.setVisibility(View.GONE);
                                                videoContainer.setVisibility(View.GONE);

                                                if (getFeedAd().getImageUrl() != null) {
                                                    loadImage(posterView, getFeedAd().getImageUrl());
                                                }

                                            } else if (evvitraNativeAdData.getEvvitraNativeType() == 3) {

                                                LogEvvitra.e(" EvvitraZyNative fill  GROUP_IMG ");
                                                ImageView img1 = view.findViewById(R.id.img_1);
                                                ImageView img2 = view.findViewById(R.id.img_2);
                                                ImageView img3 = view.findViewById(R.id.img_3);
                                                img1.setScaleType(evvitraNativeAdData.getImageScale());
                                                img2.setScaleType(evvitraNativeAdData.getImageScale());
                                                img3.setScaleType(evvitraNativeAdData.getImageScale());
                                                // The URL count is checked again against the live
                                                // ad, so if it now has fewer than three images the
                                                // three views stay visible but empty instead of
                                                // indexing past the end.
                                                if (getFeedAd().getImageUrls() != null && getFeedAd().getImageUrls().size() >= 3) {
                                                    loadImage(img1, getFeedAd().getImageUrls().get(0));
                                                    loadImage(img2, getFeedAd().getImageUrls().get(1));
                                                    loadImage(img3, getFeedAd().getImageUrls().get(2));
                                                }
                                                posterView.setVisibility(View.GONE);
                                                nativeAdContainer.setVisibility(View.VISIBLE);
                                                videoContainer.setVisibility(View.GONE);


                                            } else if (evvitraNativeAdData.getEvvitraNativeType() == 4) {

                                                // Video ads show only the container, which receives
                                                // the SDK's own video view once layout has run.
                                                posterView.setVisibility(View.GONE);
                                                nativeAdContainer.setVisibility(View.GONE);
                                                videoContainer.setVisibility(View.VISIBLE);

                                                // Video options must be set on the ad before its
                                                // video view is fetched in the posted task below,
                                                // because that view is created from the ad.
                                                VideoOption videoOption = new VideoOption.Builder()
                                                        .setAutoPlayPolicy(1)
                                                        // 设置video静音状态下的自动播放
                                                        .setAutoPlayMuted(true)
                                                        // 设置是否需要progress bar
                                                        .setNeedProgressBar(true)
                                                        // 是否开启details
                                                        .setEnableDetailPage(true)
                                                        // details静音
                                                        .setDetailPageMuted(true)
                                                        // 是否开启user控制
                                                        .setEnableUserControl(true)
                                                        // 需要封面
                                                        .setNeedCoverImage(true)
                                                        .setEnableUserControl(false)
                                                        .build();
                                                getFeedAd().setVideoOption(videoOption);// 视频参数设置
                                                // Each SDK video event is logged and forwarded to
                                                // videoListener when one is set; a click on the
                                                // video itself is not forwarded.
                                                getFeedAd().setVideoListener(new FeedAd.VideoListener() {
                                                    @Override
                                                    public void onVideoLoad() {
                                                        try {
                                                            LogEvvitra.e(" EvvitraZyNative onVideoReady");
                                                            if (videoListener != null) {
                                                                videoListener.onVideoLoad();
                                                            }
                                                        } catch (Throwable e) {
                                                            EvvitraSDkManager.getInstance().logCatchException(e);
                                                        }
                                                    }

                                                    @Override
                                                    public void onVideoClicked() {

                                                    }

                                                    @Override
                                                    public void onVideoError(int i, String s) {
                                                        try {
                                                            LogEvvitra.e(" EvvitraZyNative onVideoError " + s);
                                                            if (videoListener != null) {
                                                                videoListener.onVideoError(i, i);
                                                            }
                                                        } catch (Throwable e) {
                                                            EvvitraSDkManager.getInstance().logCatchException(e);
                                                        }
                                                    }

                                                    @Override
                                                    public void onVideoStart() {
                                                        try {
                                                            LogEvvitra.e(" EvvitraZyNative onVideoAdStartPlay");
                                                            if (videoListener != null) {
                                                                videoListener.onVideoAdStartPlay();
                                                            }
                                                        } catch (Throwable e) {
                                                            EvvitraSDkManager.getInstance().logCatchException(e);
                                                        }

                                                    }

                                                    @Override
                                                    public void onVideoComplete() {
                                                        try {
                                                            Log.e("VideoAdListener", "===onVideoAdComplete");
                                                            LogEvvitra.e(" EvvitraZyNative onVideoAdComplete");
                                                            if (videoListener != null) {
                                                                videoListener.onVideoAdComplete();
                                                            }
                                                        } catch (Throwable e) {
                                                            EvvitraSDkManager.getInstance().logCatchException(e);
                                                        }

                                                    }

                                                    @Override
                                                    public void onVideoResume() {
                                                        try {
                                                            LogEvvitra.e(" EvvitraZyNative onVideoAdContinuePlay");
                                                            if (videoListener != null) {
                                                                videoListener.onVideoAdContinuePlay();
                                                            }
                                                        } catch (Throwable e) {
                                                            EvvitraSDkManager.getInstance().logCatchException(e);
                                                        }
                                                    }

                                                    // Both stop and pause are reported to the host as a
                                                    // pause, so the host cannot distinguish them.
                                                    @Override
                                                    public void onVideoStop() {
                                                        try {
                                                            LogEvvitra.e(" EvvitraZyNative onVideoAdPaused");
                                                            if (videoListener != null) {
                                                                videoListener.onVideoAdPaused();
                                                            }
                                                        } catch (Throwable e) {
                                                            EvvitraSDkManager.getInstance().logCatchException(e);
                                                        }
                                                    }

                                                    @Override
                                                    public void onVideoPause() {
                                                        try {
                                                            LogEvvitra.e(" EvvitraZyNative onVideoAdPaused");
                                                            if (videoListener != null) {
                                                                videoListener.onVideoAdPaused();
                                                            }
                                                        } catch (Throwable e) {
                                                            EvvitraSDkManager.getInstance().logCatchException(e);
                                                        }

                                                    }
                                                });

                                                // 等待videoContainer布局完成后再设置视频大小
                                                videoContainer.post(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        try {
                                                            if (videoContainer != null) {
                                                                // Runs after layout, so the container has a real
                                                                // width; its height is then derived from the video's
                                                                // aspect ratio, for example a 1080 px wide container
                                                                // and a 1280 by 720 video give a ratio of about
                                                                // 1.778 and a height of 607.
                                                                int width = videoContainer.getWidth();
                                                                int videoWidth = getFeedAd().getVideoWidth();
                                                                int videoHeight = getFeedAd().getVideoHeight();
                                                                double ratio = (double) videoWidth / videoHeight;
                                                                int height = (int) (width / ratio);
                                                                // Resizing is skipped when the video width is zero
                                                                // or negative, which also keeps a zero ratio from
                                                                // turning the height into an overflowed division
                                                                // result.
                                                                if (videoWidth > 0) {
                                                                    setLayoutSize(videoContainer, width, height);
                                                                }
                                                                View videoView = getFeedAd().getVideoView();
                                                                if (videoView != null) {
                                                                    // The SDK's view is moved here from any earlier
                                                                    // parent, since adding a view that still has a
                                                                    // parent throws.
                                                                    if (videoView.getParent() != videoContainer) {
                                                                        if (videoView.getParent() instanceof ViewGroup) {
                                                                            ((ViewGroup) videoView.getParent()).removeView(videoView);
                                                                        }
                                                                        // Clearing the container first leaves the SDK's
                                                                        // video view as its only child, even if earlier
                                                                        // children were added.
                                                                        videoContainer.removeAllViews();
                                                                        videoContainer.addView(videoView);
                                                                    }
                                                                }
                                                            }
                                                        } catch (Throwable e) {
                                                            EvvitraSDkManager.getInstance().logCatchException(e);
                                                        }

                                                    }
                                                });
                                            }

                                            // The view is handed to the host after the branches,
                                            // while the video view may still be attached later
                                            // when the posted task runs.
                                            setAdMediaView(view);

                                            // Render success is reported as soon as the layout is
                                            // prepared, without waiting for images or the video
                                            // view to load.
                                            if (evvitraNativeActionListener != null) {
                                                evvitraNativeActionListener.onAdRenderSuccess();
                                            }

                                        } catch (Throwable e) {
                                            EvvitraSDkManager.getInstance().logCatchException(e);
                                        }
                                    }

                                    // The base class is called first so its own registration
                                    // always runs, even when the ad below is missing or no longer
                                    // valid.
                                    @Override
                                    public void registerNativeView(Activity activity, ViewGroup advertView, List<View> clickable, List<View> creativeViewList, List<View> closeViewList, EvvitraNativeADEventListener evvitraNativeADEventListener) {
                                        super.registerNativeView(activity, advertView, clickable, creativeViewList, closeViewList, evvitraNativeADEventListener);
                                        try {

                                            // An invalid or destroyed ad gets no interaction
                                            // listener or view registration, so it will produce no
                                            // exposure, click or close callbacks from this code.
                                            if (getFeedAd() == null || !getFeedAd().isValid()) {
                                                return;
                                            }
                                            // The listener is attached before the views are
                                            // registered, so it is in place from the moment
                                            // registration happens.
                                            getFeedAd().setAdInteractionListener(new FeedAd.AdInteractionListener() {
                                                @Override
                                                public void onAdShow() {
                                                    try {
                                                        LogEvvitra.e("EvvitraZyNative onExposure");
                                                        if (evvitraNativeActionListener != null) {
                                                            evvitraNativeActionListener.onExposure();
                                                        }
                                                        if (evvitraNativeADEventListener != null) {
                                                            evvitraNativeADEventListener.onExposure();
                                                        }
                                                    } catch (Throwable e) {
                                                        EvvitraSDkManager.getInstance().logCatchException(e);
                                                    }

                                                }

                                                @Override
                                                public void onAdClicked() {
                                                    try {
                                                        LogEvvitra.e("EvvitraZyNative onClick");
                                                        // The click is always reported to the internal
                                                        // action listener, but only reaches the host's event
                                                        // listener when isClickBack allows it for this
                                                        // config.
                                                        boolean clickBack = isClickBack(evvitraAdapterADConfig);
                                                        if (evvitraNativeActionListener != null) {
                                                            evvitraNativeActionListener.onClick();
                                                        }

                                                        if (clickBack) {

                                                            if (evvitraNativeADEventListener != null) {
                                                                evvitraNativeADEventListener.onClick();
                                                            }

                                                        }
                                                    } catch (Throwable e) {
                                                        EvvitraSDkManager.getInstance().logCatchException(e);
                                                    }

                                                }

                                            });

                                            // Clickable and creative views are passed to the SDK,
                                            // which handles their touches; close views are handled
                                            // locally below.
                                            getFeedAd().registerViewForInteraction(advertView, clickable, creativeViewList);

                                            if (closeViewList != null && closeViewList.size() > 0) {

                                                for (View view : closeViewList) {
                                                    LogEvvitra.e("EvvitraZyNative closeview setOnClickListener");
                                                    if (view != null) {
                                                        // Each non-null close view gets a listener that
                                                        // replaces any click listener it already had and
                                                        // reports a close to both listeners; null entries in
                                                        // the list are skipped.
                                                        view.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    LogEvvitra.e("EvvitraZyNative registerNativeView onAdClick");
                                                                    if (evvitraNativeActionListener != null) {
                                                                        evvitraNativeActionListener.onClose();
                                                                    }
                                                                    if (evvitraNativeADEventListener != null) {
                                                                        evvitraNativeADEventListener.onClose();
                                                                    }
                                                                } catch (Throwable e) {
                                                                    EvvitraSDkManager.getInstance().logCatchException(e);
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        } catch (Throwable e) {
                                            EvvitraSDkManager.getInstance().logCatchException(e);
                                        }

                                    }
                                });

                                // The advert is passed on only after price, material report and ad
                                // data have all been filled in.
                                if (evvitraBiddingLoadListener != null) {
                                    evvitraBiddingLoadListener.onAdLoadSuccess(evvitraNativeAdvert);
                                }


                            } else {
                                if (evvitraBiddingLoadListener != null) {
                                    EvvitraAdBaseError evvitraAdBaseError = EvvitraAdBaseError.OTHER_AD_IS_EMPTY;
                                    evvitraBiddingLoadListener.onAdLoadFailure(evvitraAdBaseError.getErrorCode(), evvitraAdBaseError.getErrorMessage());
                                }
                            }
                        } else {
                            if (evvitraBiddingLoadListener != null) {
                                EvvitraAdBaseError evvitraAdBaseError = EvvitraAdBaseError.OTHER_AD_IS_EMPTY;
                                evvitraBiddingLoadListener.onAdLoadFailure(evvitraAdBaseError.getErrorCode(), evvitraAdBaseError.getErrorMessage());
                            }
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }
                }

            });


        } catch (Throwable e) {
            // Reached when creating the loader or starting the request throws; this is reported
            // with the show-exception error code, which differs from the codes used for a missing
            // context or an empty result.
            EvvitraSDkManager.getInstance().logCatchException(e);
            if (evvitraBiddingLoadListener != null) {
                evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorMessage());
            }
        }
    }

    /**
     * Image download and caching are delegated to the HTTP helper with a new callback for each
     * image; a failure to start the download is logged and the view is left as it is.
     */
    private void loadImage(ImageView view, String imgUrl) {
        try {
            HttpRequestUtil.downloadBitmapNeedCache(view, imgUrl, new BitmapLoadCallback());
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }

    }

    /**
     * Read inside SDK callbacks each time rather than captured once, so those callbacks see a null
     * after destroy.
     */
    public FeedAd getFeedAd() {
        return feedAd;
    }

    /**
     * Set from the load callback with the first returned ad; setting null makes price, rendering
     * and registration treat the adapter as having no ad.
     */
    public void setFeedAd(FeedAd feedAd) {
        this.feedAd = feedAd;
    }


    /**
     * The layout params are cast to the class that matches the container's parent, since each
     * parent type creates its own params class, and their width and height are then replaced.
     */
    private static void setLayoutSize(FrameLayout frameLayout, int width, int height) {
        try {
            ViewGroup.MarginLayoutParams lp;
            if (frameLayout.getParent() instanceof FrameLayout) {
                lp = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
                lp.width = width;
                lp.height = height;
            } else if (frameLayout.getParent() instanceof RelativeLayout) {
                lp = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
                lp.width = width;
                lp.height = height;
            } else if (frameLayout.getParent() instanceof LinearLayout) {
                lp = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
                lp.width = width;
                lp.height = height;
            } else {
                // Any other parent type, or no parent at all, leaves the size unchanged.
                return; // 不支持的父布局类型
            }
            // Setting the params again and asking for layout makes the new width and height take
            // effect on the next layout pass.
            frameLayout.setLayoutParams(lp);
            frameLayout.requestLayout();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }

    }
}
