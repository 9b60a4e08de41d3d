// Stand-in for the Volcengine/Pangle log SDK's options class, under the minified name app.guard.Options extends
// (only the members app.guard calls).
package app.identity.Pgl;

import java.util.HashMap;
import java.util.Map;

public class pblu {
    protected String host;
    protected String path;
    protected String aid;
    protected int chainTimeout;
    protected int limit;
    protected final Map<String, String> headers = new HashMap<>();

    public static class pgla<T extends pgla<T>> extends pblu {
        public pgla(String host, String path, String aid, int chainTimeout) {
            this.host = host;
            this.path = path;
            this.aid = aid;
            this.chainTimeout = chainTimeout;
        }

        public void g(String host) {
            this.host = host;
        }

        public void f(String path) {
            this.path = path;
        }

        public void e(int limit) {
            this.limit = limit;
        }

        public void c(String name, String value) {
            headers.put(name, value);
        }

        public pgla<T> b() {
            return this;
        }
    }
}
