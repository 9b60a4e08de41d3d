package cn.evvitra.ad.inland.core;

/**
 * A set of ad sources that loads one format at a time and reports once to the callback.
 */
public interface AdLoader {
    void loadDraw(AdLoadCallback callback);

    void loadBanner(AdLoadCallback callback);

    void loadRewardVideo(AdLoadCallback callback);

    void loadNative(AdLoadCallback callback);

    void loadInterstitial(AdLoadCallback callback);

    void loadFeed(AdLoadCallback callback);

    void loadSplash(AdLoadCallback callback);
}
