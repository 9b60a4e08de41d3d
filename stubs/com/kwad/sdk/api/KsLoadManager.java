/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which is not served here: only the members the com.bririvan Kuaishou splash adapter,
 * the com.open.ad library and the app's content-page factories call. */
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.api.model.KSAdInfoData;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads ads. A position id above 0 answers a splash ad whose eCPM (cents) is the id's last three
 * digits and whose view is a placeholder (shown: onAdShowStart; tap: onAdClicked; after 5 s:
 * onAdShowEnd), or the scene's number of {@link StandInAd}s priced the same way; position id 0
 * answers the error callback.
 */
public class KsLoadManager {
    public static final int ERROR_NO_POS_ID = 40003;
    public static final long SHOW_TIME_MS = 5000;

    private final Handler main = new Handler(Looper.getMainLooper());

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    /** The token a server bid request carries for the scene. */
    public String getBidRequestToken(KsScene scene) {
        return "ks-bid-token-" + scene.getPosId();
    }

    /** Answers on the main looper: the scene's ads, or the error for a scene without a position id. */
    @SuppressWarnings("unchecked")
    private <T> void load(KsScene scene, ErrorCallback error, java.util.function.Consumer<List<T>> loaded) {
        main.post(() -> {
            if (scene == null || scene.getPosId() <= 0) {
                error.onError(ERROR_NO_POS_ID, "posId is empty");
                return;
            }
            List<T> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.getAdNum()); i++) ads.add((T) new StandInAd(scene.getPosId()));
            loaded.accept(ads);
        });
    }

    private interface ErrorCallback {
        void onError(int code, String msg);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener l) {
        this.<KsFeedAd>load(scene, l::onError, l::onFeedAdLoad);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener l) {
        this.<KsDrawAd>load(scene, l::onError, l::onDrawAdLoad);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener l) {
        this.<KsNativeAd>load(scene, l::onError, l::onNativeAdLoad);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
        this.<KsRewardVideoAd>load(scene, l::onError, ads -> {
            l.onRewardVideoResult(ads);
            l.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
        this.<KsFullScreenVideoAd>load(scene, l::onError, ads -> {
            l.onFullScreenVideoResult(ads);
            l.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
        this.<KsInterstitialAd>load(scene, l::onError, ads -> {
            l.onRequestResult(ads.size());
            l.onInterstitialAdLoad(ads);
        });
    }

    /** A content (short-video) page for the scene, or null when the scene has no position id. */
    public KsContentPage loadContentPage(KsScene scene) {
        if (scene == null || scene.getPosId() <= 0) return null;
        return new KsContentPage(scene);
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (scene == null || scene.getPosId() <= 0) {
                    listener.onError(ERROR_NO_POS_ID, "posId is empty");
                    return;
                }
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new StandInSplashAd(scene.getPosId()));
            }
        });
    }

    private final class StandInSplashAd implements KsSplashScreenAd {
        private final long posId;
        private int bidEcpm;
        private AdExposureFailedReason failedReason;

        StandInSplashAd(long posId) {
            this.posId = posId;
        }

        @Override
        public int getECPM() {
            return (int) (posId % 1000);
        }

        @Override
        public void setBidEcpm(int ecpm, long highestLossEcpm) {
            this.bidEcpm = ecpm;
        }

        @Override
        public void setBidEcpm(int ecpm) {
            this.bidEcpm = ecpm;
        }

        @Override
        public KSAdInfoData getKSAdInfoData() {
            return new KSAdInfoData("Kuaishou splash ad " + posId);
        }

        @Override
        public boolean isAdEnable() {
            return failedReason == null;
        }

        @Override
        public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
            this.failedReason = reason;
        }

        @Override
        public View getView(android.content.Context context, final SplashScreenAdInteractionListener listener) {
            TextView view = new TextView(context);
            view.setText("Kuaishou splash ad " + posId + " (ecpm " + getECPM() + ")");
            view.setBackgroundColor(Color.rgb(250, 120, 0));
            view.setTextColor(Color.WHITE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked();
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdShowStart();
                        }
                    });
                    main.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdShowEnd();
                        }
                    }, SHOW_TIME_MS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return view;
        }
    }
}
