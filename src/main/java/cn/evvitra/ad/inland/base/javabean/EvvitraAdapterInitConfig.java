package cn.evvitra.ad.inland.base.javabean;

/**
 * What a channel SDK needs to start: its app id and key from the source config.
 */
public class EvvitraAdapterInitConfig {
    private final String platform;
    private final String appId;
    private final String appKey;

    public EvvitraAdapterInitConfig(String platform, String appId, String appKey) {
        this.platform = platform;
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
