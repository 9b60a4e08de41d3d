package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;

public interface AdLoadCallback {
    void onAdLoadSuccess();

    void onAdLoadFailure(EvvitraAdError error);
}
