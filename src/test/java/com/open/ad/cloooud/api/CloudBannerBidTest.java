package com.open.ad.cloooud.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.open.ad.cloooud.api.listener.CAdViewListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicReference;

import ad.core.AdConfig;
import ad.core.SdkConfig2;
import openad.server.OpenAdServer;
import options.SdkOptions;

/** The own network's banner: the bid from the bid server reaches the view and is handed to its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudBannerBidTest {
    private OpenAdServer server;

    @Before
    public void setUp() throws Exception {
        server = new OpenAdServer().start();
        SdkConfig2.serverUrl = server.url();
        SdkConfig2.debugEnabled = true;
        ShadowLog.stream = System.out;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bannerBidIsReadyWithItsPrice() throws Exception {
        JSONObject ad = server.imageAd(7, 350, server.url() + "/img/7.png", "https://example.org/7");
        ad.getJSONArray("events").put(new JSONObject().put("type", 104)
                .put("urls", new JSONArray().put("https://example.org/t1").put("https://example.org/t2")));
        server.putBid("banner-1", ad);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CAdView.preLoad(activity, "test-ua", "test", new SdkOptions() {
        }, null);
        final AtomicReference<AdConfig> ready = new AtomicReference<>();
        final AtomicReference<String> failed = new AtomicReference<>();

        CAdView view = new CAdView(activity, CAdType.NativeBanner, "banner-1", 320, 50);
        view.setListener(new CAdViewListener() {
            @Override public void onPlayCompleted() { }
            @Override public void onAdFailed(String reason) { failed.set(reason); }
            @Override public void onAdReady(AdConfig config) { ready.set(config); }
            @Override public void onAdShow() { }
            @Override public void onAdClick(String url) { }
            @Override public void onAdSkip() { }
            @Override public void onAdSwitch() { }
            @Override public void onAdDismissed() { }
        });
        for (int i = 0; i < 200 && ready.get() == null && failed.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertNotNull("failed: " + failed.get(), ready.get());
        assertEquals(350, ready.get().code);
        JSONObject request = server.bidRequests().get(0);
        assertEquals("banner-1", request.getJSONObject("imp").getString("tagId"));
        assertEquals(CAdType.Banner.getValue(), request.getJSONObject("imp").getInt("bidType"));
        // the click URLs: event 11's, then each of event 104's
        JSONArray clickUrls = view.bannerAd.pendingCache.getExtra().getJSONObject("extra").getJSONArray("cmurl");
        assertEquals(3, clickUrls.length());
        assertEquals("https://example.org/t2", clickUrls.getString(2));
    }
}
