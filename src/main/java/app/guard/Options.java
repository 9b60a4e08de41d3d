/*
 * Builds the options that ModuleManager.init passes on through getBase. An OptionsBuilder starts
 * from a host, path, aid and timeout. Each setter calls the inherited builder and returns the same
 * builder for chaining.
 */
package app.guard;

import app.identity.Pgl.pblu;

public final class Options extends pblu {

    public final pblu base;

    public static class OptionsBuilder extends pblu.pgla<OptionsBuilder> {

        public OptionsBuilder(String host, String path, String aid, int chainTimeout) {
            super(host, path, aid, chainTimeout);
        }

        public OptionsBuilder setHost(String host) {
            g(host);
            return this;
        }

        public OptionsBuilder setPath(String path) {
            f(path);
            return this;
        }

        public OptionsBuilder setLimit(int limit) {
            e(limit);
            return this;
        }

        public OptionsBuilder setHeader(String name, String value) {
            c(name, value);
            return this;
        }

        public Options build() {
            // Each call wraps whatever b() returns in a new Options object.
            return new Options(b());
        }
    }

    public Options(pblu.pgla builder) {
        base = builder;
    }

    public final pblu getBase() {
        return base;
    }
}
