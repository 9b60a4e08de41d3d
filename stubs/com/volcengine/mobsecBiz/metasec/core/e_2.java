// Stand-in for the Volcengine risk-control SDK (mobsec) config class, under the minified name the app's
// app.guard.Config extends (only the members app.guard calls). Values are kept in a map.
package com.volcengine.mobsecBiz.metasec.core;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    protected final Map<String, String> values = new HashMap<>();
    protected String appId;
    protected String secret;
    protected int sceneId;
    protected c_2 tokenCallback;

    /** The value set under key, or null. */
    public String b(String key) {
        return values.get(key);
    }

    /** Told the device token once the SDK has one. */
    public interface c_2 {
        void onToken(String token);
    }

    /** The config builder; it is itself the config it builds. */
    public static class a_2<T extends a_2<T>> extends e_2 {
        public a_2(String appId, String secret, int sceneId) {
            this.appId = appId;
            this.secret = secret;
            this.sceneId = sceneId;
        }

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }

        /** Sets the licence key. */
        public T e(String key) {
            values.put("key", key);
            return self();
        }

        /** Sets the channel name. */
        public T g(String channel) {
            values.put("channel", channel);
            return self();
        }

        /** Sets the token callback. */
        public T d(c_2 callback) {
            tokenCallback = callback;
            return self();
        }

        /** Sets a named switch such as "controllable". */
        public T h(String key, String value) {
            values.put(key, value);
            return self();
        }

        /** The finished config. */
        public a_2<T> c() {
            return this;
        }
    }
}
