package cn.evvitra.ad.inland.core;

public class BrandNameUtils {

    /**
     * The platform of a cached ad, "" when there is none.
     */
    public static String getBrandName(AdAdapterCache adapterCache) {
        if (adapterCache == null || adapterCache.getAdRequestParams() == null || adapterCache.getAdRequestParams().getPlatform() == null) {
            return "";
        }
        return adapterCache.getAdRequestParams().getPlatform();
    }
}
