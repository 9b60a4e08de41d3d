/* Stand-in for the Fusion ad SDK (com.leyou.fusionsdk), which is not served here: only the members the evvitra fusion adapters call. */
package com.leyou.fusionsdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.leyou.fusionsdk.model.AdCode;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads stand-in ads. A code id answers with an ad whose eCPM is the number after the id's last
 * "_" (100 without one); a code id containing "nofill" answers no fill; one containing "slow"
 * answers after SLOW_MILLIS (a slow network); an empty code id answers the SDK's error. Answers
 * arrive on the main thread, as the SDK's do.
 */
public class FusionAdNative {
    public static final int ERROR_EMPTY_CODE = 40001;
    public static final int ERROR_NO_FILL = 40004;
    public static final long SLOW_MILLIS = 10000;
    private static final Pattern ECPM = Pattern.compile("_(\\d+)$");
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FusionAdNative(Context context) {
        this.context = context;
    }

    static int ecpmOf(String codeId) {
        Matcher m = ECPM.matcher(codeId == null ? "" : codeId);
        return m.find() ? Integer.parseInt(m.group(1)) : 100;
    }

    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface BannerAdLoadListener extends ErrorListener {
        void onBannerAdLoad(BannerAd ad);
    }

    public interface DrawAdLoadListener extends ErrorListener {
        void onDrawAdLoad(List<DrawAd> ads);
    }

    public interface FeedAdLoadListener extends ErrorListener {
        void onFeedAdLoad(List<FeedAd> ads);
    }

    public interface RewardVideoAdLoadListener extends ErrorListener {
        void onRewardVideoAdLoad(RewardVideoAd ad);
    }

    public interface NativeExpressAdLoadListener extends ErrorListener {
        void onNativeExpressAdLoad(List<NativeExpressAd> ads);
    }

    public interface InterstitialAdLoadListener extends ErrorListener {
        void onInterstitialAdLoad(InterstitialAd ad);
    }

    public interface SplashAdLoadListener extends ErrorListener {
        void onSplashAdLoad(SplashAd ad);
    }

    /**
     * Posts an answer to the main thread, late for slow code ids.
     */
    private void answer(AdCode adCode, Runnable runnable) {
        if (adCode.getCodeId().contains("slow")) {
            handler.postDelayed(runnable, SLOW_MILLIS);
        } else {
            handler.post(runnable);
        }
    }

    private boolean fails(final AdCode adCode, final ErrorListener listener) {
        final String codeId = adCode == null ? null : adCode.getCodeId();
        if (TextUtils.isEmpty(codeId)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_EMPTY_CODE, "code id is empty");
                }
            });
            return true;
        }
        if (codeId.contains("nofill")) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_NO_FILL, "no fill");
                }
            });
            return true;
        }
        return false;
    }

    public void loadBannerAd(final AdCode adCode, final BannerAdLoadListener listener) {
        if (fails(adCode, listener)) return;
        answer(adCode, new Runnable() {
            @Override
            public void run() {
                listener.onBannerAdLoad(new BannerAd(context, adCode.getCodeId()));
            }
        });
    }

    public void loadDrawVideoAd(final AdCode adCode, final DrawAdLoadListener listener) {
        if (fails(adCode, listener)) return;
        answer(adCode, new Runnable() {
            @Override
            public void run() {
                List<DrawAd> ads = new ArrayList<>();
                ads.add(new DrawAd(context, adCode.getCodeId()));
                listener.onDrawAdLoad(ads);
            }
        });
    }

    public void loadFeedAd(final AdCode adCode, final FeedAdLoadListener listener) {
        if (fails(adCode, listener)) return;
        answer(adCode, new Runnable() {
            @Override
            public void run() {
                List<FeedAd> ads = new ArrayList<>();
                ads.add(new FeedAd(context, adCode.getCodeId()));
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public void loadRewardVideoAd(final AdCode adCode, final RewardVideoAdLoadListener listener) {
        if (fails(adCode, listener)) return;
        answer(adCode, new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(new RewardVideoAd(context, adCode.getCodeId()));
            }
        });
    }

    public void loadNativeExpressAd(final AdCode adCode, final NativeExpressAdLoadListener listener) {
        if (fails(adCode, listener)) return;
        answer(adCode, new Runnable() {
            @Override
            public void run() {
                List<NativeExpressAd> ads = new ArrayList<>();
                ads.add(new NativeExpressAd(context, adCode.getCodeId()));
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public void loadInterstitialAd(final AdCode adCode, final InterstitialAdLoadListener listener) {
        if (fails(adCode, listener)) return;
        answer(adCode, new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdLoad(new InterstitialAd(context, adCode.getCodeId()));
            }
        });
    }

    public void loadSplashAd(final AdCode adCode, final SplashAdLoadListener listener) {
        if (fails(adCode, listener)) return;
        answer(adCode, new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdLoad(new SplashAd(context, adCode.getCodeId()));
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
