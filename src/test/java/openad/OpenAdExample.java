package openad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.open.ad.cloooud.api.CAdView;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;
import com.open.ad.polyunion.view.NativeAdsResponse;
import com.open.ad.polyunion.view.NativeCachedAdUtil;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import ad.core.SdkConfig2;
import ad.core.SdkState;
import event.AdEventData;
import listener.AdListener2;
import openad.server.OpenAdServer;

/**
 * The com.open.ad library's example: points the library at its server stand-in (OpenAdServer), whose table gives
 * each slot a waterfall group of two channels, then loads a banner, a splash, an interstitial, a reward video and
 * native ads through view.AdView / NativeCachedAdUtil, printing the events each reports (the winning price comes
 * as onAdErrorCode / onAdProgress) and the events the server received.
 * Run with: mvn -B -q test -Dtest=OpenAdExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenAdExample {
    public static final int BANNER = 20151018, SPLASH = 20151019, INTERSTITIAL = 20151020, REWARD = 20151021;
    /** The table's ids by price, to name the channel a winning price came from. */
    static final java.util.Map<Integer, String> IDS = new java.util.HashMap<>();

    /** The server's table: the slot's one group of candidates {channel, id}; the SDK stand-ins price an id by its last number. */
    public static void putSlot(OpenAdServer server, String slotId, Object... channelAndId) {
        JSONArray group = new JSONArray();
        for (int i = 0; i < channelAndId.length; i += 2) {
            String id = (String) channelAndId[i + 1];
            int price = Integer.parseInt(id.substring(id.lastIndexOf('_') + 1));
            IDS.put(price, channelAndId[i] + ":" + id);
            group.put(OpenAdServer.candidate((Integer) channelAndId[i], "app-" + i, id, price));
        }
        server.putPlan(slotId, OpenAdServer.plan("slot-" + slotId, 5000, new JSONArray().put(group), null));
    }

    /** What a host does once: the server URL (the setting) and the device options. */
    public static Activity start(OpenAdServer server) {
        SdkConfig2.serverUrl = server.url();
        SdkState.appId = "example-media";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CAdView.preLoad(activity, "example-ua", "example", AdView.defaultChannel, null);
        return activity;
    }

    public static AdRequestConfig config(String slotId) {
        AdRequestConfig config = new AdRequestConfig();
        config.slotId = slotId;
        return config;
    }

    /** Adds an ad view of the type to the activity and starts its load. */
    public static AdView load(Activity activity, String slotId, int type, AdViewListener listener, AdListener2 rewardListener) {
        AdRequestConfig config = config(slotId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (type == SPLASH) {
            config.adContainer = new RelativeLayout(activity);
            content.addView(config.adContainer);
        }
        AdView view = new AdView(activity, slotId, type, listener, config);
        content.addView(view);
        if (type == REWARD) {
            view.setRewardVideoListener(rewardListener);
        } else {
            view.loadAdIfValid();
        }
        return view;
    }

    public static boolean await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Prints each event of an ad view under its name and remembers the last. */
    public static class Printer implements AdViewListener, AdListener2 {
        final String name;
        public volatile String last = "";
        public volatile int price = -1;

        public Printer(String name) {
            this.name = name;
        }

        void print(String event) {
            last = event;
            System.out.println(name + ": " + event);
        }

        @Override public void onAdLoaded(AdEventData data) { print("shown"); }
        @Override public void onAdFailed(String msg) { print("failed " + msg); }
        @Override public void onAdClick() { print("clicked"); }
        @Override public void onAdStatus(String status) { print("closed " + status); }
        @Override public void onAdErrorCode(int p) { price = p; print("won at " + p + " by channel " + IDS.get(p)); }
        @Override public void onResult(AdEventData data) { print("shown"); }
        @Override public void onAdProgress(int p) { price = p; print("won at " + p + " by channel " + IDS.get(p)); }
        @Override public void onAdClick(String msg) { print("clicked"); }
        @Override public void onAdClose() { print("closed"); }
        @Override public void onAdReward() { print("rewarded"); }
        @Override public void onVideoCached() { print("cached"); }
        @Override public void onVideoComplete() { print("completed"); }
    }

    @Test
    public void run() throws Exception {
        OpenAdServer server = new OpenAdServer().start();
        putSlot(server, "banner", 1, "csj_banner_550", 9, "ifly_banner_500");
        putSlot(server, "splash", 2, "gdt_splash_300", 6, "bd_splash_400");
        putSlot(server, "interstitial", 2, "gdt_inter_200", 4, "600");
        putSlot(server, "reward", 2, "gdt_reward_300", 4, "700");
        putSlot(server, "native", 2, "gdt_native_300", 6, "bd_native_450");
        Activity activity = start(server);

        Printer banner = new Printer("banner");
        load(activity, "banner", BANNER, banner, null);
        await(() -> banner.last.equals("shown"), 10000);
        Printer splash = new Printer("splash");
        load(activity, "splash", SPLASH, splash, null);
        await(() -> splash.last.startsWith("closed"), 10000);
        Printer interstitial = new Printer("interstitial");
        load(activity, "interstitial", INTERSTITIAL, interstitial, null);
        await(() -> interstitial.price >= 0, 10000);
        Printer reward = new Printer("reward");
        load(activity, "reward", REWARD, null, reward);
        await(() -> reward.price >= 0, 10000);

        AdRequestConfig nativeConfig = config("native");
        nativeConfig.appId = "slot-native";
        NativeCachedAdUtil.getInstance().cacheAd(activity, nativeConfig);
        await(() -> NativeCachedAdUtil.getInstance().getCachedAdNumber("slot-native") > 1, 10000);
        List<NativeAdsResponse> ads = NativeCachedAdUtil.getInstance().getCacheAd("slot-native", 1, null, new ConcurrentHashMap<>());
        for (NativeAdsResponse ad : ads) {
            System.out.println("native: " + ad.getAdSource() + " at " + ad.getPrice());
        }

        await(() -> false, 2000);
        System.out.println("events the server received:");
        for (org.json.JSONObject event : server.events()) {
            org.json.JSONObject params = new org.json.JSONObject(event.optString("params", "{}"));
            System.out.println("  " + event.optString("eventid") + " " + params.optString("slotId") + " "
                    + params.optString("sourceSlotId") + " " + params.optString("price"));
        }
        server.stop();
    }
}
