package evvitra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adserver.AdServerStub;
import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterNative;
import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdapterVideoAdLoad;
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionListener;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionRewardListener;
import cn.evvitra.ad.inland.base.bid.EvvitraNativeActionListener;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeADEventListener;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.core.AdLoadCallback;
import cn.evvitra.ad.inland.core.AdLoadManager;
import cn.evvitra.ad.inland.core.AdSlot2;
import cn.evvitra.ad.inland.core.EvvitraLoadAdSourceManagerCache;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.init.AdConfigLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The evvitra ad library's example: starts the ad server stand-in, initialises the SDK against it,
 * then loads and shows each ad type (splash, banner, feed, native, draw, interstitial, reward video)
 * through the Fusion stand-in, printing the winning source and price and the events.
 * Run with: mvn -B -q test -Dtest=EvvitraExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EvvitraExample {

    /** Runs the main looper until the condition holds or the time is up. */
    public static boolean runUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Loads one slot; returns its loader once loaded, null (after printing) when it failed. */
    public static AdLoadManager load(Activity activity, AdSlot2 slot, List<String> log) {
        AdLoadManager loader = new AdLoadManager(activity, slot);
        final EvvitraAdError[] error = new EvvitraAdError[1];
        final boolean[] done = new boolean[1];
        loader.load(new AdLoadCallback() {
            @Override
            public void onAdLoadSuccess() {
                done[0] = true;
            }

            @Override
            public void onAdLoadFailure(EvvitraAdError e) {
                error[0] = e;
                done[0] = true;
            }
        });
        runUntil(() -> done[0], 10000);
        if (error[0] != null || loader.loadSourceManager == null || loader.loadSourceManager.adapter == null) {
            log.add(slot.getFormat() + " failed: " + error[0]);
            return null;
        }
        EvvitraLoadAdSourceManagerCache ad = loader.loadSourceManager;
        log.add(slot.getFormat() + " loaded: winner " + ad.requestParams.getSourceName() + " price " + ad.getWinPrice());
        return loader;
    }

    private static EvvitraBiddingActionListener printer(final String format, final ViewGroup container, final List<String> log) {
        return new EvvitraBiddingActionListener() {
            @Override
            public void onAdRenderSuccess(View view) {
                log.add(format + " rendered");
                if (view != null && container != null) {
                    container.addView(view);
                }
            }

            @Override
            public void onAdRenderFailure(int code, String msg) {
                log.add(format + " render failed " + code + " " + msg);
            }

            @Override
            public void onAdShowFailure(int code, String msg) {
                log.add(format + " show failed " + code + " " + msg);
            }

            @Override
            public void onAdClick() {
                log.add(format + " clicked");
            }

            @Override
            public void onAdExposure() {
                log.add(format + " shown");
            }

            @Override
            public void onAdClose() {
                log.add(format + " closed");
            }
        };
    }

    private static void clickFirst(ViewGroup container) {
        if (container.getChildCount() > 0) {
            View view = container.getChildAt(container.getChildCount() - 1);
            while (view instanceof ViewGroup && !view.hasOnClickListeners() && ((ViewGroup) view).getChildCount() > 0) {
                view = ((ViewGroup) view).getChildAt(0);
            }
            view.performClick();
        }
    }

    /** Shows a loaded slot the way an app would, and acts as the user: look, tap, close. */
    public static void show(Activity activity, AdLoadManager loader, List<String> log) {
        final String format = loader.slot.getFormat();
        EvvitraLoadAdSourceManagerCache ad = loader.loadSourceManager;
        BaseAdAdapter adapter = ad.adapter;
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEvvitraBiddingActionListener(printer(format, container, log));
        switch (format) {
            case AdSlot2.SPLASH:
                ad.showSplash(activity, container);
                runUntil(() -> false, 100);
                clickFirst((ViewGroup) container.getChildAt(0));
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
                break;
            case AdSlot2.INTERSTITIAL:
                ad.showInterstitial(activity);
                runUntil(() -> false, 100);
                View close = activity.getWindow().getDecorView().findViewWithTag("close");
                ((ViewGroup) close.getParent()).getChildAt(0).performClick();
                close.performClick();
                break;
            case AdSlot2.REWARD_VIDEO:
                ((EvvitraBaseAdapterVideoAdLoad) adapter).setEvvitraBiddingActionRewardListener(new EvvitraBiddingActionRewardListener() {
                    public void onAdVideoStart() { log.add(format + " video started"); }
                    public void onAdExposure() { log.add(format + " shown"); }
                    public void onAdClick() { log.add(format + " clicked"); }
                    public void onAdClose() { log.add(format + " closed"); }
                    public void onAdVideoPlayComplete() { log.add(format + " video complete"); }
                    public void onAdReward() { log.add(format + " rewarded"); }
                    public void onAdShowFailure(int code, String msg) { log.add(format + " show failed " + code); }
                    public void onAdRenderSuccess() { log.add(format + " rendered"); }
                    public void onAdRenderFailure(int code, String msg) { log.add(format + " render failed " + code); }
                });
                ad.showRewardVideo(activity);
                runUntil(() -> false, 100);
                View rewardClose = activity.getWindow().getDecorView().findViewWithTag("close");
                rewardClose.performClick();
                break;
            case AdSlot2.NATIVE:
                EvvitraNativeAdvert advert = (EvvitraNativeAdvert) ad.adData;
                ((EvvitraBaseAdAdapterNative) adapter).setEvvitraNativeActionListener(new EvvitraNativeActionListener() {
                    public void notifyWinPrice(double price, EvvitraBidderSource source) { log.add(format + " won at " + price); }
                    public void notifyWinPriceFailure(double price, EvvitraBidderSource source, EvvitraLossBiddingReason reason) { log.add(format + " lost"); }
                    public void onAdRenderSuccess() { log.add(format + " rendered"); }
                    public void onExposure() { log.add(format + " shown"); }
                    public void onClick() { log.add(format + " clicked"); }
                    public void onClose() { log.add(format + " closed"); }
                });
                log.add(format + " title: " + advert.getEvvitraNativeAdData().getTitle());
                ad.reportWinPrice(ad.getWinPrice(), null);
                advert.render();
                View media = advert.getAdMediaView();
                container.addView(media);
                advert.registerNativeView(activity, container, Collections.singletonList(media), new ArrayList<View>(), new ArrayList<View>(), new EvvitraNativeADEventListener() {
                    public void onExposure() { }
                    public void onClick() { }
                    public void onClose() { }
                });
                runUntil(() -> false, 100);
                media.performClick();
                break;
            default:
                adapter.renderAD();
                runUntil(() -> false, 100);
                clickFirst(container);
                break;
        }
        runUntil(() -> false, 100);
    }

    @Test
    public void example() throws Exception {
        AdServerStub server = new AdServerStub();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AdConfigLoader.reset();
            EvvitraSDkManager.getInstance().setEnableLog(false);
            EvvitraSDkManager.getInstance().init(app, "example_app", "example_key", server.url());
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            String[] formats = {AdSlot2.SPLASH, AdSlot2.BANNER, AdSlot2.FEED, AdSlot2.NATIVE, AdSlot2.DRAW, AdSlot2.INTERSTITIAL, AdSlot2.REWARD_VIDEO};
            String[] showIds = {"splash_1", "banner_1", "feed_1", "native_1", "draw_1", "interstitial_1", "reward_1"};
            for (int i = 0; i < formats.length; i++) {
                List<String> log = new ArrayList<>();
                AdLoadManager loader = load(activity, new AdSlot2(showIds[i], formats[i], 320, 180), log);
                if (loader != null) {
                    show(activity, loader, log);
                }
                for (String line : log) {
                    System.out.println(line);
                }
            }
            runUntil(() -> false, 300);
            System.out.println("events received by the ad server:");
            for (JSONObject event : server.events()) {
                System.out.println("  " + event.optString("event") + " " + event.optString("showId") + " " + event.optString("sourceName")
                        + (event.has("price") ? " price " + event.optDouble("price") : "") + (event.has("code") ? " code " + event.optString("code") : ""));
            }
        } finally {
            server.stop();
        }
    }
}
