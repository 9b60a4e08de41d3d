package ad.core;

import com.open.ad.cloooud.api.listener.CRewardVideoListener;
import com.open.ad.polyunion.NativeAdInfo;

/**
 * Hands the reward video being shown to CRewardVideoActivity: the ad and the listener it reports
 * to. Released (no ad held) when no reward video activity is playing.
 */
public class RewardVideoManager {
    private static RewardVideoManager instance;

    private NativeAdInfo ad;
    private CRewardVideoListener listener;

    public static synchronized RewardVideoManager getInstance() {
        if (instance == null) {
            instance = new RewardVideoManager();
        }
        return instance;
    }

    public static synchronized boolean isReleased() {
        return instance == null || instance.ad == null;
    }

    public static synchronized void release() {
        instance = null;
    }

    public NativeAdInfo getAd() {
        return ad;
    }

    public void setAd(NativeAdInfo ad) {
        this.ad = ad;
    }

    public CRewardVideoListener getListener() {
        return listener;
    }

    public void setListener(CRewardVideoListener listener) {
        this.listener = listener;
    }
}
