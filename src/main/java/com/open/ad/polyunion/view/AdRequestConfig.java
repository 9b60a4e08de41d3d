/*
 * Holds the parameters for one ad request as public fields with getters, and the constructor fills
 * in the defaults. AdView passes it to its loaders and reads the container from it. AdView's cache
 * methods and NativeCachedAdUtil.cacheAd raise timeoutMillis in place to at least 10000, so those
 * calls change the same instance. Apart from the fixed version string, only getAdCount and
 * getRefreshInterval change a value on read.
 */
package com.open.ad.polyunion.view;

import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.open.ad.polyunion.bean.AdSource;

/**
 * <p>广告请求配置类。</p>
 * <p>
 * 该类用于配置广告加载时的参数，包括广告类型、数量、布局容器、资源来源等，
 * 采用简单的 getter/setter。
 * </p>
 */
public class AdRequestConfig {

    /**
     * 百度广告请求参数。
     */
    public RequestParameters requestParameters;

    /**
     * 倒计时，默认 5。
     */
    public int countdown;

    /**
     * 是否显示LOGO。
     */
    public boolean isShowLogo;

    /**
     * 是否自动关闭。
     */
    public boolean isAutoClose;

    /**
     * 广告容器，开屏广告必须设置。
     */
    public RelativeLayout adContainer;

    /**
     * 是否自动刷新
     */
    public boolean isAutoRefresh;

    /**
     * 广告位ID。
     */
    public String slotId;

    /**
     * 是否循环播放。
     */
    public boolean isLoop;

    /**
     * 广告缓存过期时间，默认 3600。
     */
    public long cacheExpire;

    /**
     * 广告刷新间隔，默认 3600。
     */
    public long refreshInterval;

    /**
     * 广告加载超时时间。
     */
    public int loadTimeout;

    /**
     * 允许的最大重试次数。
     */
    public int retryCount;

    /**
     * 广告数量，读取时不小于 1。
     */
    public int adCount;

    /**
     * 是否启用广告缓存功能。
     */
    public boolean isCacheEnabled;

    /**
     * 是否预加载。
     */
    public boolean isPreload;

    /**
     * 是否开启竞价。
     */
    public boolean isBidding;

    /**
     * 是否允许交互。
     */
    public boolean isInteractive;

    /**
     * 应用ID。
     */
    public String appId;

    /**
     * 广告视频播放策略：{@link VideoAutoPlayPolicy} - WIFI模式、ALWAYS模式、NEVER模式。
     */
    public VideoAutoPlayPolicy videoPolicy;

    /**
     * 广告业务参数。
     */
    public String adParams;

    /**
     * 广告数据源。
     */
    public AdSource adSource;

    /**
     * 广告超时时间，默认 5000。
     */
    public long timeoutMillis;

    /**
     * 场景ID。
     */
    public String sceneId;

    /**
     * 广告类型标识。
     */
    public int adType;

    /**
     * 页面索引，默认 1。
     */
    public int pageIndex;

    /**
     * 广告样式，默认 20151019。
     */
    public int adStyle;

    /**
     * 是否开启声音。
     */
    public boolean isSoundEnabled;

    /**
     * 广告是否全屏展示。
     */
    public boolean isFullScreen;

    /**
     * 是否开启调试。
     */
    public boolean isDebug;

    /**
     * 点击应用类广告时暂停/继续下载。
     */
    public boolean isDownloadToggleEnabled;

    /**
     * 构造函数，初始化默认值。
     */
    public AdRequestConfig() {
        // slotId and appId start as empty strings rather than null, so their getters return
        // non-null until a caller assigns null.
        this.slotId = "";
        this.appId = "";
        this.pageIndex = 1;
        this.adCount = 1;
        this.videoPolicy = VideoAutoPlayPolicy.ALWAYS;
        this.isSoundEnabled = true;
        this.isAutoClose = true;
        this.sceneId = null;
        this.adParams = null;
        this.adSource = null;
        this.isAutoRefresh = true;
        // 5000 ms by default. AdView's cache methods and NativeCachedAdUtil.cacheAd lift anything
        // below 10000 to 10000 before loading.
        this.timeoutMillis = 5000;
        this.isPreload = false;
        this.isDebug = false;
        this.isBidding = false;
        this.isCacheEnabled = true;
        // adStyle defaults to 20151019 and is a separate field from adType; changing one does not
        // change the other.
        this.adStyle = 20151019;
        this.retryCount = 0;
        this.cacheExpire = 3600L;
        this.refreshInterval = 3600L;
        this.countdown = 5;
        this.isShowLogo = true;
        this.isLoop = false;
        // The fields not set here (requestParameters, adContainer, loadTimeout, adType,
        // isFullScreen, isDownloadToggleEnabled) keep Java defaults of null, 0 or false. A config
        // built this way therefore has no container, and AdView.setListener fails a 20151019
        // request that has none.
        this.isInteractive = true;
    }

    /**
     * 获取是否启用广告缓存功能。
     */
    public boolean isCacheEnabled() {
        return isCacheEnabled;
    }

    /**
     * 获取广告样式。
     */
    public int getAdStyle() {
        return adStyle;
    }

    /**
     * 获取是否循环播放。
     */
    public boolean isLoop() {
        return isLoop;
    }

    /**
     * 获取百度请求参数。
     */
    public RequestParameters getRequestParameters() {
        return requestParameters;
    }

    /**
     * 获取允许的最大重试次数。
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * 获取广告缓存的过期时间。
     */
    public long getCacheExpire() {
        return cacheExpire;
    }

    /**
     * 获取广告加载的超时时间。
     */
    public int getLoadTimeout() {
        // loadTimeout gets no default in the constructor, so it reads 0 until set. It is separate
        // from timeoutMillis.
        return loadTimeout;
    }

    /**
     * 获取广告数量，配置小于1时返回1。
     */
    public int getAdCount() {
        // Clamps on read only: an adCount of 0 or -3 returns 1 and 4 returns 4, while the field
        // keeps the raw value.
        return adCount >= 1 ? adCount : 1;
    }

    /**
     * 获取广告超时时间。
     */
    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * 获取当前广告位ID。
     *
     * @return 当前广告位ID
     */
    public String getSlotId() {
        return slotId;
    }

    /**
     * 获取SDK版本。
     */
    public String getSdkVersion() {
        // Returns a fixed string, the same one AdView.getSDKVersion returns, independent of any
        // field.
        return "5.90.4-gbcy";
    }

    /**
     * 获取应用ID。
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 获取广告的容器。
     */
    public RelativeLayout getAdContainer() {
        return adContainer;
    }

    /**
     * 获取广告的刷新间隔。
     */
    public int getRefreshInterval() {
        // Narrows the long to int with a plain cast, so the default 3600 comes back as 3600 and
        // only the low 32 bits of larger values survive.
        return (int) refreshInterval;
    }

    /**
     * 获取当前的视频播放策略。
     *
     * @return 视频播放策略，类型为 {@link VideoAutoPlayPolicy}
     */
    public VideoAutoPlayPolicy getVideoPolicy() {
        return videoPolicy;
    }

    /**
     * 获取广告类型标识。
     */
    public int getAdType() {
        return adType;
    }

    /**
     * 判断是否显示LOGO。
     */
    public boolean isShowLogo() {
        return isShowLogo;
    }

    /**
     * 判断是否自动关闭。
     */
    public boolean isAutoClose() {
        return isAutoClose;
    }

    /**
     * 判断广告是否采用全屏展示。
     */
    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * 判断当前广告是否开启竞价。
     */
    public boolean isBidding() {
        return isBidding;
    }

    /**
     * 判断广告是否允许交互。
     */
    public boolean isInteractive() {
        return isInteractive;
    }

    /**
     * This flag is never set by the constructor, so it stays false unless assigned.
     */
    public boolean isDownloadToggleEnabled() {
        return isDownloadToggleEnabled;
    }

    /**
     * 判断广告是否开启声音。
     */
    public boolean isSoundEnabled() {
        return isSoundEnabled;
    }

    /**
     * 判断广告是否启用自动刷新功能。
     */
    public boolean isAutoRefresh() {
        return isAutoRefresh;
    }

    /**
     * 设置是否自动关闭。
     */
    public void setAutoClose(boolean autoClose) {
        isAutoClose = autoClose;
    }

    /**
     * 设置广告超时时间。
     */
    public void setTimeoutMillis(long timeoutMillis) {
        // There is no range check: any value, including 0 or a negative one, is stored as given.
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * 设置应用ID。
     *
     * @param appId 应用ID
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * <p>视频广告播放策略枚举。</p>
     * <p>WIFI-仅Wi-Fi环境自动播放，ALWAYS-始终自动播放，NEVER-从不自动播放。</p>
     */
    public enum VideoAutoPlayPolicy {
        /**
         * Plain policy constants with no behaviour of their own; the constructor picks ALWAYS.
         */
        WIFI,
        ALWAYS,
        NEVER;
    }
}
