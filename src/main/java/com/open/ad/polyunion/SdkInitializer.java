/*
 * Initializes the third-party ad SDK that a waterfall candidate comes from and reports the outcome
 * to an AdItemListener. initSdk switches on the candidate's source and builds that SDK's config
 * from the candidate's app id, key, account or host plus the debug flag in SdkState. Privacy
 * callbacks are wired to the permission and identifier getters of AdView.defaultChannel. Every
 * path but the default sets the source's initialized flag, TANX and IFLY only on success, and GDT,
 * TOUTIAO, TANX and IFLY report through SDK callbacks. The static bid-info helpers return per-SDK
 * bidding data for GDT and KUAISHOU as JSON, or null.
 */
package com.open.ad.polyunion;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alimm.tanx.core.TanxInitListener;
import com.alimm.tanx.core.config.SettingConfig;
import com.alimm.tanx.core.config.TanxConfig;
import com.alimm.tanx.ui.TanxSdk;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.qualazo.saas.bbtsdk.manager.BbtConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.jd.ad.sdk.bl.initsdk.JADPrivateController;
import com.jd.ad.sdk.bl.initsdk.JADYunSdk;
import com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig;
import com.jd.ad.sdk.dl.baseinfo.JADLocation;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.view.AdView;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.QMConfig;
import com.qumeng.advlib.core.QMCustomControl;
import com.qy.sdk.ads.QYAdSdk;
import com.qy.sdk.ads.QYSdkConfig;
import com.qy.sdk.ads.compliance.QYComplianceController;
import com.shu.priory.IFLYAdSDK;

import ad.core.AdImageLoader;
import ad.core.SdkConfig2;
import ad.core.SdkState;
import listener.AdItemListener;

import org.json.JSONObject;

public class SdkInitializer {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    public static volatile SdkInitializer sInstance;

    public static SdkInitializer getInstance() {
        if (sInstance == null) {
            synchronized (SdkInitializer.class) {
                if (sInstance == null) {
                    sInstance = new SdkInitializer();
                }
            }
        }
        return sInstance;
    }

    /**
     * The source is marked initialized and the item listener told once the SDK reports its init.
     */
    public void initTanx(@NonNull Context mApplication, final AdWaterfall.AdCandidate adItem, final AdItemListener listener) {
        // A failure passes the SDK's code and message through unchanged and leaves the source
        // uninitialized.
        TanxInitListener initListener = new TanxInitListener() {
            public void success() {
                adItem.getSource().setInitialized(true);
                if (listener != null) listener.onSuccess(adItem);
            }

            public void fail(int code, String message) {
                if (listener != null) listener.fail(code, message);
            }
        };
        // Debug and network-debug logging follow SdkState.isDebug(). The value passed as imei is
        // the OAID from DeviceIdUtils.
        TanxConfig config = new TanxConfig.Builder().appName(SdkState.appName).appId(adItem.getSlotId()).appKey(adItem.getAppKey()).idAllSwitch(true).netDebug(SdkState.isDebug()).debug(SdkState.isDebug()).imageLoader(new AdImageLoader()).dark(new SettingConfig().setNightConfig()).imei(DeviceIdUtils.getOaid()).build();
        // The cast requires an Application; initSdk passes getApplicationContext(), and any other
        // context type would throw ClassCastException here.
        TanxSdk.init((Application) mApplication, config, initListener);
    }

    /**
     * Starts in two steps, initWithoutStart and then start; once started the source is marked
     * initialized and the item listener told.
     */
    public void initIfly(final Context mApplication, final AdWaterfall.AdCandidate adItem, final AdItemListener listener) {
        // Download control is set before initWithoutStart. Only onStartSucceed is handled, so this
        // path never calls the listener's fail and leaves the source uninitialized if start does
        // not succeed.
        IFLYAdSDK.setParameter("download_control", true);
        IFLYAdSDK.initWithoutStart(mApplication);
        IFLYAdSDK.start(new IFLYAdSDK.OnStartListener() {
            @Override
            public void onStartSucceed() {
                adItem.getSource().setInitialized(true);
                if (listener != null) listener.onSuccess(adItem);
            }
        });
    }

    /**
     * Returns quietly on a null context. HTTPS is used except in debug mode. The four permission
     * flags are set after config.init(), each copied from the default channel, with device-id
     * reading following canUsePhoneState.
     */
    public final void initBaidu(Context mApplication, String appId) {
        if (mApplication == null) {
            return;
        }
        BDAdConfig config = new BDAdConfig.Builder().setHttps(!SdkState.isDebug()).setDebug(SdkState.isDebug()).setAppsid(appId).build(mApplication);
        config.init();
        MobadsPermissionSettings.setPermissionReadDeviceID(AdView.defaultChannel.canUsePhoneState());
        MobadsPermissionSettings.setPermissionLocation(AdView.defaultChannel.canUseLocation());
        MobadsPermissionSettings.setPermissionStorage(AdView.defaultChannel.canUseStorage());
        MobadsPermissionSettings.setPermissionAppList(AdView.defaultChannel.canUseAppList());
    }

    /**
     * Dispatches on adItem.getSource(). Most sources mark themselves initialized and call
     * onSuccess before returning. GDT and TOUTIAO report later through their start callbacks. A
     * null context, or one without an application context, reports fail(-1, "Context is null!").
     */
    public void initSdk(Context mContext, final AdWaterfall.AdCandidate adItem, AdItemListener listener) {
        if (mContext != null && mContext.getApplicationContext() != null) {
            final Context applicationContext = mContext.getApplicationContext();
            switch (adItem.getSource()) {
                case CLOOOUD:
                    // This source loads no SDK: storing the candidate's host as the server URL is
                    // its whole init.
                    SdkConfig2.serverUrl = adItem.getHost();
                    adItem.getSource().setInitialized(true);
                    if (listener != null) {
                        listener.onSuccess(adItem);
                        return;
                    }
                    return;
                case BAIDU:
                    initBaidu(applicationContext, adItem.getAppId());
                    adItem.getSource().setInitialized(true);
                    if (listener != null) {
                        listener.onSuccess(adItem);
                        return;
                    }
                    return;
                case TANX:
                    initTanx(applicationContext, adItem, listener);
                    return;
                case BBS:
                    // Initialized with app id, account and app key; success is reported at once
                    // without waiting on the SDK.
                    BbtConfig.getInstance().init(applicationContext, adItem.getAppId(), adItem.getAccount(), adItem.getAppKey());
                    adItem.getSource().setInitialized(true);
                    if (listener != null) {
                        listener.onSuccess(adItem);
                        return;
                    }
                    return;
                case MX:
                    // Configured single-process, logging only in debug, with safe mode disabled
                    // and an anonymous compliance controller that overrides nothing.
                    QYSdkConfig config = new QYSdkConfig();
                    config.setAppId(adItem.getAppId());
                    config.setMultiProcess(false);
                    config.printLog(SdkState.isDebug());
                    config.complianceController(new QYComplianceController() {
                    });
                    config.disableSafeMode();
                    QYAdSdk.init(applicationContext, config);
                    adItem.getSource().setInitialized(true);
                    if (listener != null) {
                        listener.onSuccess(adItem);
                        return;
                    }
                    return;
                // The source is marked initialized before onSuccess is called. The config is
                // built from mContext, not applicationContext.
                case QM:
                    AiClkAdManager.getInstance().init(new QMConfig.Builder().customControl(new QMCustomControl() {
                    }).build(mContext));
                    adItem.getSource().setInitialized(true);
                    if (listener != null) {
                        listener.onSuccess(adItem);
                        return;
                    }
                    return;
                case JD:
                    // The private controller supplies the channel's OAID, an empty JADLocation and
                    // the channel's location permission.
                    JADYunSdkConfig config1 = new JADYunSdkConfig.Builder().setAppId(adItem.getAppId()).setEnableLog(SdkState.isDebug()).setPrivateController(new JADPrivateController() {
                        @Override
                        public String getOaid() {
                            return AdView.defaultChannel.getOaid();
                        }

                        @Override
                        public JADLocation getLocation() {
                            return new JADLocation();
                        }

                        @Override
                        public boolean isCanUseLocation() {
                            return AdView.defaultChannel.canUseLocation();
                        }
                    }).build();
                    JADYunSdk.init(applicationContext, config1);
                    // Unlike the other immediate paths, onSuccess runs before
                    // setInitialized(true), so a listener reading the flag here still sees it
                    // unset.
                    if (listener != null) {
                        listener.onSuccess(adItem);
                    }
                    adItem.getSource().setInitialized(true);
                    return;
                case GDT:
                    // App-install collection follows the channel's app-list permission. The source
                    // is marked initialized before start, so the flag is set even if start later
                    // fails; the result reaches the listener through GdtStartListener.
                    GlobalSetting.setEnableCollectAppInstallStatus(AdView.defaultChannel.canUseAppList());
                    GDTAdSdk.initWithoutStart(applicationContext, adItem.getAppId());
                    adItem.getSource().setInitialized(true);
                    GDTAdSdk.start(new GdtStartListener(this, listener, adItem));
                    return;
                case TOUTIAO:
                    // appName comes from SdkState.getAppName(), titleBarTheme from
                    // getTitleBarTheme() and directDownloadNetworkType from getDownloadNetworkTypes().
                    TTAdSdk.init(applicationContext, new TTAdConfig.Builder().appId(adItem.getAppId()).debug(SdkState.isDebug()).useMediation(true).appName(SdkState.getAppName()).titleBarTheme(SdkState.getTitleBarTheme()).allowShowNotify(true).customController(new TTCustomController() {
                        @Override
                        public String getAndroidId() {
                            return AdView.defaultChannel.getAndroidId();
                        }

                        @Override
                        public String getDevOaid() {
                            return AdView.defaultChannel.getOaid();
                        }

                        @Override
                        public String getMacAddress() {
                            return AdView.defaultChannel.getMacAddress();
                        }

                        @Override
                        public String getDevImei() {
                            return AdView.defaultChannel.getImei();
                        }

                        @Override
                        public boolean alist() {
                            return AdView.defaultChannel.canUseAppList();
                        }

                        @Override
                        public boolean isCanUseWifiState() {
                            return AdView.defaultChannel.canUseWifiState();
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return AdView.defaultChannel.canUseStorage();
                        }

                        @Override
                        public boolean isCanUseAndroidId() {
                            return AdView.defaultChannel.canUsePhoneState();
                        }

                        @Override
                        public boolean isCanUseLocation() {
                            return AdView.defaultChannel.canUseLocation();
                        }

                        @Override
                        public boolean isCanUsePermissionRecordAudio() {
                            return AdView.defaultChannel.canUseRecordAudio();
                        }

                        @Override
                        public boolean isCanUsePhoneState() {
                            return AdView.defaultChannel.canUsePhoneState();
                        }
                    }).directDownloadNetworkType(SdkState.getDownloadNetworkTypes()).supportMultiProcess(false).build());
                    // As with GDT, the flag is set before start; the outcome arrives in
                    // ToutiaoInitCallback and is posted back through ThreadUtil.
                    adItem.getSource().setInitialized(true);
                    TTAdSdk.start(new ToutiaoInitCallback(this, listener, adItem));
                    return;
                case IFLY:
                    initIfly(applicationContext, adItem, listener);
                    return;
                case KUAISHOU:
                    // Several capabilities share one channel permission: MAC address, OAID and
                    // phone state all follow canUsePhoneState, and network state follows
                    // canUseWifiState.
                    KsAdSDK.init(applicationContext, new SdkConfig.Builder().appId(adItem.getAppId()).debug(SdkState.isDebug()).showNotification(true).customController(new KsCustomController() {
                        @Override
                        public boolean canReadInstalledPackages() {
                            return AdView.defaultChannel.canUseAppList();
                        }

                        @Override
                        public boolean canReadLocation() {
                            return AdView.defaultChannel.canUseLocation();
                        }

                        @Override
                        public boolean canUseMacAddress() {
                            return AdView.defaultChannel.canUsePhoneState();
                        }

                        @Override
                        public boolean canUseNetworkState() {
                            return AdView.defaultChannel.canUseWifiState();
                        }

                        @Override
                        public boolean canUseOaid() {
                            return AdView.defaultChannel.canUsePhoneState();
                        }

                        @Override
                        public boolean canUsePhoneState() {
                            return AdView.defaultChannel.canUsePhoneState();
                        }

                        @Override
                        public boolean canUseStoragePermission() {
                            return AdView.defaultChannel.canUseStorage();
                        }

                        @Override
                        public String getAndroidId() {
                            return AdView.defaultChannel.getAndroidId();
                        }

                        @Override
                        public String getImei() {
                            return AdView.defaultChannel.getImei();
                        }

                        @Override
                        public String getMacAddress() {
                            return AdView.defaultChannel.getMacAddress();
                        }
                    }).build());
                    // start runs right after init, and success is reported without waiting for any
                    // SDK callback.
                    KsAdSDK.start();
                    adItem.getSource().setInitialized(true);
                    if (listener != null) {
                        listener.onSuccess(adItem);
                        return;
                    }
                    return;
                default:
                    // Any other source fails with code -1 and an empty message and is never marked
                    // initialized.
                    if (listener != null) {
                        listener.fail(-1, "");
                        return;
                    }
                    return;
            }
        } else if (listener != null) {
            listener.fail(-1, "Context is null!");
        }
    }

    // Only these sources provide client-side bidding info.
    public static boolean isBiddingSource(AdSource src) {
        switch (src) {
            case KUAISHOU:
            case GDT:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns null for any source other than KUAISHOU and GDT, matching isBiddingSource; the
     * per-SDK builders also return null on any error.
     */
    public static JSONObject buildBidInfo(AdSource src, String sid) {
        switch (src) {
            case KUAISHOU:
                return buildKuaishouBidInfo(sid);
            case GDT:
                return buildGdtBidInfo(sid);
            default:
                return null;
        }
    }

    /**
     * Builds an object with buyerId, requested with a null argument, and sdkInfo for the given
     * slot id. Any Throwable from the SDK yields null instead of a partial object.
     */
    public static JSONObject buildGdtBidInfo(String sid) {
        try {
            JSONObject obj = new JSONObject();
            String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(null);
            obj.put("buyerId", buyerId);
            String SDKInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(sid);
            obj.put("sdkInfo", SDKInfo);
            return obj;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * The slot id must parse as a long: "12345" builds a scene with id 12345 and returns an object
     * with its token, while a non-numeric id throws NumberFormatException, which is caught and
     * gives null.
     */
    public static JSONObject buildKuaishouBidInfo(String sid) {
        try {
            KsLoadManager mLoadManager = KsAdSDK.getLoadManager();
            long pid = Long.parseLong(sid);
            KsScene scene = new KsScene.Builder(pid).build();
            JSONObject obj = new JSONObject();
            String token = mLoadManager.getBidRequestToken(scene);
            obj.put("token", token);
            return obj;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Runs initSdk on the shared instance, not necessarily this one, with a listener that ignores
     * both outcomes, so success and failure are discarded.
     */
    public void initSdkWithDefaults(Context ctx, AdWaterfall.AdCandidate adItem) {
        getInstance().initSdk(ctx, adItem, new AdItemListener() {
            @Override
            public void onSuccess(AdWaterfall.AdCandidate adItem2) {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }
}
