/*
 * Wraps one loaded native ad from any of several ad SDKs in a single object that the host reads
 * display fields from and drives through rendering, view binding, event reporting and teardown.
 * The static create* factories and newInstance copy SDK data into shared fields (title, images,
 * media type, interaction type, price, adType) and store the SDK handle for that ad. Later methods
 * choose their behaviour either by testing which handle field is non-null or by switching on
 * adSource. Express ads (adType 0 or 6) go through render(), which always arms a render timeout,
 * while self-render ads (adType 1) go through registerNativeClickableView, which moves the host's
 * views into an inner container and then calls the bind method for the source. SDK callbacks feed
 * into AdReporter and the listener from getActionListener, and in most paths the exposed flag
 * stops a second exposure report; onDestroy releases SDK objects, the visibility tracker and the
 * context.
 */
package com.open.ad.polyunion.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedInteractionListener;
import com.alimm.tanx.core.ad.ad.template.rendering.feed.ITanxFeedExpressAd;
import com.alimm.tanx.core.ad.bean.CreativeItem;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.StyleParams;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.qualazo.saas.api.mixNative.NativeAd;
import com.qualazo.saas.api.mixNative.NativeAdView;
import com.qualazo.saas.api.mixNative.NativeEventListener;
import com.qualazo.saas.api.mixNative.NativeMaterial;
import com.qualazo.saas.api.mixNative.NativePrepareInfo;
import com.qualazo.saas.common.util.ViewHelper;
import com.qualazo.saas.config.exception.BbtError;
import com.bytedance.sdk.openadsdk.ComplianceInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.jd.ad.sdk.dl.addata.JADMaterialData;
import com.jd.ad.sdk.feed.JADFeed;
import com.jd.ad.sdk.nativead.JADNative;
import com.jd.ad.sdk.nativead.JADNativeInteractionListener;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.open.ad.R;
import com.open.ad.cloooud.api.CNativeVideoResponse;
import com.open.ad.cloooud.api.listener.NativeListener;
import com.open.ad.polyunion.HttpPoster;
import com.open.ad.polyunion.AdPackageUtils;
import com.open.ad.polyunion.AdReporter;
import com.open.ad.polyunion.AdWaterfall;
import com.open.ad.polyunion.AdxSplashAd;
import com.open.ad.polyunion.ViewExposureTracker;
import com.open.ad.polyunion.bean.AdSource;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qy.sdk.ads.nativ.QYNativeAppInfo;
import com.qy.sdk.ads.nativ.QYNativeEventListener;
import com.qy.sdk.ads.nativ.QYNativeExpressData;
import com.qy.sdk.ads.nativ.QYNativeExpressEventListener;
import com.qy.sdk.ads.nativ.QYNativeExpressMediaListener;
import com.qy.sdk.ads.nativ.QYNativeMediaListener;
import com.qy.sdk.ads.nativ.QYNativeRenderData;
import com.shu.priory.conn.NativeDataRef;

import ad.core.DensityUtil2;
import ad.core.DownloadConfirmDialog;
import ad.core.DownloadStatus;

import ad.download.AppDownloadListener;

import event.AdEventData;

import app.dsp.AdFetcher;
import app.dsp.AdLog;
import app.dsp.SizeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * There is one instance per loaded ad, and its fields are public so the factories can set them
 * directly. A handle field left null means that SDK's branch is skipped in every dispatching
 * method, so each instance should carry the handle for only one SDK.
 */
public class NativeAdsResponse implements Serializable {

    /**
     * Default for selfRenderMediaType. Express-only factories such as createTtExpressResponse,
     * createKsFeedResponse and createGdtExpressResponse never change it, so an express ad reports
     * UNKNOWN.
     */
    public static final int NATIVE_AD_MEDIA_TYPE_UNKNOWN = -1;

    /**
     * The factories map each SDK's own material or pattern code onto these three values. For
     * example, createCloooudResponse maps native type 0 to TEXT, createGdtUnifiedResponse maps
     * pattern 2 to VIDEO, and createKsNativeResponse maps material 2 or 3 to IMAGE.
     */
    public static final int NATIVE_AD_MEDIA_TYPE_TEXT = 0;
    public static final int NATIVE_AD_MEDIA_TYPE_IMAGE = 1;
    public static final int NATIVE_AD_MEDIA_TYPE_VIDEO = 2;

    /**
     * Only newInstance (LARGE or GROUP, depending on image count) and createCloooudResponse
     * (native types 1 to 3) set a style; every other factory leaves NONE.
     */
    public static final int NATIVE_AD_STYLE_NONE = 0;
    public static final int NATIVE_AD_STYLE_LARGE_IMAGE = 1;    // 大图
    public static final int NATIVE_AD_STYLE_SMALL_IMAGE = 2;    // 小图
    public static final int NATIVE_AD_STYLE_GROUP_IMAGE = 3;    // 组图

    /**
     * Static, so it is shared by every instance. The value is in milliseconds because
     * startRenderTimeout passes it to postDelayed. A change made through setExpressRenderTimeOut
     * only affects timeouts armed after the change.
     */
    public static long renderTimeout = 5000L;

    /**
     * Host-side callbacks for one ad. Internal code never calls a stored listener directly; it
     * goes through getActionListener, so a missing listener silently drops events.
     */
    public interface NativeActionListener {
        /**
         * Reached only through adShow, which runs right after an exposure is sent to AdReporter;
         * the event object it receives carries no data.
         */
        void onAdReady(AdEventData event);

        // 关闭
        void onAdClosed(String dislikeMsg);

        /**
         * Receives error text from the binding code, for example the caught Throwable message in
         * bindMxInteraction, the GDT self-render onADError text, and the tanx express onError
         * message.
         */
        void onError(String msg);

        // 渲染失败
        void onRenderFail2(String msg);
        // 渲染成功
        void onRenderSuccess2(View view, float width, float height);
        // 渲染超时
        void onRenderTimeout();

        // 广告点击
        void onAdClick();

        /**
         * Fired only when the ttExpressAd dislike dialog opens, through the callback installed by
         * setTTDefaultDislikeDialog.
         */
        void onDislikeShow();

        /**
         * Fired 200 ms after the GDT download confirmation dialog is dismissed; see
         * setGDTDownloadConfirmDialogDismissListener.
         */
        void onDialogDismiss();
    }

    /**
     * Every factory overwrites this default. registerNativeClickableView, resumeAppDownload,
     * pauseAppDownload and getAppStatus all branch on it.
     */
    public AdSource adSource = AdSource.CLOOOUD;

    /**
     * The waterfall candidate this ad came from. It is the argument to every AdReporter call, and
     * the factories write display data back into it (cache URL, slot name, DSP name, extra).
     */
    public AdWaterfall.AdCandidate channel;

    public CNativeVideoResponse cloooudResponse;
    // 来自优量汇
    public NativeUnifiedADData gdtUnifiedData;
    /**
     * Created only for GDT unified pattern 2 and for qy render material types 7 or 8. getVideoView
     * returns it for GDT ads, and bindGdtSelfRender binds video into it, so for GDT image ads it
     * stays null.
     */
    public MediaView mediaView;
    /**
     * Set from the SDK by the GDT unified, KS native and qy render factories; it defaults to 0.
     */
    public float appScore = 0.0F;

    /**
     * 0 means express and 1 means self-render, as read by isExpressAd, wrapSelfRenderContainer and
     * bindBaiduInteraction; 6 is also treated as express. The value stays -1 until a factory sets
     * it.
     */
    public int adType = -1;
    /**
     * One-way guard, set just before the first exposure report so later show callbacks from the
     * same SDK are ignored. Nothing resets it, so an instance reports exposure at most once on
     * guarded paths.
     */
    public boolean exposed = false;
    public boolean pendingFlag = false;
    public String dspLogoUrl;
    public String appName = "";
    public String videoUrl;
    public String title;
    public String brandName;
    public String privacyUrl;
    public String permissionInfoUrl;
    public String desc;
    public String ctaText;
    public String downloadAppName;  // 应用名称
    public String imageUrl;
    /**
     * Starts as an empty list that factories append to. The GDT pattern 3 and qy material 3 paths
     * replace it with the list the SDK returns instead.
     */
    public List<String> imageUrls = new ArrayList<>();
    public String logoUrl;
    public String appVersion;  // 应用版本
    public String packageName;
    public String developerName;  // 应用开发的主体
    public String downloadCountsDes;
    public double price;
    public Map<String, String> permissionsMap;

    public int selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_UNKNOWN;
    public int selfRenderStyle = NATIVE_AD_STYLE_NONE;
    /**
     * Interaction type normalised across SDKs: 2 for an app-download ad (for example GDT isAppAd,
     * TT code 4, KS code 1), 1 for a non-app ad, 3 only for TT code 5, and 0 for anything
     * unmapped.
     */
    public int interactionType = 0;

    // 头条下载状态
    public int ttDownloadState;
    // 快手下载状态
    public int ksDownloadState;
    // 百度、优量汇下载状态
    public int downloadState;
    /**
     * Copied from requestConfig.isSoundEnabled() by several factories and exposed through
     * isShowConfirmDialog; nothing in this class acts on it.
     */
    public boolean showConfirmDialog;
    public boolean adImpression = false;
    /**
     * Latched to true on the first progress event, whether from Baidu status 0 to 100, GDT status
     * 4 or a KS progress update. On the KS path it also gates a single toast.
     */
    public boolean downloadProgressShown;
    public NativeActionListener actionListener;

    /**
     * A fresh tracker is created on each setVisibility call; it is destroyed once the target view
     * becomes visible or when onDestroy runs.
     */
    public ViewExposureTracker visibilityHelper;
    /**
     * Once this is true, setVisibility returns at once. It only becomes true when channel is
     * non-null.
     */
    public AtomicBoolean visibilityReported;

    public AppDownloadListener appDownloadListener;
    /**
     * Set to true by any render success or failure callback. The delayed runnable in
     * startRenderTimeout reads it to decide whether to report a timeout.
     */
    public boolean rendered;
    /**
     * Some factories store the application context and others the caller's context. onDestroy sets
     * it to null, after which getExpressAdView and the bind methods that check context do nothing.
     */
    public Context context;

    public NativeResponse baiduNativeResponse;

    public KsNativeAd ksNativeAd;
    public KsAdVideoPlayConfig ksPlayConfig;

    public ExpressResponse baiduExpressResponse;
    /**
     * Created lazily on the main looper and shared by the render fallback, the render timeout, the
     * dialog dismiss delay and onDestroy. The runnable queued by onDestroy clears everything
     * pending on it.
     */
    public Handler handler;
    public TTFeedAd ttFeedAd;

    public TTDrawFeedAd ttDrawFeedAd;

    public ITanxFeedAd tanxFeedAd;

    public JADMaterialData jadMaterialData;
    public JADNative jadNative;
    public JADFeed jadFeed;
    /**
     * Holds the view passed as dislikeIcon to createJadFeedResponse; getExpressAdView returns it
     * for a jadFeed ad.
     */
    public View jadView;
    public NativeAd bbsNativeAd;
    public TTNativeExpressAd ttExpressAd;
    public NativeExpressADView gdtExpressView;
    public IMultiAdObject multiAdObject;
    public QYNativeExpressData qyExpressData;
    public QYNativeRenderData qyRenderData;
    public ITanxFeedExpressAd tanxExpressAd;
    /**
     * Set by most factories but left null by the TT, KS and cloooud factories.
     */
    public AdRequestConfig requestConfig;

    /**
     * A FrameLayout created by createQmExpressResponse and bound to multiAdObject at creation;
     * returned as the express view for QM ads.
     */
    public ViewGroup containerView;

    public KsDrawAd ksDrawAd;

    public NativeDataRef nativeDataRef;
    /**
     * Installed through setcAds. When it is present and isReady(), every click callback also calls
     * its reportClick, and registerNativeClickableView binds it to the host's click view.
     */
    public AdxSplashAd adxAdController;
    /**
     * Video options for GDT; read only when bindGdtSelfRender binds the media view of a pattern 2
     * ad.
     */
    public VideoOption videoOption;

    public KsFeedAd ksFeedAd;


    /**
     * All three download states start as IDLE. ctaText starts empty and only
     * createGdtUnifiedResponse overwrites it. visibilityReported is created here, so setVisibility
     * can read it without a null check.
     */
    public NativeAdsResponse() {
        int idle = DownloadStatus.IDLE;
        ttDownloadState = idle;
        ksDownloadState = idle;
        downloadState = idle;
        showConfirmDialog = false;
        ctaText = "";
        visibilityReported = new AtomicBoolean(false);
        rendered = false;
    }


    public boolean isShowConfirmDialog() {
        return showConfirmDialog;
    }

    public int getSelfRenderAdMediaType() {
        return selfRenderMediaType;
    }

    public int getSelfRenderAdStyle() {
        return selfRenderStyle;
    }

    public boolean isAdImpression() {
        return adImpression;
    }

    public void setAdImpression(boolean adImpression) {
        this.adImpression = adImpression;
    }

    /**
     * True for adType 0 and 6 and false for everything else, including -1 before a factory runs.
     * For example, adType 6 skips both branches and returns 6 == 6, which is true.
     */
    public boolean isExpressAd() {
        if (adType == 0) {
            return true;
        } else if (adType == 1) {
            return false;
        }
        return adType == 6;
    }

    /**
     * Uses the stored context, so after onDestroy has cleared it this always returns null.
     */
    public View getExpressAdView() {
        return getExpressAdView(context);
    }

    /**
     * Depth-first search. It returns the container itself if it is an inner container, otherwise
     * the first match found in child order, recursing only into child ViewGroups. For example,
     * outer > [TextView, FrameLayout > Inner] returns Inner. Any exception, including one from a
     * null container, is swallowed and the result is null.
     */
    public final NativeSelfRenderAdInnerContainer findInnerContainer(ViewGroup container) {
        try {
            if (container instanceof NativeSelfRenderAdInnerContainer) {
                return (NativeSelfRenderAdInnerContainer) container;
            } else {
                if (container.getChildCount() > 0) {
                    int childCount = container.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = container.getChildAt(i);
                        if (childAt instanceof ViewGroup) {
                            NativeSelfRenderAdInnerContainer target = findInnerContainer((ViewGroup) childAt);
                            if (target != null) {
                                return target;
                            }
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Returns null unless the ad is express and a context is available. The first non-null handle
     * wins, in a fixed order: TT express, TT draw, GDT, KS feed, KS draw, Baidu, tanx, JD, QM,
     * cloooud, bbs, qy.
     */
    public View getExpressAdView(Context context) {
        if (isExpressAd() && context != null) {
            // pangle
            if (this.ttExpressAd != null) {
                return ttExpressAd.getExpressAdView();
            } else if (this.ttDrawFeedAd != null) {
                return ttDrawFeedAd.getAdView();
            }
            // gdt
            else if (this.gdtExpressView != null) {
                return gdtExpressView;
            }
            // ks
            else if (this.ksFeedAd != null) {
                return ksFeedAd.getFeedView(context);
            } else if (ksDrawAd != null) {
                return ksDrawAd.getDrawView(context);
            }
            // baidu
            else if (this.baiduExpressResponse != null) {
                return baiduExpressResponse.getExpressAdView();
            } else if (this.baiduNativeResponse != null) {
                // A new FeedNativeView is built on every call, so calling this twice gives two
                // distinct views for the same Baidu response.
                FeedNativeView view = new FeedNativeView(context);
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // The cast requires the SDK's response object to be an XAdNativeResponse; any
                // other implementation throws ClassCastException here.
                view.setAdData((XAdNativeResponse) baiduNativeResponse);
                // The dialog-frame style flag follows requestConfig.isSoundEnabled(), so
                // requestConfig must be set when a Baidu native response takes the express path.
                StyleParams build = new StyleParams.Builder().setShowDialogFrame(requestConfig.isSoundEnabled()).build();
                view.changeViewLayoutParams(build);
                ((XAdNativeResponse) baiduNativeResponse).setAdDislikeListener(new NativeResponse.AdDislikeListener() {
                    @Override
                    public void onDislikeWindowShow() {

                    }

                    @Override
                    public void onDislikeItemClick(String s) {
                        AdLog.info("mBaiduResponse setAdDislikeListener: ");
                        AdReporter.getInstance().reportClose(channel);
                        getActionListener().onAdClosed("");
                    }

                    @Override
                    public void onDislikeWindowClose() {
                    }
                });
                return view;
            }
            // tanx
            else if (tanxExpressAd != null) {
                return tanxExpressAd.getAdView();
            }
            // jd
            else if (jadFeed != null) {
                // Returns the view stored by createJadFeedResponse, not a view obtained from
                // jadFeed itself.
                return jadView;
            }
            // qm
            else if (multiAdObject != null) {
                // Falls back to a blank View when no container was created, so the QM branch never
                // returns null.
                return containerView == null ? new View(context) : containerView;
            }
            // cloooud
            else if (cloooudResponse != null) {
                return cloooudResponse.getNativeAdView();
            }
            else if (bbsNativeAd != null && bbsNativeAd.getAdMaterial() != null) {
                return bbsNativeAd.getAdMaterial().getAdMediaView();
            }
            else if (qyExpressData != null && qyExpressData.getExpressView() != null) {
                return qyExpressData.getExpressView();
            }
        }
        return null;
    }

    /**
     * Returns the registered listener or, when there is none, a new no-op implementation on each
     * call. Callers can therefore invoke it without a null check, and events raised before
     * setNativeActionListener are dropped.
     */
    public NativeActionListener getActionListener() {
        return actionListener == null ? new NativeActionListener() {
            @Override
            public void onAdReady(AdEventData event) {
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onAdClosed(String dialogClickClose) {

            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onDislikeShow() {

            }

            @Override
            public void onDialogDismiss() {
            }

            @Override
            public void onRenderFail2(String msg) {

            }

            @Override
            public void onRenderSuccess2(View view, float width, float height) {
            }

            @Override
            public void onRenderTimeout() {
            }
        } : actionListener;
    }


    /**
     * Factory for IFLY ads from a NativeDataRef. It takes images from getImgList when that list is
     * non-empty, otherwise it uses the single getImgUrl, even if that is null. The adType taken
     * from the candidate is later forced to 1. Action type 2 maps to interactionType 1, 3 maps to
     * 2, and everything else to 0.
     */
    public static NativeAdsResponse newInstance(Context context, NativeDataRef ad, AdWaterfall.AdCandidate candidate, AdRequestConfig requestConfig) {
        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.nativeDataRef = ad;
        adsResponse.adSource = AdSource.IFLY;
        adsResponse.channel = candidate;
        adsResponse.context = context.getApplicationContext();
        adsResponse.adType = candidate.getAdType();
        adsResponse.requestConfig = requestConfig;
        adsResponse.price = candidate.getPrice();
        adsResponse.logoUrl = ad.getIconUrl();
        adsResponse.title = ad.getTitle();
        adsResponse.brandName = ad.getBrand();
        adsResponse.desc = ad.getDesc();
        // getImgList() must not return null, since isEmpty is called on it directly.
        if (!ad.getImgList().isEmpty()) {
            adsResponse.imageUrl = ad.getImgList().get(0);
            adsResponse.imageUrls.addAll(ad.getImgList());
        } else {
            String imgUrl = ad.getImgUrl();
            adsResponse.imageUrl = imgUrl;
            adsResponse.imageUrls.add(imgUrl);
        }
        // Writes display data back to the candidate: the cache URL is the first image, the slot
        // name is the title and the DSP name is the description.
        candidate.setCacheUrl(adsResponse.imageUrl);
        candidate.setSlotName(adsResponse.title);
        candidate.setDspName(adsResponse.desc);
        switch (ad.getActionType()) {
            case 2:
                adsResponse.interactionType = 1;
                break;
            case 3:
                adsResponse.interactionType = 2;
                break;
            default:
                adsResponse.interactionType = 0;
                break;
        }
        adsResponse.adType = 1;
        adsResponse.selfRenderMediaType = NativeAdsResponse.NATIVE_AD_MEDIA_TYPE_IMAGE;
        // Three or more images select the group style. For example, an image list of 3 gives
        // GROUP_IMAGE, while an empty list (leaving only imgUrl) gives LARGE_IMAGE.
        if (adsResponse.imageUrls.size() >= 3) {
            adsResponse.selfRenderStyle = NativeAdsResponse.NATIVE_AD_STYLE_GROUP_IMAGE;
        } else {
            adsResponse.selfRenderStyle = NativeAdsResponse.NATIVE_AD_STYLE_LARGE_IMAGE;
        }
        return adsResponse;
    }

    /**
     * The candidate argument is not used. This only passes an empty event to onAdReady and is
     * called right after each exposure report.
     */
    public void adShow(AdWaterfall.AdCandidate candidate, NativeActionListener actionListener) {
        actionListener.onAdReady(new AdEventData() {
        });
    }


    // 绑定优量汇按钮视图
    public boolean bindCtaView(View clickView) {
        // The list holds just the given view. The method returns true only when a GDT self-render
        // ad is present; for every other source nothing is bound.
        ArrayList<View> clickList = new ArrayList<>();
        clickList.add(clickView);
        if (gdtUnifiedData != null) {
            gdtUnifiedData.bindCTAViews(clickList);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the first available video view in this order: TT feed view, the GDT mediaView (null
     * unless pattern 2), KS with ksPlayConfig, QM, bbs material, qy media view. Unlike
     * getExpressAdView it does not check context or adType.
     */
    public View getVideoView(Context context) {
        if (ttFeedAd != null) {
            return ttFeedAd.getAdView();
        } else if (gdtUnifiedData != null) {
            return mediaView;
        } else if (ksNativeAd != null) {
            return ksNativeAd.getVideoView(context, ksPlayConfig);
        } else if (multiAdObject != null) {
            return multiAdObject.getVideoView(context);
        } else if (bbsNativeAd != null && bbsNativeAd.getAdMaterial() != null) {
            return bbsNativeAd.getAdMaterial().getAdMediaView();
        } else if (qyRenderData != null && qyRenderData.getMediaView(context) != null) {
            return qyRenderData.getMediaView(context);
        } else {
            return null;
        }
    }

    /**
     * Handler for a GDT express click. The view argument is ignored, and it acts only when this
     * instance holds gdtExpressView, so calls meant for another ad's view are not filtered out.
     */
    public void onADClicked(NativeExpressADView view) {
        AdLog.info("GDT NativeExpressAD onADClicked");
        if (gdtExpressView != null) {
            AdReporter.getInstance().reportClick(channel);
            getActionListener().onAdClick();

            if (adxAdController != null && adxAdController.isReady()) {
                AdLog.info("adx 补 SplashAd onAdClicked 点击");
                adxAdController.reportClick();
            }
        }
    }

    /**
     * Handler for a GDT express close; it reports the close and tells the host with an empty
     * message.
     */
    public void onADClosed(NativeExpressADView view) {
        AdLog.info("GDT NativeExpressAD onADClosed");
        if (gdtExpressView != null) {
            AdReporter.getInstance().reportClose(channel);
            getActionListener().onAdClosed("");
        }
    }

    /**
     * Handler for a GDT express exposure. This path does not check exposed, so each call reports
     * again.
     */
    public void onADExposure(NativeExpressADView view) {
        AdLog.info("GDT NativeExpressAD onADExposure");
        if (gdtExpressView != null) {
            AdReporter.getInstance().reportExpose(channel);
            adShow(channel, getActionListener());
        }
    }

    /**
     * Setting rendered here stops the pending render timeout from also firing onRenderTimeout.
     */
    public void onRenderFail(NativeExpressADView view) {
        AdLog.info("GDT NativeExpressAD onRenderFail");
        if (gdtExpressView != null) {
            setRendered(true);
            getActionListener().onRenderFail2("GDT NativeExpressAd onRenderFail");
        }
    }

    public void onRenderSuccess(NativeExpressADView mAdView) {

        AdLog.error("mGDTExpressResponse onRenderSuccess");
        if (gdtExpressView != null) {
            setRendered(true);
            // Passes -1 for width and height because the GDT callback provides no size.
            getActionListener().onRenderSuccess2(mAdView, -1, -1);
        }
    }

    /**
     * Forwards resume only to the GDT self-render ad; other SDKs get nothing.
     */
    public void onResume() {
        if (gdtUnifiedData != null) {
            gdtUnifiedData.resume();
        }
    }

    /**
     * Starts rendering for the handle that is present: TT express, TT draw, GDT express, or a 200
     * ms fake success for everything else. For example, a KS feed ad gets a blank success view
     * after 200 ms, which sets rendered, so the timeout that fires later stays silent.
     */
    public void render() {
        if (ttExpressAd != null && context != null) {
            ttExpressAd.render();
            // Installs a listener with the same reporting as bindTtExpressInteraction, which
            // createTtExpressResponse already ran; the render outcome arrives through whichever
            // listener the SDK holds.
            ttExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    AdLog.info("mTTExpressResponse onAdClicked");
                    AdReporter.getInstance().reportClick(channel);
                    getActionListener().onAdClick();
                    if (adxAdController != null && adxAdController.isReady()) {
                        AdLog.info("adx 补 SplashAd onAdClicked 点击");
                        adxAdController.reportClick();
                    }
                }

                @Override
                public void onAdShow(View view, int type) {
                    AdLog.info("mTTExpressResponse onAdShow");
                    // Only the first onAdShow reports, because the SDK can call it again, for
                    // example when the view is shown again.
                    if (!exposed) {
                        exposed = true;
                        AdReporter.getInstance().reportExpose(channel);
                        adShow(channel, getActionListener());
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    AdLog.info("mTTExpressResponse onRenderFail: " + code + msg);
                    rendered = true;
                    getActionListener().onRenderFail2("code: " + code + " msg: " + msg);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    AdLog.info("mTTExpressResponse onRenderSuccess--w: " + width + " h: " + height);
                    rendered = true;
                    getActionListener().onRenderSuccess2(view, width, height);
                }
            });
        } else if (ttDrawFeedAd != null) {
            ttDrawFeedAd.render();
            // The draw ad uses the mediation render listener; its onRenderSuccess has an extra
            // isExpress flag, which is ignored.
            ttDrawFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onAdClick() {
                    AdLog.info("mTTExpressResponse onAdClicked");
                    AdReporter.getInstance().reportClick(channel);
                    getActionListener().onAdClick();
                    if (adxAdController != null && adxAdController.isReady()) {
                        AdLog.info("adx 补 SplashAd onAdClicked 点击");
                        adxAdController.reportClick();
                    }
                }

                @Override
                public void onAdShow() {
                    AdLog.info("mTTExpressResponse onAdShow");
                    if (!exposed) {
                        exposed = true;
                        AdReporter.getInstance().reportExpose(channel);
                        adShow(channel, getActionListener());
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    AdLog.info("mTTExpressResponse onRenderFail: " + code + msg);
                    rendered = true;
                    getActionListener().onRenderFail2("code: " + code + " msg: " + msg);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                    AdLog.info("mTTExpressResponse onRenderSuccess--w: " + width + " h: " + height);
                    rendered = true;
                    getActionListener().onRenderSuccess2(view, width, height);
                }
            });
        } else if (gdtExpressView != null) {
            // 视频类模板广告
            if (gdtExpressView.getBoundData().getAdPatternType() == 2) {
                gdtExpressView.setMediaListener(new NativeExpressMediaListener() {
                    @Override
                    public void onVideoCached(NativeExpressADView view) {
                    }

                    @Override
                    public void onVideoComplete(NativeExpressADView view) {
                    }

                    @Override
                    public void onVideoError(NativeExpressADView view, AdError error) {
                    }

                    @Override
                    public void onVideoInit(NativeExpressADView view) {
                    }

                    @Override
                    public void onVideoLoading(NativeExpressADView view) {
                    }

                    @Override
                    public void onVideoPageClose(NativeExpressADView view) {
                    }

                    @Override
                    public void onVideoPageOpen(NativeExpressADView view) {
                    }

                    @Override
                    public void onVideoPause(NativeExpressADView view) {
                    }

                    @Override
                    public void onVideoReady(NativeExpressADView view, long duration) {
                    }

                    @Override
                    public void onVideoStart(NativeExpressADView view) {
                    }
                });
            }
            gdtExpressView.render();
        } else {
            // 其他渠道无需渲染，直接回调渲染成功
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // Sources that need no render step still get onRenderSuccess2, after a fixed 200 ms
            // delay, with a new blank View and -1 sizes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rendered = true;
                    getActionListener().onRenderSuccess2(new View(context), -1, -1);
                }
            }, 200L);
        }
        // Armed in every branch, including the fake-success one, so the only thing that silences
        // the timeout is rendered being set before it fires.
        startRenderTimeout();
    }

    /**
     * Posts a check that runs renderTimeout ms later. It is never cancelled on success; instead it
     * stays silent when rendered is true or the ad is not express. For example, with the default
     * 5000 ms, a TT success at 1200 ms sets rendered, and at 5000 ms the runnable does nothing.
     */
    public final void startRenderTimeout() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!rendered && isExpressAd()) {
                    getActionListener().onRenderTimeout();
                }
            }
        }, renderTimeout);
    }


    /**
     * The short overloads pass null for the Activity context, so the bind only uses clickView's
     * own context or the stored context.
     */
    public void registerNativeClickableView(@NonNull ViewGroup clickView) {
        registerNativeClickableView(clickView, null);
    }

    public void registerNativeClickableView(@NonNull ViewGroup clickView, View complianceView) {
        registerNativeClickableView(clickView, null, complianceView, null);
    }

    /**
     * Unlike the two-argument form, this one forwards dislikeView, which the tanx, JD, IFLY and
     * bbs bind methods use.
     */
    public void registerNativeClickableView(@NonNull ViewGroup clickView, View complianceView, View dislikeView) {
        registerNativeClickableView(clickView, null, complianceView, dislikeView);
    }

    /**
     * Main bind entry. It picks a context, starts visibility tracking, wraps self-render children,
     * dispatches to the bind method for adSource, then attaches the ADX controller and the Baidu
     * and cloooud listeners. A null clickView stops everything and is only logged.
     */
    public void registerNativeClickableView(ViewGroup clickView, Context ctx, View complianceView, View dislikeView) {
        if (clickView == null) {
            AdLog.error("registerNativeClickableView viewGroup can not be null");
            return;
        }
        Context clickCtx = clickView.getContext();
        AdLog.debug("registerNativeClickableView:getActivityInfo-getContext=" + clickCtx);

        // An Activity passed as ctx takes priority only when clickView's context is not an
        // Activity. For example, a view inflated with the application context plus an Activity ctx
        // results in the Activity being used.
        if (!(clickCtx instanceof Activity) && ctx instanceof Activity) {
            clickCtx = ctx;
        }
        // Falls back to the stored context, which is null after onDestroy, so a destroyed response
        // binds nothing.
        if (clickCtx == null) {
            clickCtx = context;
        }
        if (clickCtx == null) {
            AdLog.info("registerNativeClickableView context be recycled");
            return;
        }
        // 首先设置可见回调
        setVisibility(clickCtx, clickView);

        // 自渲染广告先包装容器
        if (adType == 1) {
            // Must run before the SDK bind methods, because the TT, KS, Baidu, tanx, GDT and MX
            // self-render paths look for an inner container as the first child of the outer
            // container.
            wrapSelfRenderContainer(clickView);
        }

        if (adSource == AdSource.CLOOOUD) { // cloooud
            setCloooudImpression(clickView, clickCtx);
        } else if (adSource == AdSource.GDT) { // gdt 广点通
            bindGdtSelfRender(clickCtx, clickView, complianceView);
        } else if (adSource == AdSource.TOUTIAO) {  // TT
            bindTtFeedInteraction(clickView, complianceView);
        } else if (adSource == AdSource.KUAISHOU) { // ks
            bindKsInteraction(clickCtx, clickView, complianceView);
        } else if (adSource == AdSource.BAIDU) { // baidu
            bindBaiduInteraction(clickView, complianceView);
        } else if (adSource == AdSource.TANX) { // tanx
            bindTanxInteraction(clickCtx, clickView, complianceView, dislikeView);
        } else if (adSource == AdSource.JD) {  // jd
            // JD registration needs an Activity. Returning here also skips the ADX bind and the
            // Baidu and cloooud listener setup below.
            if (!(clickCtx instanceof Activity)) {
                return;
            }
            bindJadInteraction((Activity) clickCtx, clickView, dislikeView);
        } else if (adSource == AdSource.QM) {
            // Same early return for QM, although bindQmInteraction does not take the context.
            if (!(clickCtx instanceof Activity)) {
                return;
            }
            bindQmInteraction(clickView);
        } else if (adSource == AdSource.IFLY) { // ifly 讯飞
            // Receives the raw ctx argument, which may be null, rather than the resolved clickCtx.
            bindIflyInteraction(clickView, ctx, complianceView, dislikeView);
        } else if (adSource == AdSource.BBS) {
            // Only an Activity passed explicitly as ctx enables the bbs bind; clickView's own
            // context is not considered. bindBbsInteraction receives clickView in its
            // complianceView parameter and complianceView in its adLogo parameter.
            if (ctx instanceof Activity) {
                bindBbsInteraction(clickView, (Activity) ctx, complianceView, dislikeView);
            }
        } else if (adSource == AdSource.MX) {
            bindMxInteraction(clickCtx, clickView, complianceView);
        }

        // The ADX controller shares the host's click view whatever the source, as long as it
        // reports isReady().
        if (adxAdController != null && adxAdController.isReady()) {
            adxAdController.bindView(clickView);
        }
        // The privacy listener only logs events; none of them reach the host or AdReporter.
        if (baiduNativeResponse != null) {
            baiduNativeResponse.setAdPrivacyListener(new NativeResponse.AdPrivacyListener() {
                @Override
                public void onADFunctionClick() {


                }

                @Override
                public void onADPrivacyClick() {
                    AdLog.info("onADPrivacyClick" );

                }

                @Override
                public void onADPermissionShow() {
                    AdLog.info("onADPermissionShow" );

                }

                @Override
                public void onADPermissionClose() {
                    AdLog.info("onADPermissionClose" );

                }
            });
        }
        // The cloooud listener is installed after setCloooudImpression ran in the dispatch above.
        // Exposure is guarded by exposed, while close and click report on every call.
        if (cloooudResponse != null) {
            cloooudResponse.setNativeListener(new NativeListener() {
                @Override
                public void onAdShow() {
                    if (exposed) {
                        return;
                    }
                    exposed = true;
                    AdReporter.getInstance().reportExpose(channel);
                    adShow(channel, getActionListener());
                }

                @Override
                public void onAdClose() {
                    Log.e("CLOOOUD_", "cloooudResponse_onAdClose");
                    AdReporter.getInstance().reportClose(channel);
                    getActionListener().onAdClosed("");
                }

                @Override
                public void onAdClick() {
                    // Checks cloooudResponse again so a click arriving after the reference is
                    // cleared is ignored.
                    if (cloooudResponse != null) {
                        AdReporter.getInstance().reportClick(channel);
                        getActionListener().onAdClick();

                        // 同时adx也上报点击
                        if (adxAdController != null && adxAdController.isReady()) {
                            AdLog.info("adx 补 SplashAd onAdClicked 点击");
                            adxAdController.reportClick();
                        }
                    }
                }
            });
        }
    }


    /**
     * Destroys the GDT unified, TT express, qy express and JD feed objects, drops the Baidu
     * express and tanx references, and queues destruction of the GDT express view for 200 ms
     * later. The visibility tracker and context are released immediately. Handles not named here,
     * such as TT feed or the KS ads, are left as they are.
     */
    public void onDestroy() {
        // 广点通释放
        if (gdtUnifiedData != null) {
            gdtUnifiedData.destroy();
        }
        // 头条释放
        if (ttExpressAd != null) {
            ttExpressAd.destroy();
        }
        // 百度释放
        if (baiduExpressResponse != null) {
            baiduExpressResponse = null;
        }
        if (tanxFeedAd != null) {
                tanxFeedAd = null;
        }
        if(qyExpressData != null){
            qyExpressData.destroy();
        }

        if(tanxExpressAd != null){
            tanxExpressAd = null;
        }
        // 京东释放
        if (jadFeed != null) {
            jadFeed.destroy();
        }
        // 延迟释放广点通模板视图
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Destroying the GDT express view is deferred 200 ms on the main looper, after the rest of
        // the teardown has already finished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (gdtExpressView != null) {
                    gdtExpressView.destroy();
                }
                // Clearing all callbacks on the shared handler also cancels a pending render
                // timeout, a pending fake render success and a pending dialog dismiss
                // notification.
                handler.removeCallbacksAndMessages(null);
            }
        }, 200);
        releaseVisibilityHelper();
        // With context null, getExpressAdView, wrapSelfRenderContainer and several bind methods
        // stop doing anything for this instance.
        context = null;
    }


    public String getCtaText() {
        return ctaText;
    }


    /**
     * Tracks whether targetView becomes visible. On the first callback that lists it as visible,
     * tracking stops, visibilityReported is set (only if channel exists) and the tracker is
     * destroyed. Nothing is sent to AdReporter here; only the flag changes. Any Throwable is
     * printed and ignored.
     */
    public void setVisibility(Context context, View targetView) {

        try {
            if (visibilityReported.get()) {
                return;
            }
            // new一个View可见性工具类
            releaseVisibilityHelper();
            // Uses the application context, so the tracker does not hold an Activity.
            visibilityHelper = new ViewExposureTracker(context.getApplicationContext());
            // 监听View是否可见
            visibilityHelper.trackView(targetView, 0, null);
            // 设置可见性监听
            visibilityHelper.setVisibilityListener(new ViewExposureTracker.VisibilityListener() {
                @Override
                public void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews) {
                    if (visibleViews != null) {
                        try {
                            for (int i = 0; i < visibleViews.size(); i++) {
                                // Matches by identity, not equals. The visibilityHelper null check
                                // stops a second match after release, because release sets the
                                // field to null.
                                if (visibleViews.get(i) == targetView && visibilityHelper != null) {
                                    visibilityHelper.removeTrackedView(targetView);  // 移除监听的 targetView，防止重复回调
                                    if (channel != null) {
                                        // Without a channel the flag stays false, so a later
                                        // setVisibility call creates a new tracker again.
                                        visibilityReported.set(true);
                                    }
                                    releaseVisibilityHelper();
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
     * Safe to call repeatedly: the second call finds null and does nothing.
     */
    public final void releaseVisibilityHelper() {
        if (visibilityHelper != null) {
            visibilityHelper.destroy();
            visibilityHelper = null;
        }
    }

    public AppDownloadListener getAppDownloadListener() {
        return null;
    }

    public void setAppDownloadListener(AppDownloadListener appDownloadListener) {
    }

    /**
     * Installs a custom download confirmation dialog. mSlotType 0 targets the GDT express view and
     * 1 targets the GDT self-render ad, and only when requestConfig.isSoundEnabled(). Because &&
     * evaluates left to right, requestConfig is only read when the matching handle exists, and the
     * GDT factories always set it.
     */
    public void setGDTDownloadConfirmDialogDismissListener(int mSlotType) {
        DownloadConfirmListener downloadConfirmListener = new DownloadConfirmListener() {
            @Override
            public void onDownloadConfirm(Activity activity, int i, String s, DownloadConfirmCallBack downloadConfirmCallBack) {
                // A missing or finishing Activity means no dialog is shown and the callback is
                // never passed on.
                if (activity == null || activity.isFinishing()) return;
                DownloadConfirmDialog downloadConfirmDialog = new DownloadConfirmDialog(activity, s, downloadConfirmCallBack);
                downloadConfirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // The handler may not exist yet if render() and onDestroy have not run, so
                        // it is created here on the main looper.
                        if (handler == null) {
                            handler = new Handler(Looper.getMainLooper());
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getActionListener().onDialogDismiss();
                            }
                        }, 200);
                    }
                });
                downloadConfirmDialog.show();
            }
        };
        if (mSlotType == 0 && gdtExpressView != null && requestConfig.isSoundEnabled()) {
            gdtExpressView.setDownloadConfirmListener(downloadConfirmListener);
        } else if (mSlotType == 1 && gdtUnifiedData != null && requestConfig.isSoundEnabled()) {
            gdtUnifiedData.setDownloadConfirmListener(downloadConfirmListener);
        }
    }

    public AdSource getAdSource() {
        return adSource;
    }

    /**
     * Returns the first non-null handle among GDT express, GDT unified, TT feed, KS feed, KS
     * native, Baidu native and TT express. Ads from other sources, such as tanx, JD, QM or
     * cloooud, give null.
     */
    public Object getAdObject() {
        if (gdtExpressView != null) {
            return gdtExpressView;
        } else if (gdtUnifiedData != null) {
            return gdtUnifiedData;
        } else if (ttFeedAd != null) {
            return ttFeedAd;
        } else if(ksFeedAd != null){
            return ksFeedAd;
        } else if(ksNativeAd != null){
            return ksNativeAd;
        } else if(baiduNativeResponse != null){
            return  baiduNativeResponse;
        } else if(ttExpressAd != null){
            return ttExpressAd;
        }
        return null;
    }

    // 将自渲染容器中的子视图移入内层容器，已移过的视图用 tag 标记
    public final void wrapSelfRenderContainer(ViewGroup container) {
        // Only acts on a NativeSelfRenderAdContainer while a context is still stored; any other
        // container is left untouched.
        if (!(container instanceof NativeSelfRenderAdContainer) || context == null) {
            return;
        }
        NativeSelfRenderAdContainer adContainer = (NativeSelfRenderAdContainer) container;
        // A found inner container means this is a repeat bind. For example, after a first bind
        // gives Outer > Inner[title, image] and GDT has since wrapped Inner in NativeAdContainer,
        // this path collects title and image into a new inner container and removeAllViews drops
        // the old wrapper.
        NativeSelfRenderAdInnerContainer innerContainer = findInnerContainer(container);
        if (innerContainer != null) {
            NativeSelfRenderAdInnerContainer newInnerContainer = new NativeSelfRenderAdInnerContainer(context);
            int childCount = innerContainer.getChildCount();
            // Children are copied into a list before removal, because removing while indexing
            // would shift later children down and skip every second one.
            ArrayList<View> copies = new ArrayList<>();
            for (int i = 0; i < childCount; i++) {
                copies.add(innerContainer.getChildAt(i));
            }
            for (View view : copies) {
                innerContainer.removeView(view);
                // Only views tagged on a first bind survive. Untagged children of the old inner
                // container are removed and not re-added.
                if ("NativeAdsResponse".equals(view.getTag())) {
                    newInnerContainer.addView(view);
                }
            }
            // Clearing the outer container removes any SDK wrapper around the old inner container
            // before the new one is added.
            adContainer.removeAllViews();
            adContainer.addView(newInnerContainer);
        } else {
            // First bind: every direct child of the outer container moves into a new inner
            // container and is tagged so a later bind can recognise it.
            NativeSelfRenderAdInnerContainer newInnerContainer = new NativeSelfRenderAdInnerContainer(context);
            int childCount = adContainer.getChildCount();
            ArrayList<View> copies = new ArrayList<>();
            for (int i = 0; i < childCount; i++) {
                copies.add(adContainer.getChildAt(i));
            }
            for (View view : copies) {
                adContainer.removeView(view);
                view.setTag("NativeAdsResponse");
                newInnerContainer.addView(view);
            }
            adContainer.addView(newInnerContainer);
        }
    }

    /**
     * Binds MX events for the express data if present, otherwise for the render data. Every
     * Throwable is caught and passed to the listener's onError.
     */
    public final void bindMxInteraction(Context clickCtx, ViewGroup clickView, View adLogo) {
        try {
            // The express branch only installs listeners; its view reaches the screen through
            // getExpressAdView, not through clickView.
            if (qyExpressData != null && clickCtx != null) {

                qyExpressData.setNativeExpressEventListener(new QYNativeExpressEventListener() {
                    @Override
                    public void onShow() {
                        AdLog.debug("form MX onShow");
                        if (exposed) {
                            return;
                        }
                        exposed = true;
                        AdReporter.getInstance().reportExpose(channel);
                        adShow(channel, getActionListener());
                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onClickButton() {
                    }

                    @Override
                    public void onClickAd() {
                        AdLog.debug("form MX onClickAd");
                        AdReporter.getInstance().reportClick(channel);
                        getActionListener().onAdClick();
                        if (adxAdController != null && adxAdController.isReady()) {
                            AdLog.info("adx 补 SplashAd onAdClicked 点击");
                            adxAdController.reportClick();
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        // Express errors are only logged; neither the host nor AdReporter is told.
                        AdLog.debug("form MX NativeExpressAd onError  " + i + ":" + s);

                    }
                });
                qyExpressData.setNativeExpressMediaListener(new QYNativeExpressMediaListener() {
                    @Override
                    public void onVideoStartPlay() {

                    }

                    @Override
                    public void onVideoError(int i, int i1) {

                    }
                });
            } else if (qyRenderData != null && clickCtx != null) {


                qyRenderData.setNativeEventListener(new QYNativeEventListener() {
                    @Override
                    public void onScreenClick() {

                    }

                    @Override
                    public void onShow() {
                        AdLog.debug("form MX onShow");
                        if (exposed) {
                            return;
                        }
                        exposed = true;
                        AdReporter.getInstance().reportExpose(channel);
                        adShow(channel, getActionListener());
                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onClickButton() {

                    }

                    @Override
                    public void onClickAd() {
                        AdLog.debug("form MX onClickAd");
                        AdReporter.getInstance().reportClick(channel);
                        getActionListener().onAdClick();
                        if (adxAdController != null && adxAdController.isReady()) {
                            AdLog.info("adx 补 SplashAd onAdClicked 点击");
                            adxAdController.reportClick();
                        }
                    }
                });
                qyRenderData.setNativeMediaListener(new QYNativeMediaListener() {
                    @Override
                    public void onVideoStartPlay() {

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoContinuePlay() {

                    }

                    @Override
                    public void onVideoPlayComplete() {

                    }

                    @Override
                    public void onVideoError(int i, int i1) {

                    }
                });
                // The cast requires clickView to be a NativeSelfRenderAdContainer. Otherwise the
                // ClassCastException is caught below and reported through onError.
                NativeSelfRenderAdContainer adContainer = (NativeSelfRenderAdContainer) clickView;
                // The inner container is found before removeAllViews detaches it. It is then
                // passed to the SDK, and the view the SDK returns is added back as clickView's
                // only child.
                NativeSelfRenderAdInnerContainer innerContainer = findInnerContainer(clickView);
                if (clickView.getChildCount() > 0) {
                    clickView.removeAllViews();
                }
                // The click list holds the adLogo argument, which may be null, and the inner
                // container.
                List<View> clickList = new ArrayList<>();
                clickList.add(adLogo);
                clickList.add(innerContainer);
                clickView.addView(qyRenderData.bindAdToView(innerContainer, clickList));


            }
        } catch (Throwable e) {
            AdLog.error("MX bind error: " + e);
            getActionListener().onError("MX bind error: " + e.getMessage());
        }
    }

    /**
     * Does nothing for non-cloooud ads; the impression handling itself belongs to cloooudResponse.
     */
    public final void setCloooudImpression(ViewGroup view, Context context) {
        if (cloooudResponse != null) {
            cloooudResponse.setAdImpression(view, context);
        }
    }

    /**
     * A click anywhere in view forwards to nativeDataRef.onClick before reporting, and exposure is
     * reported on the first pre-draw pass after binding. exposed is checked when binding rather
     * than inside the callback. Clicks on dislikeView report a close with an empty message.
     */
    public final void bindIflyInteraction(ViewGroup view, Context context, View complianceView, View dislikeView) {
        if (nativeDataRef == null) {
            return;
        }
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdLog.info("IFly NativeExpressAd onClick: ");
                    nativeDataRef.onClick(view);
                    AdReporter.getInstance().reportClick(channel);
                    getActionListener().onAdClick();
                    if (adxAdController != null && adxAdController.isReady()) {
                        AdLog.info("adx 补 SplashAd onAdClicked 点击");
                        adxAdController.reportClick();
                    }
                }
            });
            if (!exposed) {
                view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first, so exposure runs once per
                        // registration; returning true lets that frame draw.
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        AdLog.info("IFly NativeExpressAd onExposure: ");
                        exposed = true;
                        // The return value of nativeDataRef.onExposure is only written to the log.
                        AdLog.info("IFly NativeExpressAd onExposure: " + nativeDataRef.onExposure(view));
                        AdReporter.getInstance().reportExpose(channel);
                        adShow(channel, getActionListener());
                        return true;
                    }
                });
            }
        }
        if (dislikeView != null) {
            dislikeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdLog.info("IFly NativeExpressAd onClose: ");
                    AdReporter.getInstance().reportClose(channel);
                    getActionListener().onAdClosed("");
                }
            });
        }
    }

    /**
     * Any failure to decode the ad tag drawable, including a null context, gives null instead of
     * an exception.
     */
    public final Bitmap loadAdTagBitmap(Context context) {

        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(
                    context.getResources(),
                    R.drawable.c_poly_ad_tag3);

        } catch (Throwable e) {

        }
        return bitmap;
    }


    /**
     * Builds the ad tag image with its size divided by 1.5 and passed to SizeUtil.dpToPx as dp.
     * For example, a 60 x 30 bitmap gives 40 x 20 before conversion. The bitmap from
     * loadAdTagBitmap is dereferenced without a null check.
     */
    public ImageView getAdIcon(Context context) {
        ImageView imageView = new ImageView(context);
        Bitmap adTagBitmap = loadAdTagBitmap(context);
        imageView.setImageBitmap(adTagBitmap);

        int adTagWidth = SizeUtil.dpToPx(context, (float) (adTagBitmap.getWidth() / 1.5));
        int adTagHeight = SizeUtil.dpToPx(context, (float) (adTagBitmap.getHeight() / 1.5));

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                adTagWidth,
                adTagHeight
        );

        imageView.setLayoutParams(params);
        return imageView;
    }

    /**
     * Static, so it changes the timeout for every instance's later render() calls.
     */
    public static void setExpressRenderTimeOut(long timeout) {
        renderTimeout = timeout;
    }

    public void setRendered(boolean rendered) {
        this.rendered = rendered;
    }

    /**
     * Installs the bbs event listener and, when a container is given, wraps the material's media
     * view in a NativeAdView, renders it and prepares it with the Activity. The close callback
     * empties the container, and a failure is reported as a render failure.
     */
    public final void bindBbsInteraction(ViewGroup complianceView, Activity activity, View adLogo, View dislikeView) {
        if (bbsNativeAd == null) {
            return;
        }
        bbsNativeAd.setNativeEventListener(new NativeEventListener() {
            @Override
            public void onAdClicked(NativeAdView nativeAdView) {
                AdReporter.getInstance().reportClick(channel);
                getActionListener().onAdClick();
                if (adxAdController != null && adxAdController.isReady()) {
                    adxAdController.reportClick();
                }
            }

            @Override
            public void onAdClose(NativeAdView nativeAdView) {

                // Closing removes every child of the container passed in, which from
                // registerNativeClickableView is the host's click view.
                complianceView.removeAllViews();
                AdReporter.getInstance().reportClose(channel);
                getActionListener().onAdClosed("");
            }

            @Override
            public void onAdImpressed(NativeAdView nativeAdView) {
                if (exposed) {
                    return;
                }
                exposed = true;
                AdReporter.getInstance().reportExpose(channel);
                adShow(channel, getActionListener());
            }

            @Override
            public void onAdFailed(NativeAdView errorAdView, BbtError error) {
                getActionListener().onRenderFail2("bbs NativeExpressAd onRenderFail");
            }

            @Override
            public void onAdVideoStart(NativeAdView nativeAdView) {

            }

            @Override
            public void onAdVideoProgress(NativeAdView nativeAdView, long l) {

            }

            @Override
            public void onAdVideoEnd(NativeAdView nativeAdView) {

            }
        });

        if (complianceView != null) {
            NativePrepareInfo nativePrepareInfo = new NativePrepareInfo();
            nativePrepareInfo.setActivity(activity);

            // 渲染三方广告图片
            NativeAdView adView = new NativeAdView(activity);
            // The material must be present; createBbsResponse does not require it, so a response
            // without material throws here.
            View adMediaView = bbsNativeAd.getAdMaterial().getAdMediaView();
            adMediaView.post(new Runnable() {
                @Override
                public void run() {
                    int width = adMediaView.getWidth();
                    int height = adMediaView.getHeight();
                }
            });

            // A View can have only one parent and addView throws IllegalStateException otherwise,
            // so the media view is detached first.
            if (adMediaView.getParent() != null) {
                ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
            }
            adView.addView(adMediaView);

            bbsNativeAd.renderAdContainer(adView, null);
            complianceView.addView(adView, ViewHelper.getMatchParent());
            // prepare runs last, after adView has been added to the host container.
            bbsNativeAd.prepare(nativePrepareInfo);
        }


    }

    /**
     * Does nothing without a jadNative. The views list holds the click view, and the list named
     * clickViews holds only dislikeView, which may be null; both go to registerNativeView with the
     * Activity.
     */
    public final void bindJadInteraction(Activity activity, ViewGroup clickView, View dislikeView) {
        if (jadNative != null) {
            List<View> views = new ArrayList<>();
            views.add(clickView);
            List<View> clickViews = new ArrayList<>();
            clickViews.add(dislikeView);
            jadNative.registerNativeView(activity, clickView, views, clickViews, new JADNativeInteractionListener() {
                @Override
                public void onExposure() {
                    if (exposed) {
                        return;
                    }
                    exposed = true;
                    AdReporter.getInstance().reportExpose(channel);
                    adShow(channel, getActionListener());
                }

                @Override
                public void onClick(View view) {
                    AdReporter.getInstance().reportClick(channel);
                    getActionListener().onAdClick();
                    if (adxAdController != null && adxAdController.isReady()) {
                        AdLog.info("adx 补 SplashAd onAdClicked 点击");
                        adxAdController.reportClick();
                    }
                }

                @Override
                public void onClose(View view) {
                    AdReporter.getInstance().reportClose(channel);
                    getActionListener().onAdClosed("");
                }
            });
        }
    }

    /**
     * For adType 0 the QM ad binds itself to the view; otherwise the view is registered as its own
     * single click view. Both listeners are empty, so QM show and click produce no reports or host
     * callbacks here.
     */
    public final void bindQmInteraction(ViewGroup view) {
        if (adType == 0) {
            multiAdObject.bindView(view, new IMultiAdObject.ADEventListener() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClick() {

                }
            });
        } else {
            // Arrays.asList gives a fixed-size list backed by the array.
            List<View> clickViews = Arrays.asList(new View[]{view});
            multiAdObject.bindEvent(view, clickViews, new IMultiAdObject.ADEventListener() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClick() {

                }
            });
        }
    }

    // 头条点击监听
    public final void bindTtFeedInteraction(ViewGroup container, View complianceView) {
        // Needs the outer container with an inner container as its first child, which
        // wrapSelfRenderContainer creates for adType 1. The inner container is the click target,
        // and complianceView is a creative target only when sound is disabled. Only
        // onAdCreativeClick reports clicks; onAdClicked just logs.
        if (ttFeedAd != null && container instanceof NativeSelfRenderAdContainer && context != null) {
            View realContainer = ((NativeSelfRenderAdContainer) container).getChildAt(0);
            if (!(realContainer instanceof NativeSelfRenderAdInnerContainer))
                return;
            NativeSelfRenderAdInnerContainer innerContainer = (NativeSelfRenderAdInnerContainer) realContainer;
            List<View> clickViews = new ArrayList<>();
            clickViews.add(innerContainer);
            List<View> creativeViews = new ArrayList<>();
            if (complianceView != null && requestConfig != null && !requestConfig.isSoundEnabled()) {
                creativeViews.add(complianceView);
            }
            ttFeedAd.registerViewForInteraction(innerContainer, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    AdLog.debug("TT NativeAd onAdClick");
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    AdLog.debug("TT NativeAd onAdCreativeClick");
                    AdReporter.getInstance().reportClick(channel);
                    getActionListener().onAdClick();
                    if (adxAdController != null && adxAdController.isReady()) {
                        AdLog.info("adx 补 SplashAd onAdClicked 点击");
                        adxAdController.reportClick();
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    AdLog.debug("TT NativeAd onAdShow");
                    if (exposed) {
                        return;
                    }
                    exposed = true;
                    channel.getPrice();
                    // Before reporting exposure, the price is replaced with the mediation eCPM
                    // divided by 100. For example, an eCPM string of "1250" sets the channel price
                    // to 12.5, so that value is the one sent by reportExpose.
                    if (ttFeedAd != null && ttFeedAd.getMediationManager().getShowEcpm() != null && !TextUtils.isEmpty(ttFeedAd.getMediationManager().getShowEcpm().getEcpm())) {
                        float ecpm_ = Float.parseFloat(ttFeedAd.getMediationManager().getShowEcpm().getEcpm());
                        channel.setPrice(ecpm_ / 100.0F);
                    }
                    AdReporter.getInstance().reportExpose(channel);
                    adShow(channel, getActionListener());
                }
            });
            // Called only after registration. It attaches nothing unless the feed ad's interaction
            // type is 4.
            bindTtFeedDownloadListener();
        } else if (ttDrawFeedAd != null && container instanceof NativeSelfRenderAdContainer) {
            // This branch binds a draw ad only when it is given a NativeSelfRenderAdContainer.
            View realContainer = ((NativeSelfRenderAdContainer) container).getChildAt(0);
            if (!(realContainer instanceof NativeSelfRenderAdInnerContainer))
                return;
            NativeSelfRenderAdInnerContainer innerContainer = (NativeSelfRenderAdInnerContainer) realContainer;
            List<View> clickViews = new ArrayList<>();
            clickViews.add(innerContainer);
            List<View> creativeViews = new ArrayList<>();
            if (complianceView != null && requestConfig != null && !requestConfig.isSoundEnabled()) {
                creativeViews.add(complianceView);
            }
            // Same listener as the feed branch, but the exposure eCPM is read from the draw ad's
            // own mediation manager.
            ttDrawFeedAd.registerViewForInteraction(innerContainer, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    AdLog.debug("TT NativeAd onAdClick");
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    AdLog.debug("TT NativeAd onAdCreativeClick");
                    AdReporter.getInstance().reportClick(channel);
                    getActionListener().onAdClick();
                    if (adxAdController != null && adxAdController.isReady()) {
                        AdLog.info("adx 补 SplashAd onAdClicked 点击");
                        adxAdController.reportClick();
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    AdLog.debug("TT NativeAd onAdShow");
                    if (exposed) {
                        return;
                    }
                    exposed = true;
                    channel.getPrice();
                    if (ttDrawFeedAd != null && ttDrawFeedAd.getMediationManager().getShowEcpm() != null && !TextUtils.isEmpty(ttDrawFeedAd.getMediationManager().getShowEcpm().getEcpm())) {
                        float ecpm_ = Float.parseFloat(ttDrawFeedAd.getMediationManager().getShowEcpm().getEcpm());
                        channel.setPrice(ecpm_ / 100.0F);
                    }
                    AdReporter.getInstance().reportExpose(channel);
                    adShow(channel, getActionListener());
                }
            });
            // This listener binder only looks at ttFeedAd, so for an instance that holds only the
            // draw ad it attaches nothing.
            bindTtFeedDownloadListener();
        }
    }

    /**
     * Handles three KS handle types in priority order: feed (needs a stored context), draw and
     * native. Feed and draw only get listeners, since their views come from getExpressAdView. The
     * native ad is registered on the inner container with a click-type map.
     */
    public final void bindKsInteraction(Context clickCtx, ViewGroup clickView, View complianceView) {
        if (ksFeedAd != null && context != null) {
            ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdLog.info("mKsResponse onAdClicked");
                    AdReporter.getInstance().reportClick(channel);
                    getActionListener().onAdClick();
                    if (adxAdController != null && adxAdController.isReady()) {
                        AdLog.info("adx 补 SplashAd onAdClicked 点击");
                        adxAdController.reportClick();
                    }
                }

                @Override
                public void onAdShow() {
                    AdLog.info("mKsResponse onAdShow");
                    if (!exposed) {
                        exposed = true;
                        AdReporter.getInstance().reportExpose(channel);
                        adShow(channel, getActionListener());
                    }
                }

                @Override
                public void onDislikeClicked() {
                    // A KS dislike is handled like any dislike selection: a close is reported and
                    // the host gets an empty message.
                    onDislikeSelected(HttpPoster.buildKsAdInfo(ksFeedAd), "");
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                }

                @Override
                public void onDownloadTipsDialogShow() {
                }
            });
        } else if (ksDrawAd != null) {
            ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdLog.info("mKsResponse onAdClicked");
                    AdReporter.getInstance().reportClick(channel);
                    getActionListener().onAdClick();
                    if (adxAdController != null && adxAdController.isReady()) {
                        AdLog.info("adx 补 SplashAd onAdClicked 点击");
                        adxAdController.reportClick();
                    }
                }

                @Override
                public void onAdShow() {
                    AdLog.info("mKsResponse onAdShow");
                    if (!exposed) {
                        exposed = true;
                        AdReporter.getInstance().reportExpose(channel);
                        adShow(channel, getActionListener());
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                }

                @Override
                public void onVideoPlayError() {
                }

                @Override
                public void onVideoPlayPause() {
                }

                @Override
                public void onVideoPlayResume() {
                }

                @Override
                public void onVideoPlayStart() {
                }
            });
        } else if (ksNativeAd != null) {
            // Casts clickView to NativeSelfRenderAdContainer, so it must be one when a KS native
            // ad is bound.
            View realContainer = ((NativeSelfRenderAdContainer) clickView).getChildAt(0);
            if (!(realContainer instanceof NativeSelfRenderAdInnerContainer)) {
                return;
            }
            NativeSelfRenderAdInnerContainer innerContainer = (NativeSelfRenderAdInnerContainer) realContainer;
            Map<View, Integer> clickViewMap = new HashMap<>();
            if (complianceView != null && requestConfig != null && !requestConfig.isSoundEnabled()) {
                // Both keys get value 1 when a compliance view exists and sound is disabled,
                // otherwise both get 2. A null complianceView becomes a null key, which HashMap
                // allows.
                clickViewMap.put(clickView, 1);
                clickViewMap.put(complianceView, 1);
            } else {
                clickViewMap.put(clickView, 2);
                clickViewMap.put(complianceView, 2);
            }
            // registerViewForInteraction receives clickCtx cast to Activity, so the resolved
            // context must be an Activity here or the cast throws.
            ksNativeAd.registerViewForInteraction((Activity) clickCtx, innerContainer, clickViewMap,
                    new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ad) {
                    AdLog.info("mKsSelfRenderResponse onAdClicked");
                    AdReporter.getInstance().reportClick(channel);
                    getActionListener().onAdClick();
                    if (adxAdController != null && adxAdController.isReady()) {
                        AdLog.info("adx 补 SplashAd onAdClicked 点击");
                        adxAdController.reportClick();
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ad) {
                    AdLog.info("mKsSelfRenderResponse onAdShow");
                    if (!exposed) {
                        exposed = true;
                        AdReporter.getInstance().reportExpose(channel);
                        adShow(channel, getActionListener());
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener listener) {
                    return false;
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                }

                @Override
                public void onDownloadTipsDialogShow() {
                }
            });
            // Attaches a listener only when the KS interaction type is 1, the code
            // createKsNativeResponse maps to an app-download ad.
            bindKsDownloadListener();
        }
    }

    public final void bindBaiduInteraction(ViewGroup view, View complianceView) {

        // Both the Baidu native response and the stored context are required.
        if (baiduNativeResponse == null || context == null) {
            return;
        }
        ViewGroup container;
        // adType 0 registers the outer view itself, adType 1 registers the inner container
        // (returning if there is none), and any other adType registers a null container.
        if (adType == 0) {
            container = view;
        } else if (adType == 1) {
            View realContainer = ((NativeSelfRenderAdContainer) view).getChildAt(0);
            if (!(realContainer instanceof NativeSelfRenderAdInnerContainer)) {
                return;
            }
            container = (NativeSelfRenderAdInnerContainer) realContainer;
        } else {
            container = null;
        }
        List<View> clickList = new ArrayList<>();
        List<View> creativeList = new ArrayList<>();
        if (complianceView != null && requestConfig != null && !requestConfig.isSoundEnabled()) {
            creativeList.add(complianceView);
        }
        // The click list always holds the outer view, even when the registered container is the
        // inner one.
        clickList.add(view);

        baiduNativeResponse.registerViewForInteraction(container, clickList, creativeList, new NativeResponse.AdInteractionListener() {
            @Override
            public void onAdClick() {
                AdLog.info("BaiduSDK NativeAd onAdClick");
                AdReporter.getInstance().reportClick(channel);
                getActionListener().onAdClick();
                if (adxAdController != null && adxAdController.isReady()) {
                    AdLog.info("adx 补 SplashAd onAdClicked 点击");
                    adxAdController.reportClick();
                }
            }

            @Override
            public void onADExposed() {
                AdLog.info("BaiduSDK NativeAd onADExposed");
                if (exposed) {
                    return;
                }
                exposed = true;
                AdReporter.getInstance().reportExpose(channel);
                adShow(channel, getActionListener());
            }

            @Override
            public void onADExposureFailed(int reason) {

            }

            @Override
            public void onADStatusChanged() {
                // Every status change from the SDK updates the download state.
                updateDownloadStatus();
            }

            @Override
            public void onAdUnionClick() {

            }
        });
        // Called once right after registration so a download already in progress is reflected
        // without waiting for a change.
        updateDownloadStatus();
    }

    // 同步百度自渲染应用下载状态
    public final void updateDownloadStatus() {
        // Only Baidu app ads whose app info AdPackageUtils reports as complete are tracked.
        if (baiduNativeResponse == null || !AdPackageUtils.isAppInfoComplete(baiduNativeResponse)) {
            return;
        }
        if (adType == 1) {
        }
        // Values 0 to 100 are download progress and only latch downloadProgressShown. 101 to 104
        // map to FINISHED, PAUSED, INSTALLED and FAILED. For example, 102 while the state is IDLE
        // sets PAUSED, and a repeated 102 changes nothing; any other value is ignored.
        int progress = baiduNativeResponse.getDownloadStatus();

        // 取值0到100为下载进度
        if (progress >= 0 && progress <= 100) {
            if (!downloadProgressShown) {
                downloadProgressShown = true;
            }
        } else {
            switch (progress) {
                case 101:
                    if (isDownloadStateChanged(DownloadStatus.FINISHED)) {
                        downloadState = DownloadStatus.FINISHED;
                    }
                    break;
                case 102:
                    if (isDownloadStateChanged(DownloadStatus.PAUSED)) {
                        downloadState = DownloadStatus.PAUSED;
                    }
                    break;
                case 103:
                    if (isDownloadStateChanged(DownloadStatus.INSTALLED)) {
                        downloadState = DownloadStatus.INSTALLED;
                    }
                    break;
                case 104: // 下载失败

                    if (isDownloadStateChanged(DownloadStatus.FAILED)) {
                        downloadState = DownloadStatus.FAILED;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Compares only against downloadState, the Baidu and GDT field.
     */
    public final boolean isDownloadStateChanged(int state) {
        return downloadState != state;
    }

    /**
     * Reports a close only for non-express ads with a channel; the host listener is not called.
     */
    public void onCloseBtnClicked() {
        if (channel != null && !isExpressAd()) {
            AdReporter.getInstance().reportClose(channel);
        }
    }

    /**
     * Reports a close when there is a channel and always tells the host, passing dislikeMsg
     * through. The JSON argument is not read here.
     */
    public void onDislikeSelected(JSONObject object, String dislikeMsg) {

        if (channel != null) {
            AdReporter.getInstance().reportClose(channel);
        }
        AdLog.info("dislike dialog clicked");
        getActionListener().onAdClosed(dislikeMsg);
    }


    /**
     * Besides the TT express dislike callback, this also binds the Baidu express response to the
     * Activity. A null Activity skips both. On selection, the chosen value becomes the close
     * message.
     */
    public void setTTDefaultDislikeDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        if (baiduExpressResponse != null) {
            baiduExpressResponse.bindInteractionActivity(activity);
        }
        if (ttExpressAd != null) {
            ttExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    getActionListener().onDislikeShow();
                }

                @Override
                public void onSelected(int position, String value, boolean isEnforce) {
                    onDislikeSelected(HttpPoster.buildTtAdInfo(ttExpressAd), value);
                }

                @Override
                public void onCancel() {

                }
            });
        }

    }

    /**
     * For the express ad, the SDK view is added directly to clickView after its listener is set.
     * For the feed ad, the inner container is moved into a TanxAdView that becomes the outer
     * container's new child, with clickView and dislikeView passed to bindFeedAdView.
     */
    public final void bindTanxInteraction(Context clickCtx, ViewGroup clickView, View complianceView, View dislikeView) {
        if (tanxExpressAd != null && clickCtx != null) {
            tanxExpressAd.setOnFeedAdListener(new ITanxFeedExpressAd.OnFeedAdListener() {
                @Override
                public void onClick(ITanxAd iTanxAd) {
                    AdReporter.getInstance().reportClick(channel);
                    getActionListener().onAdClick();
                }

                @Override
                public void onAdClose(ITanxAd iTanxAd) {
                    AdReporter.getInstance().reportClose(channel);
                    getActionListener().onAdClosed("");
                }

                @Override
                public void onAdShow(ITanxAd iTanxAd) {
                    if (exposed) {
                        return;
                    }
                    exposed = true;
                    AdReporter.getInstance().reportExpose(channel);
                    adShow(channel, getActionListener());
                }

                @Override
                public void onError(String msg) {
                    getActionListener().onError(msg);
                }
            });
            // The express ad's view becomes a child of clickView, so that view must not already
            // have a parent.
            clickView.addView(tanxExpressAd.getAdView());
        } else if (tanxFeedAd != null && clickCtx != null && clickView instanceof NativeSelfRenderAdContainer) {
            NativeSelfRenderAdContainer adContainer = (NativeSelfRenderAdContainer) clickView;
            View realContainer = adContainer.getChildAt(0);
            if (!(realContainer instanceof NativeSelfRenderAdInnerContainer)) {
                return;
            }
            NativeSelfRenderAdInnerContainer innerContainer = (NativeSelfRenderAdInnerContainer) realContainer;
            // The cast assumes the inner container has FrameLayout layout params, or none at all.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) realContainer.getLayoutParams();
            // Without params, -1 and -2 (MATCH_PARENT by WRAP_CONTENT) are used.
            FrameLayout.LayoutParams innerLp = layoutParams == null ? new FrameLayout.LayoutParams(-1, -2) : layoutParams;
            TanxAdView tanxAdView = new TanxAdView(clickCtx);
            // The inner container leaves the outer container before being added to the TanxAdView,
            // because a View can have only one parent.
            adContainer.removeView(innerContainer);
            tanxAdView.addView(innerContainer, innerLp);
            tanxFeedAd.bindFeedAdView(tanxAdView, clickView, dislikeView, new ITanxFeedInteractionListener() {
                @Override
                public void onAdClicked(TanxAdView view, ITanxFeedAd feedAd) {
                    AdReporter.getInstance().reportClick(channel);
                    getActionListener().onAdClick();
                    if (adxAdController != null && adxAdController.isReady()) {
                        AdLog.info("adx 补 SplashAd onAdClicked 点击");
                        adxAdController.reportClick();
                    }
                }

                @Override
                public void onAdShow(ITanxFeedAd feedAd) {
                    if (exposed) {
                        return;
                    }
                    exposed = true;
                    AdReporter.getInstance().reportExpose(channel);
                    adShow(channel, getActionListener());
                }
            });
            adContainer.addView(tanxAdView);
        }
    }

    //广点通绑定
    public final void bindGdtSelfRender(Context clickCtx, ViewGroup view, View adLogo) {
        // Sends a win notice, attaches the event listener, syncs the download status, then wraps
        // the inner container in a NativeAdContainer and binds it. For pattern 2, video is also
        // bound into mediaView. Returns early if there is no GDT ad or no context.
        if (gdtUnifiedData == null || clickCtx == null) {
            return;
        }

        // The win notice uses the ad's own eCPM and is sent on every call, before any listener
        // exists.
        gdtUnifiedData.sendWinNotification(gdtUnifiedData.getECPM());

        gdtUnifiedData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                AdLog.debug("GDT NativeSelfRender onADExposed");

                if (exposed) {
                    return;
                }
                exposed = true;
                AdReporter.getInstance().reportExpose(channel);
                adShow(channel, getActionListener());
            }

            @Override
            public void onADClicked() {
                AdLog.debug("GDT NativeSelfRender onADClicked");

                AdReporter.getInstance().reportClick(channel);
                getActionListener().onAdClick();
                if (adxAdController != null && adxAdController.isReady()) {
                    AdLog.info("adx 补 SplashAd onAdClicked 点击");
                    adxAdController.reportClick();
                }

                // 应用类广告点击时暂停/继续下载
                if (gdtUnifiedData != null && gdtUnifiedData.isAppAd() && requestConfig.isDownloadToggleEnabled()) {
                    // A click toggles the download: status 4 (the code updateGdtDownloadStatus
                    // treats as in progress) pauses it, and 32 (paused) resumes it. This only
                    // happens for app ads when requestConfig enables the toggle.
                    switch (gdtUnifiedData.getAppStatus()) {
                        case 4:
                            pauseAppDownload();
                            break;
                        case 32:
                            resumeAppDownload();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onADError(AdError error) {
                String msg = "GDT NativeSelfRender onADError: " + error.getErrorCode() + ", " + error.getErrorMsg();
                AdLog.debug(msg);
                getActionListener().onError(msg);
            }

            @Override
            public void onADStatusChanged() {
                updateGdtDownloadStatus(gdtUnifiedData);
            }

        });

        // Syncs once immediately, since a status change may have happened before the listener was
        // attached.
        updateGdtDownloadStatus(gdtUnifiedData);
        if (view instanceof NativeSelfRenderAdContainer) {
            NativeSelfRenderAdContainer adContainer = (NativeSelfRenderAdContainer) view;
            View realContainer = adContainer.getChildAt(0);
            if (!(realContainer instanceof NativeSelfRenderAdInnerContainer)) {
                return;
            }
            NativeSelfRenderAdInnerContainer innerContainer = (NativeSelfRenderAdInnerContainer) realContainer;
            ViewGroup.LayoutParams innerLp = realContainer.getLayoutParams();

            // The inner container's existing params are reused, cast to FrameLayout params; if it
            // has none, MATCH_PARENT by WRAP_CONTENT is used.
            FrameLayout.LayoutParams aContainerLp = (FrameLayout.LayoutParams) innerLp;
            if (aContainerLp == null) {
                aContainerLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            NativeAdContainer nativeAdContainer = new NativeAdContainer(clickCtx);


            // The inner container must leave the outer container before it is added to
            // nativeAdContainer, since a View can have only one parent.
            adContainer.removeView(innerContainer);

            nativeAdContainer.addView(innerContainer, aContainerLp);
            adContainer.addView(nativeAdContainer);

            List<View> clickViews = new ArrayList<>();
            List<View> creativeViews = new ArrayList<>();

            // At this point nativeAdContainer's only child is the inner container, so that is the
            // single click view.
            for (int i = 0; i < nativeAdContainer.getChildCount(); i++) {
                clickViews.add(nativeAdContainer.getChildAt(i));
            }
            // Without adLogo, the whole NativeAdContainer is the creative area.
            if (adLogo != null) {
                creativeViews.add(adLogo);
            } else {
                creativeViews.add(nativeAdContainer);
            }

            // mediaLp is a 0 x 0 FrameLayout params object passed to bindAdToView.
            FrameLayout.LayoutParams mediaLp = new FrameLayout.LayoutParams(0, 0);

            gdtUnifiedData.bindAdToView(clickCtx, nativeAdContainer, mediaLp, clickViews, creativeViews);

            // 视频广告
            if (gdtUnifiedData.getAdPatternType() == 2) {
                gdtUnifiedData.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                    @Override
                    public void onVideoInit() {

                    }

                    @Override
                    public void onVideoLoading() {

                    }

                    @Override
                    public void onVideoReady() {

                    }

                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoResume() {

                    }

                    @Override
                    public void onVideoCompleted() {

                    }

                    @Override
                    public void onVideoLoaded(int i) {

                    }

                    @Override
                    public void onVideoError(AdError error) {
                        String msg = "unknown error";
                        if (error != null) {
                            msg = error.getErrorCode() + "|" + error.getErrorMsg();
                        }
                        AdLog.debug("GDT NativeSelfRender onVideoError: " + msg);
                    }

                    @Override
                    public void onVideoClicked() {

                    }

                    @Override
                    public void onVideoStop() {

                    }
                });
            }
        }
    }

    // 同步优量汇应用下载状态
    public final void updateGdtDownloadStatus(NativeUnifiedADData nativeUnifiedADData) {
        // Maps GDT app status codes: 1 to INSTALLED, 4 latches downloadProgressShown, 8 to
        // FINISHED, 16 to FAILED, 32 to PAUSED. For example, status 8 while the state is PAUSED
        // sets FINISHED. Non-app ads and other codes change nothing.
        if (nativeUnifiedADData == null || !nativeUnifiedADData.isAppAd()) {
            return;
        }
        switch (nativeUnifiedADData.getAppStatus()) {
            case 1:
                if (isDownloadStateChanged(DownloadStatus.INSTALLED)) {
                    downloadState = DownloadStatus.INSTALLED;
                }
                break;
            case 4:
                if (!downloadProgressShown) {
                    downloadProgressShown = true;
                }
                break;
            case 8:
                if (isDownloadStateChanged(DownloadStatus.FINISHED)) {
                    downloadState = DownloadStatus.FINISHED;
                }
                break;
            case 16:
                if (isDownloadStateChanged(DownloadStatus.FAILED)) {
                    downloadState = DownloadStatus.FAILED;
                }
                break;
            case 32:
                if (isDownloadStateChanged(DownloadStatus.PAUSED)) {
                    downloadState = DownloadStatus.PAUSED;
                }
                break;
            default:
                break;
        }
    }

    public void resumeAppDownload() {
        // Only a GDT self-render ad supports resuming; the call does nothing for every other
        // source.
        if (adSource == AdSource.GDT && gdtUnifiedData != null) {
            gdtUnifiedData.resumeAppDownload();
        }
    }

    public void pauseAppDownload() {
        // Only a GDT self-render ad supports pausing; the call does nothing for every other
        // source.
        if (adSource == AdSource.GDT && gdtUnifiedData != null) {
            gdtUnifiedData.pauseAppDownload();
        }
    }

    /**
     * Factory for QM self-render data; a null ad object gives null. getImageUrls() must not be
     * null. The interaction type switch overwrites the material type set first, mapping 1 to 1, 2
     * to 2 and everything else to 0.
     */
    public static NativeAdsResponse createQmNativeResponse(Context context, IMultiAdObject adObject, AdWaterfall.AdCandidate candidate, AdRequestConfig requestConfig, int index) {
        if (adObject == null) {
            return null;
        }
        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.multiAdObject = adObject;
        adsResponse.requestConfig = requestConfig;
        adsResponse.adSource = AdSource.QM;
        adsResponse.channel = candidate;
        String title = adObject.getTitle();
        List<String> imageUrls = adObject.getImageUrls();
        int materialType = adObject.getMaterialType();
        adsResponse.title = title;
        adsResponse.brandName = adObject.getAppName();
        adsResponse.desc = adObject.getDesc();
        if (imageUrls.size() > 0) {
            adsResponse.imageUrl = imageUrls.get(0);
            adsResponse.imageUrls.addAll(imageUrls);
        }
        candidate.setCacheUrl(adsResponse.imageUrl);
        candidate.setSlotName(adsResponse.title);
        candidate.setDspName(adsResponse.desc);
        // videoUrl is never set by this factory, so the candidate's extra receives null.
        candidate.setExtra(adsResponse.videoUrl);
        adsResponse.interactionType = materialType;
        adsResponse.adType = candidate.getAdType();
        adsResponse.selfRenderMediaType = NativeAdsResponse.NATIVE_AD_MEDIA_TYPE_IMAGE;
        adsResponse.price = candidate.getPrice();
        adsResponse.context = context.getApplicationContext();
        adsResponse.showConfirmDialog = requestConfig.isSoundEnabled();
        switch (adObject.getInteractionType()) {
            case 1:
                adsResponse.interactionType = 1;
                break;
            case 2:
                adsResponse.interactionType = 2;
                break;
            default:
                adsResponse.interactionType = 0;
                break;
        }
        return adsResponse;
    }

    /**
     * Factory for QM express ads. It creates a FrameLayout with the caller's context, stores it as
     * containerView and binds the QM ad to it immediately, before the host places it anywhere.
     */
    public static NativeAdsResponse createQmExpressResponse(Context context, IMultiAdObject adObject, AdWaterfall.AdCandidate candidate, AdRequestConfig requestConfig) {
        if (adObject == null) {
            return null;
        }
        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.multiAdObject = adObject;
        adsResponse.requestConfig = requestConfig;
        adsResponse.adSource = AdSource.QM;
        adsResponse.channel = candidate;
        adsResponse.price = candidate.getPrice();
        adsResponse.context = context.getApplicationContext();
        adsResponse.adType = 0;
        adsResponse.showConfirmDialog = requestConfig.isSoundEnabled();
        adsResponse.bindQmInteraction(adsResponse.containerView = new FrameLayout(context));
        return adsResponse;
    }

    /**
     * The view passed as dislikeIcon is stored as jadView, and that view is what getExpressAdView
     * returns for this ad.
     */
    public static NativeAdsResponse createJadFeedResponse(Context context, JADFeed jadFeed, View dislikeIcon, AdWaterfall.AdCandidate candidate, AdRequestConfig requestConfig) {
        if (jadFeed == null) {
            return null;
        }
        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.jadFeed = jadFeed;
        adsResponse.jadView = dislikeIcon;
        adsResponse.requestConfig = requestConfig;
        adsResponse.adSource = AdSource.JD;
        adsResponse.channel = candidate;
        adsResponse.price = candidate.getPrice();
        adsResponse.context = context.getApplicationContext();
        adsResponse.adType = 0;
        adsResponse.showConfirmDialog = requestConfig.isSoundEnabled();

        return adsResponse;
    }

    /**
     * Returns null only when the material data is missing; jadNative may be null, in which case
     * bindJadInteraction later does nothing. adType is forced to 1 after being read from the
     * candidate.
     */
    public static NativeAdsResponse createJadNativeResponse(Context context, JADNative jadNative, JADMaterialData adData, AdWaterfall.AdCandidate candidate, AdRequestConfig requestConfig) {
        if (adData == null) {
            return null;
        }
        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.jadNative = jadNative;
        adsResponse.jadMaterialData = adData;
        adsResponse.adSource = AdSource.JD;
        adsResponse.channel = candidate;
        adsResponse.context = context.getApplicationContext();
        adsResponse.adType = candidate.getAdType();
        adsResponse.requestConfig = requestConfig;
        adsResponse.price = candidate.getPrice();
        adsResponse.title = adData.getTitle();
        adsResponse.brandName = adData.getResource();
        adsResponse.desc = adData.getDescription();
        if (adData.getImageUrls().size() > 0) {
            adsResponse.imageUrl = adData.getImageUrls().get(0);
            adsResponse.imageUrls.addAll(adData.getImageUrls());
        }
        candidate.setCacheUrl(adsResponse.imageUrl);
        candidate.setSlotName(adsResponse.title);
        candidate.setDspName(adsResponse.desc);
        candidate.setExtra(adsResponse.videoUrl);
        adsResponse.interactionType = adData.getEventInteractionType();
        adsResponse.adType = 1;
        adsResponse.selfRenderMediaType = NativeAdsResponse.NATIVE_AD_MEDIA_TYPE_IMAGE;
        return adsResponse;
    }

    /**
     * Factory for tanx express ads: adType 0, with no display fields copied.
     */
    public static NativeAdsResponse createTanxExpressResponse(Context context, ITanxFeedExpressAd tanxExpressAd, AdWaterfall.AdCandidate candidate, AdRequestConfig requestConfig) {
        if (tanxExpressAd == null) {
            return null;
        }
        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.tanxExpressAd = tanxExpressAd;
        adsResponse.requestConfig = requestConfig;
        adsResponse.adSource = AdSource.TANX;
        adsResponse.channel = candidate;
        adsResponse.price = candidate.getPrice();
        adsResponse.context = context.getApplicationContext();
        adsResponse.adType = 0;
        adsResponse.showConfirmDialog = requestConfig.isSoundEnabled();
        return adsResponse;
    }

    /**
     * Requires bid info. When a creative item exists, its single image becomes both imageUrl and
     * the one-entry list, and it fills the candidate's slot, cache and DSP fields.
     */
    public static NativeAdsResponse createTanxFeedResponse(Context context, ITanxFeedAd tanxFeedAd, AdWaterfall.AdCandidate candidate, AdRequestConfig requestConfig) {
        if (tanxFeedAd == null || tanxFeedAd.getBidInfo() == null) {
            return null;
        }
        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.tanxFeedAd = tanxFeedAd;
        adsResponse.adSource = AdSource.TANX;
        adsResponse.channel = candidate;
        adsResponse.price = candidate.getPrice();
        adsResponse.context = context.getApplicationContext();
        adsResponse.adType = candidate.getAdType();
        adsResponse.requestConfig = requestConfig;
        CreativeItem creativeItem = tanxFeedAd.getBidInfo().getCreativeItem();
        if (creativeItem != null) {

            adsResponse.imageUrl = creativeItem.getImageUrl();
            adsResponse.logoUrl = creativeItem.getAdvLogo();
            adsResponse.title = creativeItem.getTitle();
            adsResponse.brandName = creativeItem.getAdvName();

            String imageUrl = creativeItem.getImageUrl();
            if (AdFetcher.isNotEmpty(imageUrl)) {
                adsResponse.imageUrls.add(imageUrl);
            }
            candidate.setSlotName(creativeItem.getTitle());
            candidate.setCacheUrl(creativeItem.getImageUrl());
            candidate.setDspName(creativeItem.getDescription());
        }

        adsResponse.adType = 1;
        adsResponse.selfRenderMediaType = NativeAdsResponse.NATIVE_AD_MEDIA_TYPE_IMAGE;
        return adsResponse;
    }

    /**
     * Copies material fields like a self-render ad but forces adType 0, so the ad takes the
     * express path and getExpressAdView returns the material's media view.
     */
    public static NativeAdsResponse createBbsResponse(Context context, NativeAd bbsNativeAd, AdWaterfall.AdCandidate candidate, AdRequestConfig requestConfig) {
        if (bbsNativeAd == null) {
            return null;
        }
        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.bbsNativeAd = bbsNativeAd;
        adsResponse.adSource = AdSource.BBS;
        adsResponse.channel = candidate;
        adsResponse.price = candidate.getPrice();
        adsResponse.context = context.getApplicationContext();
        adsResponse.adType = candidate.getAdType();
        adsResponse.requestConfig = requestConfig;

        NativeMaterial adMaterial = bbsNativeAd.getAdMaterial();
        if (adMaterial != null) {
            adsResponse.imageUrl = adMaterial.getMainImageUrl();
            adsResponse.logoUrl = adMaterial.getAdLogoUrl();
            adsResponse.title = adMaterial.getTitle();
            adsResponse.desc = adMaterial.getDescription();
            adsResponse.imageUrls.addAll(adMaterial.getImageUrlList());
            candidate.setSlotName(adMaterial.getTitle());
            candidate.setCacheUrl(adMaterial.getMainImageUrl());
            candidate.setDspName(adMaterial.getDescription());
        }

        adsResponse.adType = 0;
        adsResponse.selfRenderMediaType = NativeAdsResponse.NATIVE_AD_MEDIA_TYPE_IMAGE;
        return adsResponse;
    }

    // 头条
    public TTNativeExpressAd getTTExpressAdResponse() {
        return ttExpressAd;
    }

    public TTNativeExpressAd getmTTExpressResponse() {
        return ttExpressAd;
    }


    /**
     * Factory for TT express ads; only a null context gives null. TT interaction codes 2 and 3 map
     * to 1, 4 to 2, 5 to 3 and everything else to 0. The interaction, download and video listeners
     * are attached at creation. For example, code 4 maps to 2 and also enables the download
     * listener, which checks for 4.
     */
    public static NativeAdsResponse createTtExpressResponse(Context context, TTNativeExpressAd ttNativeExpressAd, AdWaterfall.AdCandidate candidate) {
        if(context ==null){
            return null;
        }

        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.ttExpressAd = ttNativeExpressAd;
        adsResponse.adSource = AdSource.TOUTIAO;
        adsResponse.channel = candidate;
        adsResponse.context = context;
        adsResponse.price = candidate.getPrice();
        adsResponse.adType = 0;
        // The package name is kept only when non-blank, after trimming.
        String packageName = AdPackageUtils.getTtExpressPackageName(ttNativeExpressAd);
        if (!AdFetcher.isBlank(packageName)) {
            adsResponse.packageName = packageName.trim();
        }
        int interactionType = ttNativeExpressAd.getInteractionType();
        switch (interactionType) {
            case 2:
            case 3:
                adsResponse.interactionType = 1;
                break;
            case 4:
                adsResponse.interactionType = 2;
                break;
            case 5:
                adsResponse.interactionType = 3;
                break;
            default:
                adsResponse.interactionType = 0;
                break;
        }
        adsResponse.bindTtExpressInteraction();
        adsResponse.bindTtExpressDownloadListener();
        adsResponse.registerTtExpressVideoListener();

        return adsResponse;
    }

    /**
     * Factory for TT self-render feed ads. Image modes 5 and 15 become video, 2, 3, 4 and 16
     * become image, and any other mode returns null, so that ad is dropped. For example, an image
     * list [a, null, ""] gives imageUrl a and imageUrls [a].
     */
    public static NativeAdsResponse createTtFeedResponse(@NonNull Context context, TTFeedAd ttFeedAd, AdWaterfall.AdCandidate candidate) {
        int imageMode = ttFeedAd.getImageMode();
        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.ttFeedAd = ttFeedAd;
        adsResponse.adSource = AdSource.TOUTIAO;
        adsResponse.channel = candidate;
        adsResponse.context = context;
        // The custom video URL is kept only when non-empty.
        if (ttFeedAd.getCustomVideo() != null && !TextUtils.isEmpty(ttFeedAd.getCustomVideo().getVideoUrl())) {
            adsResponse.videoUrl = ttFeedAd.getCustomVideo().getVideoUrl();
        }
        adsResponse.price = candidate.getPrice();
        adsResponse.desc = ttFeedAd.getDescription();
        ComplianceInfo complianceInfo = ttFeedAd.getComplianceInfo();
        if (complianceInfo != null) {
            adsResponse.downloadAppName = complianceInfo.getAppName();
            adsResponse.appVersion = complianceInfo.getAppVersion();
            adsResponse.developerName = complianceInfo.getDeveloperName();
            adsResponse.privacyUrl = complianceInfo.getPrivacyUrl();
            adsResponse.permissionsMap = complianceInfo.getPermissionsMap();
        }
        if (!AdFetcher.isBlank(ttFeedAd.getTitle())) {
            adsResponse.title = ttFeedAd.getTitle().trim();
        }
        String packageName = AdPackageUtils.getTtPackageName(ttFeedAd);
        if (!AdFetcher.isBlank(packageName)) {
            adsResponse.packageName = packageName.trim();
        }
        adsResponse.brandName = ttFeedAd.getSource();
        adsResponse.adType = 1;
        int interactionType = ttFeedAd.getInteractionType();
        switch (interactionType) {
            case 2:
            case 3:
                adsResponse.interactionType = 1;
                break;
            case 4:
                adsResponse.interactionType = 2;
                break;
            case 5:
                adsResponse.interactionType = 3;
                break;
            default:
                adsResponse.interactionType = 0;
                break;
        }
        switch (imageMode) {
            case 5:
            case 15:
                adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
                break;
            case 2:
            case 3:
            case 4:
            case 16:
                adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                List<TTImage> imageList = ttFeedAd.getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    TTImage image = imageList.get(0);
                    // The first image's URL becomes imageUrl even if it is empty; only the list
                    // filters out empty URLs.
                    if (image != null) {
                        adsResponse.imageUrl = image.getImageUrl();
                    }
                    for (TTImage image_ : imageList) {
                        if (image_ == null) {
                            continue;
                        }
                        String url_ = image_.getImageUrl();
                        if (AdFetcher.isNotEmpty(url_)) {
                            adsResponse.imageUrls.add(url_);
                        }
                    }
                }
                break;
            default:
                return null;
        }
        TTImage icon = ttFeedAd.getIcon();
        if (icon != null) {
            adsResponse.logoUrl = icon.getImageUrl();
        }
        // Attaches the no-op video listener only for modes 5 and 15.
        adsResponse.registerTtFeedVideoListener();
        return adsResponse;
    }

    /**
     * With no mediation manager, this returns an instance with only constructor defaults and no
     * handle set. The express branch fills fields like createTtExpressResponse and the other
     * branch fills them like createTtFeedResponse.
     */
    public static NativeAdsResponse createTtDrawResponse(@NonNull Context context, TTDrawFeedAd ttDrawFeedAd, AdWaterfall.AdCandidate candidate) {
        NativeAdsResponse adsResponse = new NativeAdsResponse();

        MediationNativeManager mediationManager = ttDrawFeedAd.getMediationManager();
        if (mediationManager != null) {
            if (mediationManager.isExpress()) {

                adsResponse.ttDrawFeedAd = ttDrawFeedAd;
                adsResponse.adSource = AdSource.TOUTIAO;
                adsResponse.channel = candidate;
                adsResponse.context = context;
                adsResponse.price = candidate.getPrice();
                adsResponse.adType = 0;
                String packageName = AdPackageUtils.getTtPackageName(ttDrawFeedAd);

                if (!AdFetcher.isBlank(packageName)) {
                    adsResponse.packageName = packageName.trim();
                }
                int interactionType = ttDrawFeedAd.getInteractionType();
                switch (interactionType) {
                    case 2:
                    case 3:
                        adsResponse.interactionType = 1;
                        break;
                    case 4:
                        adsResponse.interactionType = 2;
                        break;
                    case 5:
                        adsResponse.interactionType = 3;
                        break;
                    default:
                        adsResponse.interactionType = 0;
                        break;
                }

                // These three helpers only act on ttExpressAd or ttFeedAd, which this factory
                // never sets; the draw ad gets its render listener in render() and its interaction
                // listener in bindTtFeedInteraction.
                adsResponse.bindTtExpressInteraction();
                adsResponse.bindTtExpressDownloadListener();
                adsResponse.registerTtExpressVideoListener();
            } else {

                int imageMode = ttDrawFeedAd.getImageMode();
                adsResponse.ttDrawFeedAd = ttDrawFeedAd;
                adsResponse.adSource = AdSource.TOUTIAO;
                adsResponse.channel = candidate;
                adsResponse.context = context;
                adsResponse.desc = ttDrawFeedAd.getDescription();
                ComplianceInfo complianceInfo = ttDrawFeedAd.getComplianceInfo();
                if (complianceInfo != null) {
                    adsResponse.downloadAppName = complianceInfo.getAppName();
                    adsResponse.appVersion = complianceInfo.getAppVersion();
                    adsResponse.developerName = complianceInfo.getDeveloperName();
                    adsResponse.privacyUrl = complianceInfo.getPrivacyUrl();
                    adsResponse.permissionsMap = complianceInfo.getPermissionsMap();
                }
                if (!AdFetcher.isBlank(ttDrawFeedAd.getTitle())) {
                    adsResponse.title = ttDrawFeedAd.getTitle().trim();
                }
                String packageName = AdPackageUtils.getTtPackageName(ttDrawFeedAd);
                if (!AdFetcher.isBlank(packageName)) {
                    adsResponse.packageName = packageName.trim();
                }
                adsResponse.brandName = ttDrawFeedAd.getSource();


                adsResponse.adType = 1;
                int interactionType = ttDrawFeedAd.getInteractionType();
                switch (interactionType) {
                    case 2:
                    case 3:
                        adsResponse.interactionType = 1;
                        break;
                    case 4:
                        adsResponse.interactionType = 2;
                        break;
                    case 5:
                        adsResponse.interactionType = 3;
                        break;
                    default:
                        adsResponse.interactionType = 0;
                        break;
                }
                switch (imageMode) {
                    case 5:
                    case 15:
                        adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 16:
                        adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                        List<TTImage> imageList = ttDrawFeedAd.getImageList();
                        if (imageList != null && !imageList.isEmpty()) {
                            TTImage image = imageList.get(0);
                            if (image != null) {
                                adsResponse.imageUrl = image.getImageUrl();
                            }
                            for (TTImage image_ : imageList) {
                                if (image_ == null) {
                                    continue;
                                }
                                String url_ = image_.getImageUrl();
                                if (AdFetcher.isNotEmpty(url_)) {
                                    adsResponse.imageUrls.add(url_);
                                }
                            }
                        }
                        break;
                    default:
                        return null;
                }
                TTImage icon = ttDrawFeedAd.getIcon();
                if (icon != null) {
                    adsResponse.logoUrl = icon.getImageUrl();
                }
                adsResponse.registerTtFeedVideoListener();
            }


        }
        return adsResponse;
    }

    public String getPackageName() {
        // Blank or null package names come back as an empty string.
        if (AdFetcher.isBlank(packageName)) {
            return "";
        }
        return packageName;
    }


    /**
     * Installed at creation. render() later sets another listener with the same reporting, so
     * events reach the host whichever one the SDK keeps. Does nothing after onDestroy has cleared
     * context.
     */
    public final void bindTtExpressInteraction() {
        if (ttExpressAd != null && context != null) {
            ttExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    AdReporter.getInstance().reportClick(channel);
                    getActionListener().onAdClick();
                    if (adxAdController != null && adxAdController.isReady()) {
                        AdLog.info("adx 补 SplashAd onAdClicked 点击");
                        adxAdController.reportClick();
                    }
                }

                @Override
                public void onAdShow(View view, int type) {
                    AdLog.info("mTTExpressResponse onAdShow");
                    if (exposed) {
                        return;
                    }

                    exposed = true;
                    AdReporter.getInstance().reportExpose(channel);
                    adShow(channel, getActionListener());
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    AdLog.info("mTTExpressResponse onRenderFail: " + code + msg);
                    rendered = true;
                    getActionListener().onRenderFail2("code: " + code + " msg: " + msg);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    AdLog.info("mTTExpressResponse onRenderSuccess--w: " + width + " h: " + height);
                    rendered = true;
                    getActionListener().onRenderSuccess2(view, width, height);

                }
            });
        }
    }

    public final void bindTtFeedDownloadListener() {
        // Only TT interaction type 4, which the factories map to interactionType 2, gets a
        // download listener. Each callback moves ttDownloadState; the inequality checks only skip
        // redundant writes.
        if (ttFeedAd != null && ttFeedAd.getInteractionType() == 4) {
            ttFeedAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                    AdLog.info("tt download idle");
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    if (ttDownloadState != DownloadStatus.DOWNLOADING) {
                        ttDownloadState = DownloadStatus.DOWNLOADING;
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    if (ttDownloadState != DownloadStatus.PAUSED) {
                        ttDownloadState = DownloadStatus.PAUSED;
                    }
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    AdLog.info("tt download success");
                    if (ttDownloadState != DownloadStatus.FINISHED) {
                        ttDownloadState = DownloadStatus.FINISHED;
                    }
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    AdLog.info("tt download failed");
                    if (ttDownloadState != DownloadStatus.FAILED) {
                        ttDownloadState = DownloadStatus.FAILED;
                    }
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    AdLog.info("tt download installed");
                    if (ttDownloadState != DownloadStatus.INSTALLED) {
                        ttDownloadState = DownloadStatus.INSTALLED;
                    }
                }
            });
        }
    }

    public final void registerTtFeedVideoListener() {
        // Modes 5 and 15 are the ones the factories map to video; every callback is empty.
        if (ttFeedAd != null && (ttFeedAd.getImageMode() == 5 || ttFeedAd.getImageMode() == 15)) {
            ttFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                @Override
                public void onProgressUpdate(long current, long duration) {
                }

                @Override
                public void onVideoAdComplete(TTFeedAd ad) {
                }

                @Override
                public void onVideoAdContinuePlay(TTFeedAd ad) {
                }

                @Override
                public void onVideoAdPaused(TTFeedAd ad) {
                }

                @Override
                public void onVideoAdStartPlay(TTFeedAd ad) {
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                }

                @Override
                public void onVideoLoad(TTFeedAd ad) {
                }
            });
        }
    }

    public final void registerTtExpressVideoListener() {
        // Continues only when ttExpressAd exists and its image mode is exactly 5; every other
        // mode, including 15, returns here.
        if (ttExpressAd == null || ttExpressAd.getImageMode() != 5 || ttExpressAd.getImageMode() == 15) {
            return;
        }
        ttExpressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
            @Override
            public void onVideoLoad() {

            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {

            }

            @Override
            public void onVideoAdStartPlay() {

            }

            @Override
            public void onVideoAdPaused() {

            }

            @Override
            public void onVideoAdContinuePlay() {

            }

            @Override
            public void onProgressUpdate(long current, long duration) {

            }

            @Override
            public void onVideoAdComplete() {

            }

            @Override
            public void onClickRetry() {

            }
        });
    }


    public final void bindTtExpressDownloadListener() {
        // Same state transitions as the feed download listener, without logging.
        if (ttExpressAd != null
                && ttExpressAd.getInteractionType() == 4) {
            ttExpressAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    if (ttDownloadState != DownloadStatus.DOWNLOADING) {
                        ttDownloadState = DownloadStatus.DOWNLOADING;
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    if (ttDownloadState != DownloadStatus.PAUSED) {
                        ttDownloadState = DownloadStatus.PAUSED;
                    }
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    if (ttDownloadState != DownloadStatus.FINISHED) {
                        ttDownloadState = DownloadStatus.FINISHED;
                    }
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    if (ttDownloadState != DownloadStatus.FAILED) {
                        ttDownloadState = DownloadStatus.FAILED;
                    }
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    if (ttDownloadState != DownloadStatus.INSTALLED) {
                        ttDownloadState = DownloadStatus.INSTALLED;
                    }
                }
            });
        }
    }

    public final void bindKsDownloadListener() {
        // KS interaction type 1 is the code createKsNativeResponse maps to an app-download ad.
        if (ksNativeAd != null && ksNativeAd.getInteractionType() == 1) {
            ksNativeAd.setDownloadListener(new KsAppDownloadListener() {
                @Override
                public void onDownloadFailed() {
                    if (ksDownloadState != DownloadStatus.FAILED) {
                        ksDownloadState = DownloadStatus.FAILED;
                    }
                }

                @Override
                public void onDownloadFinished() {
                    if (ksDownloadState != DownloadStatus.FINISHED) {
                        ksDownloadState = DownloadStatus.FINISHED;
                    }
                }

                @Override
                public void onInstalled() {
                    if (ksDownloadState != DownloadStatus.INSTALLED) {
                        ksDownloadState = DownloadStatus.INSTALLED;
                    }
                }

                @Override
                public void onProgressUpdate(int progress) {
                    // The first progress update shows one toast with the app name using the stored
                    // context; later updates and the progress value itself are ignored.
                    if (!downloadProgressShown && context != null) {
                        downloadProgressShown = true;
                        Toast.makeText(context, "开始下载 " + ksNativeAd.getAppName(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDownloadStarted() {
                }

                @Override
                public void onIdle() {
                }
            });
        }
    }


    /**
     * Factory for qy express data under AdSource.MX with adType 0; the caller's context is stored
     * as given.
     */
    public static NativeAdsResponse createQyExpressResponse(@NonNull Context context, AdRequestConfig requestConfig, QYNativeExpressData qyExpressData, AdWaterfall.AdCandidate candidate) {
        if (qyExpressData == null) {
            return null;
        }

        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.qyExpressData = qyExpressData;
        adsResponse.requestConfig = requestConfig;
        adsResponse.adSource = AdSource.MX;
        adsResponse.channel = candidate;
        adsResponse.context = context;
        adsResponse.adType = 0;
        adsResponse.showConfirmDialog = requestConfig.isSoundEnabled();
        adsResponse.price = candidate.getPrice();
        return adsResponse;
    }

    /**
     * Factory for GDT express views. The title comes from the bound data, and the package name is
     * extracted from the APK info URL when both are non-blank.
     */
    public static NativeAdsResponse createGdtExpressResponse(@NonNull Context context, AdRequestConfig requestConfig, NativeExpressADView nativeExpressADView, AdWaterfall.AdCandidate candidate) {
        if (nativeExpressADView == null) {
            return null;
        }
        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.gdtExpressView = nativeExpressADView;
        adsResponse.requestConfig = requestConfig;
        adsResponse.adSource = AdSource.GDT;
        adsResponse.channel = candidate;
        adsResponse.context = context;
        adsResponse.adType = 0;
        adsResponse.showConfirmDialog = requestConfig.isSoundEnabled();
        adsResponse.price = candidate.getPrice();
        if (!AdFetcher.isBlank(nativeExpressADView.getBoundData().getTitle())) {
            adsResponse.title = nativeExpressADView.getBoundData().getTitle().trim();
        }
        if (!AdFetcher.isBlank(nativeExpressADView.getApkInfoUrl())) {
            String packageNameFromUrl = AdPackageUtils.getPkgNameFromUrl(nativeExpressADView.getApkInfoUrl());
            if (!AdFetcher.isBlank(packageNameFromUrl)) {
                adsResponse.packageName = packageNameFromUrl.trim();
            }
        }


        return adsResponse;
    }

    /**
     * Factory for GDT self-render ads. Pattern 2 becomes video with a new MediaView, pattern 3
     * takes the SDK's image list, patterns 1 and 4 take the single image URL, and any other
     * pattern returns null. App ads get interactionType 2, all others 1. For example, pattern 1
     * gives imageUrls [imgUrl].
     */
    public static NativeAdsResponse createGdtUnifiedResponse(@NonNull Context context, AdRequestConfig requestConfig, NativeUnifiedADData gdtUnifiedData, VideoOption gdtVideoOption, AdWaterfall.AdCandidate candidate) {
        if (gdtUnifiedData == null) {
            return null;
        }

        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.gdtUnifiedData = gdtUnifiedData;
        if(gdtUnifiedData.getCustomizeVideo() != null && !TextUtils.isEmpty(gdtUnifiedData.getCustomizeVideo().getVideoUrl())) {
            adsResponse.videoUrl =  gdtUnifiedData.getCustomizeVideo().getVideoUrl();
        }
        adsResponse.videoOption = gdtVideoOption;
        adsResponse.adSource = AdSource.GDT;
        adsResponse.channel = candidate;
        adsResponse.context = context;
        adsResponse.adType = 1;
        adsResponse.requestConfig = requestConfig;
        adsResponse.ctaText = gdtUnifiedData.getCTAText();
        adsResponse.price = candidate.getPrice();
        adsResponse.imageUrl = gdtUnifiedData.getImgUrl();
        adsResponse.logoUrl = gdtUnifiedData.getIconUrl();
        adsResponse.desc = gdtUnifiedData.getDesc();

        // App compliance details are copied only when the SDK provides them.
        NativeUnifiedADAppMiitInfo gdtUnifiedADAppMiitInfo = gdtUnifiedData.getAppMiitInfo();
        if (gdtUnifiedADAppMiitInfo != null) {
            adsResponse.appVersion = gdtUnifiedADAppMiitInfo.getVersionName();
            adsResponse.developerName = gdtUnifiedADAppMiitInfo.getAuthorName();
            adsResponse.permissionInfoUrl = gdtUnifiedADAppMiitInfo.getPermissionsUrl();
            adsResponse.privacyUrl = gdtUnifiedADAppMiitInfo.getPrivacyAgreement();
            adsResponse.downloadAppName = gdtUnifiedADAppMiitInfo.getAppName();
        }

        if (!AdFetcher.isBlank(gdtUnifiedData.getTitle())) {
            adsResponse.title = gdtUnifiedData.getTitle().trim();
        }

        if (!AdFetcher.isBlank(gdtUnifiedData.getApkInfoUrl())) {
            String packageNameFromUrl = AdPackageUtils.getPkgNameFromUrl(gdtUnifiedData.getApkInfoUrl());
            if (!AdFetcher.isBlank(packageNameFromUrl)) {
                adsResponse.packageName = packageNameFromUrl.trim();
            }
        }

        adsResponse.appScore = gdtUnifiedData.getAppScore();
        adsResponse.adType = 1;

        adsResponse.showConfirmDialog = requestConfig.isSoundEnabled();
        AdLog.verbose("GDT_mLogoUrl: " + adsResponse.logoUrl);
        AdLog.verbose("GDT_mImageUrls: " + adsResponse.getImageUrls());
        AdLog.verbose("GDT_mDesc: " + adsResponse.desc);
        AdLog.verbose("GDT_mTitle: " + adsResponse.title);
        AdLog.verbose("GDT_AdPatternType: " + gdtUnifiedData.getAdPatternType());
        adsResponse.interactionType = gdtUnifiedData.isAppAd() ? 2 : 1;

        // gdt 自渲染支持图片和 视频
        switch (gdtUnifiedData.getAdPatternType()) {
            case 2:
                adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
                adsResponse.mediaView = new MediaView(adsResponse.context);
                break;
            case 3:
                adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                adsResponse.imageUrls = gdtUnifiedData.getImgList();
                break;
            case 1:
            case 4:
                adsResponse.imageUrls.add(gdtUnifiedData.getImgUrl());
                adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                break;
            default:
                return null;
        }
        return adsResponse;
    }

    /**
     * Factory for qy self-render data under AdSource.MX. Material 7 or 8 becomes video with a new
     * MediaView, 3 takes the SDK's image list, and any other value falls back to a single image
     * instead of returning null. An SDK interaction type of 1 gives 2, anything else 1.
     */
    public static NativeAdsResponse createQyRenderResponse(@NonNull Context context, AdRequestConfig requestConfig, QYNativeRenderData qyRenderData, AdWaterfall.AdCandidate candidate) {
        if (qyRenderData == null) {
            return null;
        }

        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.qyRenderData = qyRenderData;
        adsResponse.adSource = AdSource.MX;
        adsResponse.channel = candidate;
        adsResponse.context = context;
        adsResponse.adType = 1;
        adsResponse.requestConfig = requestConfig;
        adsResponse.price = candidate.getPrice();
        adsResponse.imageUrl = qyRenderData.getImgUrl();
        adsResponse.logoUrl = qyRenderData.getIconUrl();
        adsResponse.desc = qyRenderData.getDescription();

        QYNativeAppInfo nativeAppInfo = qyRenderData.getNativeAppInfo();
        if (nativeAppInfo != null) {
            adsResponse.appVersion = nativeAppInfo.getVersionName();
            adsResponse.developerName = nativeAppInfo.getAuthorName();
            adsResponse.permissionInfoUrl = nativeAppInfo.getPermissionsUrl();
            adsResponse.privacyUrl = nativeAppInfo.getPrivacyAgreementUrl();
            adsResponse.downloadAppName = nativeAppInfo.getAppName();
        }
        if (!AdFetcher.isBlank(qyRenderData.getTitle())) {
            adsResponse.title = qyRenderData.getTitle().trim();
        }
        adsResponse.appScore = qyRenderData.getAppStatus();
        adsResponse.adType = 1;
        adsResponse.showConfirmDialog = requestConfig.isSoundEnabled();
        adsResponse.interactionType = qyRenderData.getInteractionType() == 1 ? 2 : 1;

        switch (qyRenderData.getMaterialType()) {
            case 8:
            case 7:
                adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
                adsResponse.mediaView = new MediaView(adsResponse.context);
                break;
            case 3:
                adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                adsResponse.imageUrls = qyRenderData.getImgList();
                break;
            default:
                adsResponse.imageUrls.add(qyRenderData.getImgUrl());
                adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                break;
        }

        return adsResponse;

    }


    /**
     * Factory for KS draw ads: express only, with no display fields copied.
     */
    public static NativeAdsResponse createKsDrawResponse(@NonNull Context context, KsDrawAd ksDrawAd, AdWaterfall.AdCandidate candidate) {
        if (ksDrawAd == null) {
            return null;
        }
        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.ksDrawAd = ksDrawAd;
        adsResponse.adSource = AdSource.KUAISHOU;
        adsResponse.channel = candidate;
        adsResponse.context = context;
        adsResponse.price = candidate.getPrice();
        adsResponse.adType = 0;
        return adsResponse;
    }

    /**
     * Factory for KS feed ads: express only, with no display fields copied.
     */
    public static NativeAdsResponse createKsFeedResponse(@NonNull Context context, KsFeedAd ksFeedAd, AdWaterfall.AdCandidate candidate) {
        if (ksFeedAd == null) {
            return null;
        }

        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.ksFeedAd = ksFeedAd;
        adsResponse.adSource = AdSource.KUAISHOU;
        adsResponse.channel = candidate;
        adsResponse.context = context;
        adsResponse.adType = 0;
        adsResponse.price = candidate.getPrice();
        return adsResponse;
    }

    /**
     * Factory for KS self-render ads. KS interaction 1 maps to 2, 2 maps to 1, and anything else
     * to 0. Material 1 becomes video with an error-logging play listener, 2 or 3 become images,
     * and other types return null.
     */
    public static NativeAdsResponse createKsNativeResponse(@NonNull Context context, KsNativeAd ksNativeAd, KsAdVideoPlayConfig ksPlayConfig, AdWaterfall.AdCandidate candidate) {

        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.ksPlayConfig = ksPlayConfig;
        adsResponse.ksNativeAd = ksNativeAd;
        adsResponse.adSource = AdSource.KUAISHOU;
        adsResponse.channel = candidate;
        adsResponse.context = context;
        adsResponse.videoUrl  = ksNativeAd.getVideoUrl();
        adsResponse.price = candidate.getPrice();
        adsResponse.desc = ksNativeAd.getAdDescription();
        adsResponse.brandName = ksNativeAd.getAdSource();
        adsResponse.logoUrl = ksNativeAd.getAppIconUrl();
        adsResponse.appName = ksNativeAd.getAppName();
        adsResponse.downloadCountsDes = ksNativeAd.getAppDownloadCountDes();
        adsResponse.appScore = ksNativeAd.getAppScore();
        candidate.setSlotName(ksNativeAd.getAdDescription());
        //新增视频媒体地址
        candidate.setExtra(ksNativeAd.getVideoUrl());
        candidate.setDspName(ksNativeAd.getAdDescription());
        adsResponse.developerName = ksNativeAd.getCorporationName();
        adsResponse.permissionInfoUrl = ksNativeAd.getPermissionInfoUrl();
        adsResponse.privacyUrl = ksNativeAd.getAppPrivacyUrl();
        adsResponse.downloadAppName = ksNativeAd.getAppName();
        adsResponse.appVersion = ksNativeAd.getAppVersion();

        if (!AdFetcher.isBlank(ksNativeAd.getProductName())) {
            adsResponse.title = ksNativeAd.getProductName().trim();
        }
        if (!AdFetcher.isBlank(ksNativeAd.getAppPackageName())) {
            adsResponse.packageName = ksNativeAd.getAppPackageName().trim();
        }
        adsResponse.adType = 1;

        switch (ksNativeAd.getInteractionType()) {
            case 1:
                adsResponse.interactionType = 2;
                break;
            case 2:
                adsResponse.interactionType = 1;
                break;
            default:
                adsResponse.interactionType = 0;
                break;
        }
        switch (ksNativeAd.getMaterialType()) {
            case 1:
                adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
                ksNativeAd.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
                    @Override
                    public void onVideoPlayStart() {

                    }

                    @Override
                    public void onVideoPlayPause() {

                    }

                    @Override
                    public void onVideoPlayResume() {

                    }

                    @Override
                    public void onVideoPlayComplete() {

                    }

                    @Override
                    public void onVideoPlayError(int what, int extra) {
                        String errorMessage = "code=" + what + ",extra=" + extra;
                        AdLog.error("KS selfrender video play error: " + errorMessage);
                    }

                    @Override
                    public void onVideoPlayReady() {

                    }
                });
                break;
            case 2:
            case 3:
                adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                List<KsImage> imageList = ksNativeAd.getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    KsImage image = imageList.get(0);
                    if (image != null) {
                        adsResponse.imageUrl = image.getImageUrl();

                        // The candidate's cache URL is set only when the first image is non-null.
                        candidate.setCacheUrl(image.getImageUrl());

                    }
                    for (int i = 0; i < imageList.size(); i++) {
                        String url_ = imageList.get(i).getImageUrl();
                        if (AdFetcher.isNotEmpty(url_)) {
                            adsResponse.imageUrls.add(url_);
                        }
                    }
                }
                break;
            default:
                return null;
        }
        return adsResponse;
    }
    /**
     * Factory for cloooud ads; adType comes from the candidate's render type rather than its ad
     * type. The title falls back to the app detail name when blank. logoUrl ends up as
     * getLogo_url, which replaces the app icon URL set earlier.
     */
    public static NativeAdsResponse createCloooudResponse(@NonNull Context context, CNativeVideoResponse cNativeVideoResponse, AdWaterfall.AdCandidate candidate) {
        if (cNativeVideoResponse == null) {
            return null;
        }
        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.cloooudResponse = cNativeVideoResponse;
        adsResponse.adSource = AdSource.CLOOOUD;
        adsResponse.channel = candidate;
        adsResponse.context = context;
        adsResponse.adType = candidate.getRenderType();
        adsResponse.price = candidate.getPrice();
        adsResponse.desc = cNativeVideoResponse.getDesc();
        adsResponse.brandName = cNativeVideoResponse.getAppDetailName();
        adsResponse.logoUrl = cNativeVideoResponse.getAppIconUrl();
        adsResponse.appName = cNativeVideoResponse.getAppDetailName();
        adsResponse.videoUrl = cNativeVideoResponse.getVideoUrl();
        adsResponse.developerName = cNativeVideoResponse.getAppDetailDev();
        adsResponse.permissionInfoUrl = cNativeVideoResponse.getAppPermission();
        adsResponse.privacyUrl = cNativeVideoResponse.getPrivacyFile();
        adsResponse.downloadAppName = cNativeVideoResponse.getAppDetailName();
        adsResponse.appVersion = cNativeVideoResponse.getAppDetailVersion();

        if (!AdFetcher.isBlank(cNativeVideoResponse.getTitle())) {
            adsResponse.title = cNativeVideoResponse.getTitle().trim();
        } else if (!AdFetcher.isBlank(cNativeVideoResponse.getAppDetailName())) {
            adsResponse.title = cNativeVideoResponse.getAppDetailName().trim();
        }
        adsResponse.imageUrl = cNativeVideoResponse.getImg_url();
        adsResponse.desc = cNativeVideoResponse.getDesc();
        adsResponse.logoUrl = cNativeVideoResponse.getLogo_url();
        if (!AdFetcher.isBlank(cNativeVideoResponse.getTitle())) {
            adsResponse.title = cNativeVideoResponse.getTitle().trim();
        }
        adsResponse.interactionType = cNativeVideoResponse.isAppAd() ? 2 : 1;

        // Native types 0 to 5 map to TEXT, large, small or group IMAGE, VIDEO, and plain IMAGE;
        // any other type returns null. For example, type 2 gives IMAGE with SMALL_IMAGE style.
        switch (cNativeVideoResponse.getNative_type()) {
            case 0:
                adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_TEXT;
                break;
            case 1:
                adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                adsResponse.selfRenderStyle = NATIVE_AD_STYLE_LARGE_IMAGE;
                break;
            case 2:
                adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                adsResponse.selfRenderStyle = NATIVE_AD_STYLE_SMALL_IMAGE;
                break;
            case 3:
                adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                adsResponse.selfRenderStyle = NATIVE_AD_STYLE_GROUP_IMAGE;
                break;
            case 4:
                adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
                break;
            case 5:
                adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                break;
            default:
                return null;
        }
        // Image ads prefer the full list and otherwise use the single image URL when it is
        // non-empty, so the list can stay empty.
        if (adsResponse.selfRenderMediaType == NATIVE_AD_MEDIA_TYPE_IMAGE) {
            if (cNativeVideoResponse.getImgUrls() != null && cNativeVideoResponse.getImgUrls().size() > 0) {
                adsResponse.imageUrls.addAll(cNativeVideoResponse.getImgUrls());
            } else if (AdFetcher.isNotEmpty(cNativeVideoResponse.getImg_url())) {
                adsResponse.imageUrls.add(cNativeVideoResponse.getImg_url());
            }
        }
        candidate.setCacheUrl(adsResponse.imageUrl);
        candidate.setSlotName(adsResponse.title);
        candidate.setDspName(adsResponse.desc);
        candidate.setExtra(adsResponse.videoUrl);
        return adsResponse;
    }

    /**
     * Factory for Baidu native responses. App info fields are always copied, and interactionType
     * is 2 when AdPackageUtils reports complete app info. The title, images and media type are
     * filled only when the candidate's adType is 1. In that case HTML or unknown material returns
     * null.
     */
    public static NativeAdsResponse createBaiduResponse(@NonNull Context context, NativeResponse nativeResponse, AdWaterfall.AdCandidate candidate, AdRequestConfig requestConfig) {
        if (nativeResponse == null) {
            return null;
        }
        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.baiduNativeResponse = nativeResponse;
        adsResponse.adSource = AdSource.BAIDU;
        adsResponse.channel = candidate;
        adsResponse.context = context;
        adsResponse.adType = candidate.getAdType();
        adsResponse.requestConfig = requestConfig;
        adsResponse.videoUrl = nativeResponse.getVideoUrl();
        adsResponse.appName = nativeResponse.getBrandName();
        adsResponse.downloadAppName = nativeResponse.getBrandName();
        adsResponse.appVersion = nativeResponse.getAppVersion();
        adsResponse.developerName = nativeResponse.getPublisher();
        adsResponse.privacyUrl = nativeResponse.getAppPrivacyLink();
        adsResponse.permissionInfoUrl = nativeResponse.getAppPermissionLink();
        adsResponse.price = candidate.getPrice();
        adsResponse.interactionType = AdPackageUtils.isAppInfoComplete(nativeResponse) ? 2 : 1;

        if (candidate.getAdType() == 1) {
            if (!AdFetcher.isBlank(nativeResponse.getTitle())) {
                adsResponse.title = nativeResponse.getTitle().trim();
            }
            if (!AdFetcher.isBlank(nativeResponse.getAppPackage())) {
                adsResponse.packageName = nativeResponse.getAppPackage().trim();
            }
            adsResponse.desc = nativeResponse.getDesc();
            adsResponse.logoUrl = nativeResponse.getIconUrl();
            adsResponse.dspLogoUrl = nativeResponse.getBaiduLogoUrl();
            adsResponse.brandName = nativeResponse.getBrandName();

            adsResponse.imageUrl = nativeResponse.getImageUrl();
            String materialType = nativeResponse.getAdMaterialType();

            // NORMAL material gives the main image followed by each non-empty multi-picture URL.
            // For example, main a with multi [b, c] gives [a, b, c].
            switch (NativeResponse.MaterialType.parse(materialType)) {
                case NORMAL:
                    adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                    String imageUrl = nativeResponse.getImageUrl();
                    if (AdFetcher.isNotEmpty(imageUrl)) {
                        adsResponse.imageUrls.add(imageUrl);
                    }
                    List<String> multiPicUrls = nativeResponse.getMultiPicUrls();
                    if (multiPicUrls != null) {
                        for (String url_ : multiPicUrls) {
                            if (AdFetcher.isNotEmpty(url_)) {
                                adsResponse.imageUrls.add(url_);
                            }
                        }
                    }
                    break;
                case VIDEO:
                    adsResponse.selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
                    break;
                case HTML:
                default:
                    return null;
            }
        }
        candidate.setCacheUrl(adsResponse.imageUrl);
        candidate.setSlotName(adsResponse.title);
        candidate.setDspName(adsResponse.desc);
        candidate.setExtra(adsResponse.videoUrl);
        return adsResponse;
    }

    /**
     * Factory for Baidu express responses. The candidate gets data from the ad data when present,
     * and all listeners are attached and render() is called during creation.
     */
    public static NativeAdsResponse createBaiduExpressResponse(@NonNull Context context, ExpressResponse expressResponse, AdWaterfall.AdCandidate candidate, AdRequestConfig requestConfig) {
        if (expressResponse == null) {
            return null;
        }
        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.baiduExpressResponse = expressResponse;
        adsResponse.adSource = AdSource.BAIDU;
        adsResponse.channel = candidate;
        adsResponse.context = context;
        adsResponse.price = candidate.getPrice();
        adsResponse.adType = candidate.getAdType();
        adsResponse.requestConfig = requestConfig;
        if (expressResponse.getAdData() != null) {
            candidate.setCacheUrl(expressResponse.getAdData().getImageUrl());
            candidate.setSlotName(expressResponse.getAdData().getTitle());
            candidate.setDspName(expressResponse.getAdData().getDesc());
            candidate.setExtra(expressResponse.getAdData().getVideoUrl());
        }
        adsResponse.bindBaiduExpressListeners(adsResponse.baiduExpressResponse, adsResponse.channel);
        return adsResponse;
    }

    /**
     * The candidate passed in is the one used for reporting, and the factory passes channel.
     * Exposure here has no exposed check. render() runs last so its outcome reaches the listeners
     * installed above.
     */
    public final void bindBaiduExpressListeners(ExpressResponse expressResponse, AdWaterfall.AdCandidate candidate) {

        if (expressResponse == null) {
            return;
        }
        expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
            @Override
            public void onAdClick() {
                AdLog.info("onAdClick");
                AdReporter.getInstance().reportClick(candidate);
                getActionListener().onAdClick();
                if (adxAdController != null && adxAdController.isReady()) {
                    AdLog.info("adx 补 SplashAd onAdClicked 点击");
                    adxAdController.reportClick();
                }
            }

            @Override
            public void onAdUnionClick() {
                AdLog.info("联盟官网点击回调onAdUnionClick");
            }

            @Override
            public void onAdExposed() {
                AdLog.info("onADExposed");
                AdReporter.getInstance().reportExpose(candidate);
                adShow(candidate, getActionListener());
            }

            @Override
            public void onAdRenderFail(View view, String s, int i) {
                AdLog.info("渲染失败回调onAdRenderFail: " + s + i);
                // The failure text sent to the host is the fixed GDT express string, not the Baidu
                // message in s.
                getActionListener().onRenderFail2("GDT NativeExpressAd onRenderFail");
            }

            @Override
            public void onAdRenderSuccess(View view, float width, float height) {
                AdLog.info("渲染成功回调onAdRenderSuccess: " + width + ", " + height);
                // Render success marks the ad rendered and passes -1 sizes, ignoring the width and
                // height from the callback.
                setRendered(true);
                getActionListener().onRenderSuccess2(view, -1, -1);
            }
        });

        expressResponse.setAdPrivacyListener(new ExpressResponse.ExpressAdDownloadWindowListener() {
            @Override
            public void onADPermissionShow() {
                AdLog.info("onADPermissionShow");

            }

            @Override
            public void onADPermissionClose() {
                AdLog.info("onADPermissionClose");

            }

            @Override
            public void onADFunctionClick() {

            }

            @Override
            public void onADPrivacyClick() {
                AdLog.info("onADPrivacyClick");

            }

            @Override
            public void adDownloadWindowShow() {
                AdLog.info("AdDownloadWindowShow");

            }

            @Override
            public void adDownloadWindowClose() {
                AdLog.info("adDownloadWindowClose");

            }
        });
        expressResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
            @Override
            public void onDislikeWindowShow() {
                AdLog.info("onDislikeWindowShow");

            }

            @Override
            public void onDislikeItemClick(String s) {
                AdLog.info("onDislikeItemClick");
                // Dislike reports a close and passes the chosen reason text on to the host.
                AdReporter.getInstance().reportClose(candidate);
                getActionListener().onAdClosed(s);
            }

            @Override
            public void onDislikeWindowClose() {
                AdLog.info("onDislikeWindowClose");

            }
        });
        expressResponse.render();
    }

    public String getDownloadCountsDes() {
        return downloadCountsDes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getAppName() {
        return appName;
    }

    public String getDesc() {
        return desc;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        // Blank or null titles come back as an empty string.
        if (AdFetcher.isBlank(title)) {
            return "";
        }
        return title;
    }

    public String getDspLogoUrl() {
        return dspLogoUrl == null ? null : dspLogoUrl;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public int getPrice() {
        // Multiplies the stored price by the factor from DensityUtil2 and truncates toward zero.
        // For example, with a factor of 100, 12.345 gives 1234.5 and then 1234.
        return (int) (price * DensityUtil2.getPriceToCentsFactor(context));
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public Map<String, String> getPermissionsMap() {
        return permissionsMap;
    }

    public String getPermissionInfoUrl() {
        return permissionInfoUrl;
    }

    public AdRequestConfig getRequestConfig() {
        return requestConfig;
    }

    /**
     * Events raised before this is called have already gone to a no-op listener and are not
     * replayed.
     */
    public void setNativeActionListener(NativeActionListener actionListener) {

        this.actionListener = actionListener;
    }

    /**
     * Setting a controller makes click callbacks also call its reportClick whenever it reports
     * isReady().
     */
    public void setcAds(AdxSplashAd adxAdController) {
        this.adxAdController = adxAdController;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDownloadAppName() {
        return downloadAppName;
    }

    public float getAppScore() {
        return appScore;
    }

    public CNativeVideoResponse getCloooudResponse() {
        return cloooudResponse;
    }

    public AdWaterfall.AdCandidate getCurrentChannel() {
        return channel;
    }

    public NativeUnifiedADData getGDTSelfRenderAdResponse() {
        return gdtUnifiedData;
    }

    public ITanxFeedExpressAd getTanxExpressADView() {
        return tanxExpressAd;
    }

    public TTFeedAd getmTTResponse() {
        return ttFeedAd;
    }

    public ITanxFeedAd getiTanxFeedAd() {
        return tanxFeedAd;
    }

    public ExpressResponse getmBaiduExpressResponse() {
        return baiduExpressResponse;
    }

    public NativeResponse getmBaiduResponse() {
        return baiduNativeResponse;
    }

    public NativeExpressADView getmGdtResponse() {
        return gdtExpressView;
    }

    public KsFeedAd getmKsResponse() {
        return ksFeedAd;
    }

    public KsNativeAd getmKsSelfRenderResponse() {
        return ksNativeAd;
    }

    public int getAppStatus() {
        // Returns the GDT app status code that updateGdtDownloadStatus interprets, or -1 for every
        // other source.
        if (adSource == AdSource.GDT && gdtUnifiedData != null) {
            return gdtUnifiedData.getAppStatus();
        }
        return -1;
    }

    public AdSource getmAdSource() {
        return adSource;
    }
}
