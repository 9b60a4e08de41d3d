// Stand-in for the Tanx ad SDK (com.alimm.tanx): the loader TanxSdk hands out, not an SDK class. A load with a pid answers on
// the main looper with placeholder ads whose eCPM (cents) is the number after the pid's last '_'; an empty pid
// answers the error callbacks. Views report their show once on screen and a tap as a click.
package com.alimm.tanx.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedInteractionListener;
import com.alimm.tanx.core.ad.ad.template.rendering.feed.ITanxFeedExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.reward.ITanxRewardExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.splash.ITanxSplashExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.table.screen.ITanxTableScreenExpressAd;
import com.alimm.tanx.core.ad.bean.BidInfo;
import com.alimm.tanx.core.ad.bean.CreativeItem;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.alimm.tanx.core.request.TanxAdSlot;

import java.util.ArrayList;
import java.util.List;
import standin.StandInAds;

final class StandInAdLoader implements ITanxAdLoader {
    static final int ERROR_NO_ID = 1001;
    private static final String NO_PID = "pid is empty";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private boolean destroyed;

    StandInAdLoader(Context context) {
        this.context = context;
    }

    /** An ad of the slot: its price, title and placeholder view. */
    private final class Ad implements ITanxSplashExpressAd, ITanxFeedExpressAd, ITanxFeedAd, ITanxRewardExpressAd,
            ITanxTableScreenExpressAd {
        final String pid;
        final View view;
        OnFeedAdListener feedListener;

        Ad(String pid) {
            this.pid = pid;
            view = new View(context);
            view.setBackgroundColor(Color.rgb(0xff, 0x50, 0x00));
            view.setContentDescription("stand-in ad");
            view.setOnClickListener(v -> {
                if (feedListener != null) feedListener.onClick(this);
            });
            StandInAds.onShown(view, () -> {
                if (feedListener != null) feedListener.onAdShow(this);
            });
        }

        @Override
        public int getECPM() {
            return StandInAds.ecpmOf(pid);
        }

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public void setOnFeedAdListener(OnFeedAdListener listener) {
            feedListener = listener;
        }

        @Override
        public BidInfo getBidInfo() {
            return new BidInfo(new CreativeItem("stand-in ad " + pid));
        }

        @Override
        public void bindFeedAdView(TanxAdView adView, ViewGroup clickView, View closeView, ITanxFeedInteractionListener l) {
            clickView.setOnClickListener(v -> l.onAdClicked(adView, this));
            StandInAds.onShown(adView, () -> l.onAdShow(this));
        }
    }

    private List<Ad> ads(TanxAdSlot slot) {
        List<Ad> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) ads.add(new Ad(slot.getPid()));
        return ads;
    }

    /** Answers a load through each of the listener's callbacks. */
    @SuppressWarnings("unchecked")
    private <T> void answer(TanxAdSlot slot, OnAdLoadListener<T> l) {
        main.post(() -> {
            if (destroyed) return;
            if (TextUtils.isEmpty(slot.getPid())) {
                l.onError(ERROR_NO_ID, NO_PID);
                l.onAdError(ERROR_NO_ID, NO_PID);
                return;
            }
            List<T> ads = (List<T>) ads(slot);
            l.onAdLoad(ads);
            for (T ad : ads) {
                l.onAdLoad(ad);
                l.onAdLoaded(ad);
            }
        });
    }

    @Override
    public void loadSplashAd(TanxAdSlot slot, OnAdLoadListener<ITanxSplashExpressAd> l) {
        answer(slot, l);
    }

    @Override
    public void loadFeedAd(TanxAdSlot slot, OnAdLoadListener<ITanxFeedExpressAd> l) {
        answer(slot, l);
    }

    @Override
    public void loadTableScreenAd(TanxAdSlot slot, OnAdLoadListener<ITanxTableScreenExpressAd> l, long timeoutMs) {
        answer(slot, l);
    }

    @Override
    public void loadRewardAd(TanxAdSlot slot, OnRewardAdLoadListener<ITanxRewardExpressAd> l, long timeoutMs) {
        main.post(() -> {
            if (destroyed) return;
            if (TextUtils.isEmpty(slot.getPid())) l.onLoadError(ERROR_NO_ID, NO_PID);
            else l.onLoadSuccess(new Ad(slot.getPid()));
        });
    }

    @Override
    public void request(TanxAdSlot slot, ITanxRequestLoader.ITanxRequestListener<ITanxFeedAd> l) {
        main.post(() -> {
            if (destroyed) return;
            if (TextUtils.isEmpty(slot.getPid())) l.onError(ERROR_NO_ID, NO_PID);
            else l.onRequestSuccess(new ArrayList<>(ads(slot)));
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
