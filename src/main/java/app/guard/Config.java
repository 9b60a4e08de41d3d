/*
 * Wraps a builder-produced configuration so it can be passed to Controller.init, which reads it
 * back through getBase and looks up string settings with getValue.
 */
package app.guard;

import com.volcengine.mobsecBiz.metasec.core.e_2;

public final class Config extends e_2 {

    public static class ConfigBuilder extends e_2.a_2<ConfigBuilder> {

        public ConfigBuilder(String first, String second, int scene_id) {
            super(first, second, scene_id);
        }

        public ConfigBuilder setKey(String key){
            e(key);
            return this;
        }

        public Config build() {
            return new Config(c());
        }

    }

    public final e_2 base;
    public Config(e_2.a_2 builder) {
        base = builder;
    }

    public final e_2 getBase() {
        return base;
    }

    /**
     * Controller.init reads the "controllable" entry through this method, and the wrapped object
     * does the lookup.
     */
    public String getValue(String key) {
        return base.b(key);
    }
}
