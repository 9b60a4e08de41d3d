// Stand-in for the Volcengine risk-control SDK (mobsec) manager, under its minified name (only the members
// app.guard calls). d() starts a session for the config's app id with a device token made on this device,
// and hands the token to the config's callback on the main looper.
package com.volcengine.mobsecBiz.metasec.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class w0_2 {
    /** Whether the SDK was started. */
    public static boolean a;
    private static final Map<String, q0_2> SESSIONS = new HashMap<>();

    public interface a_2 {
        void a(String action);

        String b();

        void c(String deviceId);

        void d(String channel);
    }

    public static synchronized boolean d(Context context, e_2 config) {
        if (context == null || config == null || config.appId == null || config.appId.isEmpty()) return false;
        q0_2 session = new q0_2(UUID.randomUUID().toString().replace("-", ""));
        SESSIONS.put(config.appId, session);
        a = true;
        e_2.c_2 callback = config.tokenCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onToken(session.b()));
        }
        return true;
    }

    public static synchronized q0_2 e(String appId) {
        return SESSIONS.get(appId);
    }

    public static synchronized void g(String appId) {
        SESSIONS.remove(appId);
    }
}
