/*
 * Wraps an OkHttp DiskLruCache as a process-wide singleton that stores and replays byte streams
 * under MD5-hashed keys. initFromContext or initCache must run before openSource or store, which
 * use the diskCache field directly. Later init calls keep the existing cache. openSource returns a
 * buffered reader over a snapshot's single value that releases the snapshot when closed. store
 * copies a source into an edit of that value, aborting the edit on I/O failure.
 */
package com.zaldadex.service.cache;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.internal.Util;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.io.FileSystem;

import okio.BufferedSource;
import okio.ByteString;
import okio.ForwardingSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public class OkhttpCacheManager {
    public OkhttpCacheManager() {
    }

    // Used by the singleton holder; the marker argument is ignored.
    public OkhttpCacheManager(ConstructorMarker marker) {
        this();
    }

    public static class InstanceHolder {
        /**
         * The holder class delays creation until the first getInstance call, and the null marker
         * just forwards to the no-arg constructor.
         */
        public static final OkhttpCacheManager instance = new OkhttpCacheManager(null);
    }

    public DiskLruCache diskCache;

    public static OkhttpCacheManager getInstance() {
        return OkhttpCacheManager.InstanceHolder.instance;
    }

    public void initFromContext(Context context) {
        // DiskLruCache counts this limit in bytes.
        int maxSize = 100000;
        initCache(context.getCacheDir(), maxSize);
    }

    public void initCache(File directory, long maxSize) {
        if (diskCache != null) return;
        // The value count of 1 means each entry has a single slot, index 0, which is the only one
        // read and written below.
        diskCache = new DiskLruCache(FileSystem.SYSTEM, directory, 201105, 1, maxSize, TaskRunner.INSTANCE);

    }

    public static String hashKey(String string) {
        // The 32 lowercase hex characters of the MD5 digest turn any string into a valid cache
        // key.
        return ByteString.encodeUtf8(string).md5().hex();
    }

    public BufferedSource openSource(String key) {
        String k = hashKey(key);
        DiskLruCache.Snapshot snapshot;

        try {
            snapshot = diskCache.get(k);
        } catch (IOException e) {
            Log.e("OkhttpCacheManager", "OkhttpCacheManager.get(java.lang.String): " + e.getMessage());
            return null;
        }


        // A null snapshot means there is no readable entry for this key.
        if (snapshot == null) {
            return null;
        }

        try {
            Source source = snapshot.getSource(0);
            return Okio.buffer(new ForwardingSource(source) {
                @Override
                public void close() throws IOException {
                    Log.d("OkhttpCacheManager", "close: =======");
                    snapshot.close();
                    super.close();
                }
            });
        } catch (Exception e) {
            // No wrapper owns the snapshot on this path, so it is closed here.
            Util.closeQuietly(snapshot);
            return null;
        }
    }

    public void store(String key, BufferedSource source) {
        String k = hashKey(key);
        DiskLruCache.Editor editor = null;

        try {
            editor = diskCache.edit(k);
            // A null editor means the entry cannot be edited right now, so nothing is written.
            if (editor == null) {
                return;
            }
            Sink sink = editor.newSink(0);
            source.readAll(sink);
            sink.close();
            source.close();
            // Until commit, get does not see the written value.
            editor.commit();
        } catch (IOException e) {
            abortEdit(editor);
        }
    }

    /**
     * Accepts null so the catch in store can pass an editor that was never obtained, and failures
     * from abort are ignored.
     */
    public final void abortEdit(DiskLruCache.Editor editor) {
        try {
            if (editor == null) {
                return;
            }
            editor.abort();
        } catch (IOException ignored) {
        }
    }
}
