/*
 * Lists the ad-source platforms, each with a numeric code, a short name and the SDK class name
 * used to test whether that SDK is on the classpath. Lookups by code go through getAdSourceByCode,
 * which returns a source only if its class can be loaded. Each constant also carries mutable
 * price, installed and initialized state, which every caller in the process shares.
 */
package com.open.ad.polyunion.bean;

/**
 * 代表广告源平台，定义其唯一编号、名称与其SDK入口类名。
 * 支持广告源可用性检测与初始化状态管理。
 */
public enum AdSource {
    // 广告源枚举
    CLOOOUD(3, "cloooud", "com.open.ad.cloooud.api.CAdView"),
    BAIDU(6, "baidu", "com.baidu.mobads.sdk.api.FullScreenVideoAd"),
    GDT(2, "gdt", "com.qq.e.comm.managers.GDTAdSdk"),
    TOUTIAO(1, "toutiao", "com.bytedance.sdk.openadsdk.TTAdSdk"),
    KUAISHOU(4, "kuaishou", "com.kwad.sdk.api.KsAdSDK"),
    TANX(5, "tanx", "com.alimm.tanx.core.ad.listener.ITanxAdLoader"),
    JD(7, "JD", "com.jd.ad.sdk.dl.model.JADSlot"),
    IFLY(9, "IFLY", "com.shu.priory.IFLYAdSDK"),
    QM(10, "QM", "com.qumeng.advlib.api.AiClkAdManager"),
    BBS(12, "BBS", "com.qualazo.saas.bbtsdk.manager.BbtConfig"),
    MX(13, "MX", "com.qy.sdk.ads.QYSdkConfig");

    // 所有广告源列表
    public static AdSource[] getSources() {
        // Builds a new array on each call, in declaration order, so callers can change it without
        // touching the constants.
        return new AdSource[]{CLOOOUD, BAIDU, GDT, TOUTIAO, KUAISHOU, TANX, JD, IFLY, QM, BBS, MX};
    }

    // 根据code获取已安装的广告源
    public static AdSource getAdSourceByCode(int code) {
        // Codes are distinct, so at most one constant matches. An unknown code such as 8, or a
        // known code whose SDK class is absent, gives null.
        for (AdSource source : values()) {
            if (code == source.code && source.isAdSourceInstalled()) {
                return source;
            }
        }
        return null;
    }

    public final int code;
    public final String name;
    public final String className;
    public float price;
    /**
     * Null means not yet tested; isAdSourceInstalled fills it once and reuses the answer after
     * that.
     */
    public Boolean installed = null;
    public boolean initialized = false;

    AdSource(int code, String name, String className) {
        this.code = code;
        this.name = name;
        this.className = className;
    }

    /**
     * 检查广告源SDK类是否已集成可用。
     */
    public boolean isAdSourceInstalled() {
        if (installed == null) {
            installed = isClassPresent(className);
        }
        return installed;
    }

    public final boolean isClassPresent(String className) {
        try {
            // Catching Throwable makes class-not-found and linkage errors both read as not
            // installed.
            Class.forName(className);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * 辅助方法，判断某一code是否属于目标广告源。
     */
    public static boolean isAdSource(int adSourceCode, AdSource target) {
        return adSourceCode == target.code;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
