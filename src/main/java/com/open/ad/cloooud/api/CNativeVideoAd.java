package com.open.ad.cloooud.api;

import android.content.Context;

import com.open.ad.cloooud.api.listener.CNativeVideoAdListener;
import com.open.ad.polyunion.AdUtil;
import com.open.ad.polyunion.BidResponse;

import java.util.ArrayList;

import ad.core.SdkConfig2;
import ad.core.ThreadUtil;
import ad.core.ThreadUtils;

/**
 * Loads native video ads of the library's own network for a slot: the bid request starts at once
 * in the background, and the ads (with the shake and voice settings made meanwhile) or the failure
 * reach the listener on the main thread.
 */
public class CNativeVideoAd {
    private final Context context;
    private volatile CNativeVideoAdListener listener;
    private volatile boolean shakeEnable;
    private volatile int shakeLevel;
    private volatile boolean voiceOn;

    public CNativeVideoAd(Context context, final String slotId, final int width, final int height) {
        this.context = context;
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                load(slotId, width, height);
            }
        });
    }

    private void load(String slotId, int width, int height) {
        BidResponse.BidResult bid = AdUtil.requestAd(context, SdkConfig2.getAdUrl(), slotId, CAdType.NativeBanner.getValue(),
                AdUtil.dpToPx(context, width), AdUtil.dpToPx(context, height));
        if (bid == null || bid.getResult() == null || bid.getResult().getAds().isEmpty()) {
            final String msg = bid == null ? "request ad failed" : "no ad returned";
            ThreadUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdFailed(msg);
                    }
                }
            });
            return;
        }
        final ArrayList<CNativeVideoResponse> ads = new ArrayList<>();
        for (BidResponse.BidAd ad : bid.getResult().getAds()) {
            CNativeVideoResponse response = new CNativeVideoResponse(context, ad, null, null);
            response.bidId = bid.getBidId();
            response.shakeEnable = shakeEnable;
            response.shakeLevel = shakeLevel;
            response.videoVoiceOn = voiceOn;
            ads.add(response);
        }
        ThreadUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdReady(ads);
                }
            }
        });
    }

    public void setListener(CNativeVideoAdListener listener) {
        this.listener = listener;
    }

    public void setShakeEnable(boolean shakeEnable) {
        this.shakeEnable = shakeEnable;
    }

    public void setShakeLevel(int shakeLevel) {
        this.shakeLevel = shakeLevel;
    }

    public void setVoiceOn(boolean voiceOn) {
        this.voiceOn = voiceOn;
    }
}
