/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which is not served here: only the members the com.bririvan Kuaishou splash adapter
 * and the app's content-page factories call. */
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.api.model.AdExposureFailedReason;

/**
 * Loads ads. A position id above 0 answers a splash ad whose eCPM (cents) is the id's last three
 * digits and whose view is a placeholder (shown: onAdShowStart; tap: onAdClicked; after 5 s:
 * onAdShowEnd); position id 0 answers the error callback.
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
