package openad;

import static openad.OpenAdExample.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.open.ad.polyunion.PolyUnionInterstitialAd;
import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;
import com.open.ad.polyunion.view.NativeAdsResponse;
import com.open.ad.polyunion.view.NativeCachedAdUtil;

import ad.core.AdCacheManager;
import ad.core.PriceBids;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import openad.server.OpenAdServer;

/** The library's jobs as OpenAdExample joins them: each ad type through its waterfall, and the bidding rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenAdJobsTest {
    private OpenAdServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new OpenAdServer().start();
        activity = OpenAdExample.start(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private boolean exposed(String sourceSlotId) {
        for (JSONObject event : server.events()) {
            if (event.optString("eventid").equals("ad_#_#_adexpose") && event.optString("params").contains(sourceSlotId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bannerShowsTheHighestBidAndReportsItsExposure() throws Exception {
        OpenAdExample.putSlot(server, "b1", 1, "csj_banner_600", 9, "ifly_banner_500");
        OpenAdExample.Printer banner = new OpenAdExample.Printer("banner");
        AdView view = OpenAdExample.load(activity, "b1", OpenAdExample.BANNER, banner, null);

        assertTrue(await(() -> banner.price == 600 && view.getChildCount() == 1 && exposed("csj_banner_600"), 10000));
    }

    @Test
    public void splashWinsWithTheHighestBid() throws Exception {
        OpenAdExample.putSlot(server, "s1", 2, "gdt_splash_300", 6, "bd_splash_400");
        OpenAdExample.Printer splash = new OpenAdExample.Printer("splash");
        OpenAdExample.load(activity, "s1", OpenAdExample.SPLASH, splash, null);

        assertTrue(await(() -> splash.price >= 0, 10000));
        assertEquals(400, splash.price);
    }

    @Test
    public void interstitialHighestBidWinsOverTheLoadedLoser() throws Exception {
        OpenAdExample.putSlot(server, "i1", 2, "gdt_inter_200", 4, "600");
        OpenAdExample.Printer interstitial = new OpenAdExample.Printer("interstitial");
        AdView view = OpenAdExample.load(activity, "i1", OpenAdExample.INTERSTITIAL, interstitial, null);

        assertTrue(await(() -> interstitial.price >= 0, 10000));
        assertEquals(600, interstitial.price);
        PolyUnionInterstitialAd loser = view.interstitialAd.priceToAd.get(2.0f);
        assertEquals(AdSource.GDT, loser.getAdSlot().getSource());
        assertEquals(AdSource.KUAISHOU, view.interstitialAd.currentAd.getAdSlot().getSource());
        // the loser's SDK gets the loss notice (reason 1), and no win notice
        assertEquals(1, loser.gdtInterstitialAd.bid().lossReason);
        assertEquals(-1, loser.gdtInterstitialAd.bid().winPrice);
    }

    @Test
    public void interstitialCacheRetriesTheUntriedGroupsAboveTheCachedPrice() throws Exception {
        server.putPlan("c1", OpenAdServer.plan("slot-c1", 5000, new JSONArray()
                .put(new JSONArray().put(OpenAdServer.candidate(2, "gdt-app", "gdt_inter_200", 200)))
                .put(new JSONArray().put(OpenAdServer.candidate(4, "ks-app", "600", 600))), null));
        AdRequestConfig config = OpenAdExample.config("c1");
        config.appId = "slot-c1";
        new AdView(activity, "c1", OpenAdExample.INTERSTITIAL, new OpenAdExample.Printer("cache"), config).setInterstialCache(null);

        // the first group caches 2.0; the retry then loads the second group, priced above it
        assertTrue(await(() -> {
            PriceBids bids = AdCacheManager.getInstance().cacheByPosId.get("slot-c1");
            return bids != null && bids.getBidsByPrice().containsKey(6.0f);
        }, 10000));
    }

    @Test
    public void aBidUnderItsFloorLoses() throws Exception {
        server.putPlan("s2", OpenAdServer.plan("slot-s2", 5000, new JSONArray().put(new JSONArray()
                .put(OpenAdServer.candidate(2, "gdt-app", "gdt_splash_600", 600, 7))
                .put(OpenAdServer.candidate(6, "bd-app", "bd_splash_400", 400))), null));
        OpenAdExample.Printer splash = new OpenAdExample.Printer("splash");
        OpenAdExample.load(activity, "s2", OpenAdExample.SPLASH, splash, null);

        assertTrue(await(() -> splash.price >= 0, 10000));
        assertEquals(400, splash.price);
    }

    @Test
    public void rewardVideoIsCachedAtTheHighestBid() throws Exception {
        OpenAdExample.putSlot(server, "r1", 2, "gdt_reward_300", 4, "700");
        OpenAdExample.Printer reward = new OpenAdExample.Printer("reward");
        OpenAdExample.load(activity, "r1", OpenAdExample.REWARD, null, reward);

        assertTrue(await(() -> reward.price >= 0, 10000));
        assertEquals(700, reward.price);
    }

    @Test
    public void nativeAdsAreCachedAndHandedOutHighestFirst() throws Exception {
        OpenAdExample.putSlot(server, "n1", 2, "gdt_native_300", 6, "bd_native_450");
        AdRequestConfig config = OpenAdExample.config("n1");
        config.appId = "slot-n1";
        NativeCachedAdUtil.getInstance().cacheAd(activity, config);

        assertTrue(await(() -> NativeCachedAdUtil.getInstance().getCachedAdNumber("slot-n1") == 2, 10000));
        List<NativeAdsResponse> ads = NativeCachedAdUtil.getInstance().getCacheAd("slot-n1", 1, null, new ConcurrentHashMap<>());
        assertEquals(AdSource.BAIDU, ads.get(0).getAdSource());
        assertEquals(450, ads.get(0).getPrice());
        // one ad asked for: only that one leaves the cache
        assertEquals(1, ads.size());
        assertEquals(1, NativeCachedAdUtil.getInstance().getCachedAdNumber("slot-n1"));
    }

    @Test
    public void noFillAndTimeoutMoveTheWaterfallToTheNextGroup() throws Exception {
        server.putPlan("i2", OpenAdServer.plan("slot-i2", 5000, new JSONArray()
                .put(new JSONArray().put(OpenAdServer.candidate(4, "ks-app", "0", 900)))
                .put(new JSONArray().put(OpenAdServer.candidate(2, "gdt-app", "gdt_inter_250", 250))), null));
        OpenAdExample.Printer interstitial = new OpenAdExample.Printer("interstitial");
        OpenAdExample.load(activity, "i2", OpenAdExample.INTERSTITIAL, interstitial, null);
        assertTrue(await(() -> interstitial.price >= 0, 10000));
        assertEquals(250, interstitial.price);

        server.putPlan("b3", OpenAdServer.plan("slot-b3", 5000, new JSONArray()
                .put(new JSONArray().put(OpenAdServer.candidate(2, "gdt-app", "gdt_banner_slow_900", 900)))
                .put(new JSONArray().put(OpenAdServer.candidate(1, "csj-app", "csj_banner_300", 300))), null));
        OpenAdExample.Printer banner = new OpenAdExample.Printer("banner");
        AdView view = OpenAdExample.load(activity, "b3", OpenAdExample.BANNER, banner, null);
        assertTrue(await(() -> banner.price >= 0, 10000));
        assertEquals(300, banner.price);
        assertEquals(1, view.getChildCount());
    }

    @Test
    public void aSlotOutsideItsSceneAnswersTheServerErrorAndAnUnknownSceneFails() throws Exception {
        OpenAdExample.putSlot(server, "b2", 2, "gdt_banner_300");
        OpenAdExample.Printer banner = new OpenAdExample.Printer("banner");
        AdRequestConfig config = OpenAdExample.config("b2");
        config.appId = "slot-elsewhere";
        new AdView(activity, "b2", OpenAdExample.BANNER, banner, config).loadAdIfValid();
        assertTrue(await(() -> banner.last.startsWith("failed"), 10000));
        assertTrue(banner.last, banner.last.contains("广告位id不匹配"));

        OpenAdExample.Printer unknown = new OpenAdExample.Printer("unknown");
        OpenAdExample.load(activity, "nowhere", OpenAdExample.BANNER, unknown, null);
        assertTrue(await(() -> unknown.last.startsWith("failed"), 10000));
    }
}
