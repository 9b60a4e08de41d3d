package com.open.ad.polyunion;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import ad.core.AdCacheEntry;

/** Events wait in the SQLite store until a batch is sent, then the sent rows are deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventStoreTest {

    @Test
    public void storesAndDeletesABatch() {
        EventStore store = EventStore.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            AdCacheEntry entry = new AdCacheEntry();
            entry.setTimestamp(1000 + i);
            entry.setEventId("ad_1_1_request");
            entry.setParams("{\"slotId\":\"" + i + "\"}");
            store.insertLog(entry);
        }
        List<AdCacheEntry> rows = store.queryLogs();
        assertEquals(3, rows.size());
        assertEquals("ad_1_1_request", rows.get(0).getEventId());

        store.deleteLogs(new int[]{rows.get(0).getRowId(), rows.get(1).getRowId()});
        List<AdCacheEntry> left = store.queryLogs();
        assertEquals(1, left.size());
        assertEquals("{\"slotId\":\"2\"}", left.get(0).getParams());
    }
}
