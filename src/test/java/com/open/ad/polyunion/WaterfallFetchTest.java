package com.open.ad.polyunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.open.ad.polyunion.view.AdRequestConfig;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import ad.core.SdkConfig2;
import app.dsp.AdFetcher;
import callback.AdListener;
import openad.server.OpenAdServer;

/** The waterfall job: the slot's plan comes from the configuration server and keeps its group order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WaterfallFetchTest {
    private OpenAdServer server;

    @Before
    public void setUp() throws Exception {
        server = new OpenAdServer().start();
        SdkConfig2.serverUrl = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void planKeepsGroupOrderAndDropsUnknownChannels() throws Exception {
        JSONArray groups = new JSONArray()
                .put(new JSONArray().put(OpenAdServer.candidate(2, "gdt-app", "g-high", 300))
                        .put(OpenAdServer.candidate(99, "x-app", "unknown", 900)))
                .put(new JSONArray().put(OpenAdServer.candidate(2, "gdt-app", "g-low", 120)));
        server.putPlan("1001", OpenAdServer.plan("slot-1001", 4000, groups, null));

        AdRequestConfig config = new AdRequestConfig();
        config.slotId = "1001";
        AtomicReference<AdWaterfall> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        AdFetcher.requestDsp(RuntimeEnvironment.getApplication(), "req-1", "media-app", config, "", 20151018, 0f,
                new AdListener() {
                    @Override
                    public void onLoadFailed(String placementId, String slotKey, int width, String msg, long loadTime, int adWidth, int adHeight, int placementType) {
                        done.countDown();
                    }

                    @Override
                    public void onLoadSuccess(AdWaterfall response, long timestamp, String slotId) {
                        result.set(response);
                        done.countDown();
                    }
                });
        done.await(10, TimeUnit.SECONDS);

        AdWaterfall plan = result.get();
        assertEquals("slot-1001", plan.getSlotId());
        assertEquals(4000, plan.getTimeout());
        assertNull(plan.getAdList());
        List<List<AdWaterfall.AdCandidate>> groupList = plan.getGroupedAds().get(0);
        assertEquals(2, groupList.size());
        assertEquals(1, groupList.get(0).size());
        assertEquals("g-high", groupList.get(0).get(0).getSlotId());
        assertEquals(3.0f, groupList.get(0).get(0).getPrice(), 0.001f);
        assertEquals("g-low", groupList.get(1).get(0).getSlotId());
    }
}
