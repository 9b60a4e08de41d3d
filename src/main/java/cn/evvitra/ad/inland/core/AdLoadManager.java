package cn.evvitra.ad.inland.core;

import android.app.Activity;

import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

/**
 * Loads one slot: once the placement's group is ready it creates the request
 * (EvvitraLoadAdSourceManagerCache) and loads the slot's format; the callback hears the result.
 */
public class AdLoadManager extends AdLoadManagerBase {
    private final Activity activity;
    private AdLoadCallback callback;

    public AdLoadManager(Activity activity, AdSlot2 slot) {
        super(activity, slot.getSlotId());
        this.activity = activity;
        this.slot = slot;
    }

    public void load(AdLoadCallback callback) {
        this.callback = callback;
        loadAdConfig();
    }

    @Override
    public void onGroupReady(EvvitraServiceConfig.DataBean.AdBean.PlacementBean placement, EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean group) {
        loadSourceManager = new EvvitraLoadAdSourceManagerCache(activity, slot, placement, slotId, group);
        AdLoadCallback done = new AdLoadCallback() {
            @Override
            public void onAdLoadSuccess() {
                finished = true;
                cancelAllTimers();
                callback.onAdLoadSuccess();
            }

            @Override
            public void onAdLoadFailure(EvvitraAdError error) {
                finished = true;
                cancelAllTimers();
                callback.onAdLoadFailure(error);
            }
        };
        loadSourceManager.listener = done;
        loadSourceManager.rewardListener = done;
        loadSourceManager.nativeListener = done;
        switch (slot.getFormat()) {
            case AdSlot2.SPLASH: loadSourceManager.loadSplash(); break;
            case AdSlot2.BANNER: loadSourceManager.loadBanner(); break;
            case AdSlot2.INTERSTITIAL: loadSourceManager.loadInterstitial(); break;
            case AdSlot2.REWARD_VIDEO: loadSourceManager.loadRewardVideo(); break;
            case AdSlot2.FEED: loadSourceManager.loadFeed(); break;
            case AdSlot2.DRAW: loadSourceManager.loadDraw(); break;
            default: loadSourceManager.loadNative(); break;
        }
    }

    @Override
    public void onLoadFailed(EvvitraAdError error) {
        callback.onAdLoadFailure(error);
    }
}
