package evvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import adserver.AdServerStub;
import cn.evvitra.ad.inland.base.DigestAuthUtil;
import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.core.AdAdapterCache;
import cn.evvitra.ad.inland.core.AdCacheManager;
import cn.evvitra.ad.inland.core.AdLoadManager;
import cn.evvitra.ad.inland.core.AdRequestParams;
import cn.evvitra.ad.inland.core.AdSlot2;
import cn.evvitra.ad.inland.core.PlacementCache;
import cn.evvitra.ad.inland.core.init.AdConfigLoader;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The evvitra ad library's jobs, run against the ad server and Fusion stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EvvitraAdLibraryTest {
    private AdServerStub server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new AdServerStub();
        AdConfigLoader.reset();
        EvvitraSDkManager.getInstance().setEnableLog(false);
        EvvitraSDkManager.getInstance().init(RuntimeEnvironment.getApplication(), "test_app", "test_key", server.url());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void addPlacement(String showId, JSONArray sources) throws Exception {
        JSONObject config = AdServerStub.defaultConfig();
        config.getJSONObject("data").getJSONObject("ad").getJSONArray("placement").put(AdServerStub.placement(showId, 2, sources));
        server.setConfig(config.toString());
    }

    private static AdRequestParams source(String name, int cacheNum, long cacheTime) throws Exception {
        EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean.SourcesListBean bean = new Gson().fromJson(
                AdServerStub.source(1, name, 1, 0).toString(), EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean.SourcesListBean.class);
        EvvitraAdapterADConfig config = new EvvitraAdapterADConfig();
        config.setShowId("cache_1");
        config.setAdType(2);
        config.setGroupId(1);
        return new AdRequestParams(bean, config, cacheNum, cacheTime);
    }

    @Test
    public void loadsConfigOnceAndFindsPlacements() {
        final List<String> results = new ArrayList<>();
        AdConfigLoader.ConfigCallback callback = new AdConfigLoader.ConfigCallback() {
            public void onFail(EvvitraAdBaseError error) { results.add("fail " + error); }
            public void onSuccess() { results.add("ok"); }
        };
        AdConfigLoader.loadConfig(callback);
        EvvitraExample.runUntil(() -> results.size() == 1, 5000);
        AdConfigLoader.loadConfig(callback);
        EvvitraExample.runUntil(() -> results.size() == 2, 5000);
        assertEquals("[ok, ok]", results.toString());
        assertEquals(1, server.configRequests());
        assertEquals(4, PlacementCache.findPlacement(2, "banner_1").getFlows().get(0).getGroups().get(0).getSourcesList().size());
        assertNull(PlacementCache.findPlacement(2, "nothing"));
    }

    @Test
    public void bidBeatsWaterfallAndFillIsReported() {
        List<String> log = new ArrayList<>();
        AdLoadManager loader = EvvitraExample.load(activity, new AdSlot2("banner_1", AdSlot2.BANNER, 320, 50), log);
        assertNotNull(log.toString(), loader);
        assertEquals("fusion-banner_1_bid_150", loader.loadSourceManager.requestParams.getSourceName());
        assertEquals(150.0, loader.loadSourceManager.getWinPrice(), 0.001);
        EvvitraExample.runUntil(() -> server.events().toString().contains("\"fill\""), 3000);
        assertTrue(server.events().toString().contains("banner_1_bid_150"));
    }

    @Test
    public void waterfallMovesOnAfterFailureAndTimeout() throws Exception {
        JSONArray sources = new JSONArray()
                .put(AdServerStub.source(11, "w_nofill_90", 0, 90))
                .put(AdServerStub.source(12, "w_slow_80", 0, 80).put("tolerateTime", 300))
                .put(AdServerStub.source(13, "w_ok_70", 0, 70));
        addPlacement("waterfall_1", sources);
        List<String> log = new ArrayList<>();
        AdLoadManager loader = EvvitraExample.load(activity, new AdSlot2("waterfall_1", AdSlot2.BANNER, 320, 50), log);
        assertNotNull(log.toString(), loader);
        assertEquals("fusion-w_ok_70", loader.loadSourceManager.requestParams.getSourceName());
        for (AdRequestParams params : loader.loadSourceManager.allSources) {
            if (params.getSourceName().contains("nofill")) assertEquals(2, params.state);
            if (params.getSourceName().contains("slow")) assertEquals(4, params.state);
        }
    }

    @Test
    public void waterfallLoadsAloneWithParallelNumZero() throws Exception {
        JSONObject config = AdServerStub.defaultConfig();
        JSONObject placement = AdServerStub.placement("serial_1", 2, new JSONArray()
                .put(AdServerStub.source(31, "s_nofill_90", 0, 90)).put(AdServerStub.source(32, "s_ok_70", 0, 70)));
        placement.getJSONArray("flows").getJSONObject(0).getJSONArray("groups").getJSONObject(0).put("parallelNum", 0);
        config.getJSONObject("data").getJSONObject("ad").getJSONArray("placement").put(placement);
        server.setConfig(config.toString());
        List<String> log = new ArrayList<>();
        AdLoadManager loader = EvvitraExample.load(activity, new AdSlot2("serial_1", AdSlot2.BANNER, 320, 50), log);
        assertNotNull(log.toString(), loader);
        assertEquals("fusion-s_ok_70", loader.loadSourceManager.requestParams.getSourceName());
    }

    @Test
    public void emptyPlacementIdAnswersError() throws Exception {
        addPlacement("empty_1", new JSONArray().put(AdServerStub.source(21, "", 1, 0)).put(AdServerStub.source(22, "", 0, 60)));
        List<String> log = new ArrayList<>();
        assertNull(EvvitraExample.load(activity, new AdSlot2("empty_1", AdSlot2.BANNER, 320, 50), log));
        assertTrue(log.toString(), log.get(0).startsWith("banner failed: code="));
    }

    @Test
    public void showsInterstitialWithEvents() {
        List<String> log = new ArrayList<>();
        AdLoadManager loader = EvvitraExample.load(activity, new AdSlot2("interstitial_1", AdSlot2.INTERSTITIAL, 0, 0), log);
        EvvitraExample.show(activity, loader, log);
        assertTrue(log.toString(), log.containsAll(java.util.Arrays.asList("interstitial shown", "interstitial clicked", "interstitial closed")));
        EvvitraExample.runUntil(() -> server.events().toString().contains("\"trigger\""), 3000);
        assertTrue(server.events().toString().contains("\"trigger\""));
    }

    @Test
    public void cacheKeepsPriceOrderSizeAndExpiry() throws Exception {
        final List<Integer> lostTo = new ArrayList<>();
        double[] prices = {100, 150, 50};
        for (double price : prices) {
            AdRequestParams params = source("c_" + (int) price, 2, 60000);
            params.setPrice(price);
            AdCacheManager.insertCache(new AdAdapterCache(params, new BaseAdAdapter(activity, params.getAdapterConfig(), null) {
                @Override
                public void notifyFailPrice(EvvitraLossBiddingReason reason) {
                    lostTo.add(reason.getBiddingPrice());
                }
            }));
        }
        List<AdAdapterCache> cached = AdCacheManager.adCacheType2.get("cache_1");
        assertEquals(2, cached.size());
        assertEquals(150, cached.get(0).getPrice(), 0.001);
        assertEquals(100, cached.get(1).getPrice(), 0.001);
        assertEquals("[150]", lostTo.toString());
        assertEquals(150, AdCacheManager.takeBestAd(2, "cache_1", null).getPrice(), 0.001);

        AdCacheManager.adCacheType2.clear();
        AdRequestParams shortLived = source("c_short", 2, 1);
        AdCacheManager.insertCache(new AdAdapterCache(shortLived, null));
        Thread.sleep(5);
        assertNull(AdCacheManager.takeBestAd(2, "cache_1", null));
    }

    @Test
    public void digestHeaderSignsNoncePostAndPath() throws Exception {
        String header = DigestAuthUtil.buildDigestAuth("/event", "secret", "user", "7");
        String nonce = header.replaceAll(".*nonce=(\\d+),.*", "$1");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("user:event:secret".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal((nonce + ":POST:/event").getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        assertEquals("Digest username=user,realm=event,nonce=" + nonce + ",response=" + hex
                + ",algorithm=HmacSHA256,usertype=1,keyid=7", header);
        assertFalse(hex.length() == 0);
    }
    @Test
    public void jdSplashIsPricedAfterProfitRateAndReportsItsShow() {
        final List<String> events = new ArrayList<>();
        final com.bririvan.sdk.common.bean.TemplateAd[] ad = new com.bririvan.sdk.common.bean.TemplateAd[1];
        com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener listener = new com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener() {
            public void onLoadSuccess(com.bririvan.sdk.common.bean.TemplateAd t, com.bririvan.sdk.platform.bean.ChannelAdTracker tr) { ad[0] = t; events.add("load " + t.getBidPrice()); }
            public void onLoadFail(com.bririvan.sdk.platform.bean.ChannelAdTracker tr, String msg) { events.add("fail"); }
            public void onRenderSuccess(com.bririvan.sdk.common.bean.TemplateAd t) { events.add("render"); }
            public void onRenderFail(int code, String msg) { events.add("renderFail"); }
        };
        com.bririvan.sdk.platform.bean.ChannelAdTracker tracker = new com.bririvan.sdk.platform.bean.ChannelAdTracker("jd_splash_300", 10);
        new com.bririvan.sdk.jdad.JdSplashAd().load(activity, tracker, new com.bririvan.sdk.common.config.DMAdConfig(0, 0), listener);
        new com.bririvan.sdk.jdad.JdSplashAd().load(activity, new com.bririvan.sdk.platform.bean.ChannelAdTracker("", 10), new com.bririvan.sdk.common.config.DMAdConfig(0, 0), listener);
        EvvitraExample.runUntil(() -> events.size() == 3, 5000);
        android.widget.FrameLayout container = new android.widget.FrameLayout(activity);
        activity.setContentView(container);
        ad[0].showSplashAd(container);
        EvvitraExample.runUntil(() -> tracker.getReports().contains("show"), 5000);
        assertEquals("[load 270, render, fail]", events.toString());
        assertEquals(300, tracker.getPrice());
    }

    @Test
    public void shakeOnCustomInterstitialOpensTheLandingPageWithShakeMacros() {
        cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData data = new cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData();
        data.setClickUrl("https://landing.example/?m=__CLICK_MODE__&sld=__SLD__&x=__X_MAX_ACC__");
        cn.evvitra.ad.inland.ad.interstitial.EvvitraCustomInterstitialActivity.baseParamConfig = data;
        cn.evvitra.ad.inland.ad.interstitial.EvvitraCustomInterstitialActivity a =
                Robolectric.buildActivity(cn.evvitra.ad.inland.ad.interstitial.EvvitraCustomInterstitialActivity.class).setup().get();
        cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorPara para = new cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorPara(15f, 3f, 9f, "12.0");
        a.shakeListener.onShake(true, para);
        a.shakeListener = new cn.evvitra.ad.inland.base.ShakeListener(a);
        a.shakeListener.onShake(true, para);
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("https://landing.example/?m=2&sld=2&x=15.0", opened.getDataString());
        assertNull(org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void saasInitReportFetchesConfFromTheSettingAndAppliesIt() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        com.qualazo.saas.config.utils.DeviceUtil.confUrl = server.url() + "conf.do";
        com.qualazo.saas.config.http.ResponseCall.setContext(app);
        com.qualazo.saas.config.ConfigLib.getInstance().initConfig(app);
        com.qualazo.saas.base.rest.ReportHelper.getInstance().reportSDKInit();
        EvvitraExample.runUntil(() -> !com.qualazo.saas.config.utils.SPUtil.getInstance().getString("CONF").isEmpty(), 5000);
        assertTrue(com.qualazo.saas.config.utils.SPUtil.getInstance().getString("CONF").contains("releaseDateTime"));
    }
}
