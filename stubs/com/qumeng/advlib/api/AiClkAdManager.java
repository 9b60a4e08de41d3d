// Stand-in for the Qumeng ad SDK (com.qumeng.advlib.api.AiClkAdManager): init keeps the config; a request answers on the main
// looper with one placeholder ad whose eCPM (cents) is the number after the slot id's last '_' (an empty slot id
// answers the error callbacks). The ad reports its show once its view is on screen and a tap as a click.
package com.qumeng.advlib.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;
import com.qumeng.advlib.core.QMConfig;
import com.qumeng.advlib.core.QmNativeAd;
import com.qumeng.advlib.core.QmSplashAd;

import java.util.Collections;
import java.util.List;
import standin.StandInAds;

public class AiClkAdManager {
    public static final int ERROR_NO_SLOT_ID = 10001;
    private static final AiClkAdManager INSTANCE = new AiClkAdManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private QMConfig config;

    public static AiClkAdManager getInstance() {
        return INSTANCE;
    }

    public void init(QMConfig config) {
        this.config = config;
    }

    public IMultiAdRequest createAdRequest() {
        return param -> main.post(() -> answer(param));
    }

    private void answer(AdRequestParam param) {
        AdRequestParam.ADLoadListener l = param.getAdLoadListener();
        if (l == null) return;
        String id = param.getAdslotID();
        if (TextUtils.isEmpty(id)) {
            l.onADFailed("slot id is empty");
            l.onError(String.valueOf(ERROR_NO_SLOT_ID), "slot id is empty");
            l.onSplashAdError(ERROR_NO_SLOT_ID, "slot id is empty");
            return;
        }
        Ad ad = new Ad(id);
        l.onADLoad();
        l.onADESCPM(String.valueOf(ad.ecpm));
        l.onAdLoaded(Collections.singletonList(ad));
        l.onSplashAdLoad(ad);
        l.onSplashAdLoad(1);
        l.onSplashAdReady();
    }

    private final class Ad implements IMultiAdObject, QmNativeAd, QmSplashAd {
        final String slotId;
        final int ecpm;

        Ad(String slotId) {
            this.slotId = slotId;
            ecpm = StandInAds.ecpmOf(slotId);
        }

        @Override
        public String getTitle() {
            return "stand-in ad " + slotId;
        }

        @Override
        public String getDesc() {
            return "stand-in ad";
        }

        @Override
        public String getAppName() {
            return null;
        }

        @Override
        public List<String> getImageUrls() {
            return Collections.emptyList();
        }

        /** 1: one image. */
        @Override
        public int getMaterialType() {
            return 1;
        }

        /** 1: opens a page. */
        @Override
        public int getInteractionType() {
            return 1;
        }

        @Override
        public View getVideoView(Context context) {
            return null;
        }

        @Override
        public void bindView(ViewGroup view, ADEventListener listener) {
            bindEvent(view, Collections.singletonList(view), listener);
        }

        @Override
        public void bindEvent(ViewGroup view, List<View> clickViews, ADEventListener listener) {
            View ad = new View(view.getContext());
            ad.setBackgroundColor(Color.rgb(0xee, 0x33, 0x33));
            ad.setContentDescription("stand-in ad");
            view.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            for (View v : clickViews) v.setOnClickListener(x -> listener.onAdClick());
            ad.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    main.post(listener::onAdShow);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
