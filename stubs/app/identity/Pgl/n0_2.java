// Stand-in for the Volcengine/Pangle log SDK's manager, under its minified name (only the members app.guard calls).
package app.identity.Pgl;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class n0_2 {
    private static final Map<String, m0_2> MANAGERS = new HashMap<>();

    public interface pgla {
        void a(String event);

        Map<String, String> b(String key, byte[] bytes);

        void c(String message);
    }

    public static synchronized boolean c(Context context, pblu options) {
        if (context == null || options == null || options.aid == null) return false;
        MANAGERS.put(options.aid, new m0_2());
        return true;
    }

    public static synchronized m0_2 d(String name) {
        return MANAGERS.get(name);
    }

    public static synchronized void b(String name) {
        MANAGERS.remove(name);
    }
}
