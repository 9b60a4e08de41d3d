// Stand-in for the GroMore SDK's host part for custom networks (not an SDK class): a setting names the adapter class
// that serves a code id; GroMore creates it by that name, loads through it and passes on what it reports.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.HashMap;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class CustomNetwork {
    /** Setting (system property) csj.custom.&lt;code id&gt; = "&lt;adapter class&gt;,&lt;network slot id&gt;". */
    public static final String SLOT = "csj.custom.";
    /** Setting csj.custom.init = "&lt;init class&gt;,&lt;app id&gt;": the custom network that start() initializes. */
    public static final String INIT = "csj.custom.init";
    /** The sub ad type a custom banner adapter is handed. */
    public static final int SUB_TYPE_BANNER = 3;

    private CustomNetwork() {
    }

    public static void init(Context context) {
        String[] conf = setting(INIT);
        if (conf == null) return;
        MediationCustomInitLoader init = create(conf[0]);
        init.initializeADN(context, new MediationCustomInitConfig(conf[1], ""), new HashMap<>());
    }

    /**
     * Creates the adapter the setting names for the slot's code id and loads through it; what it reports reaches
     * host on the main looper ("loadSuccess", "loadFail:code:message", "show", "click", "close", ...).
     * Null when the setting names none.
     */
    public static <T extends MediationCustomLoaderBase> T load(Context context, AdSlot slot, Class<T> kind, int subType,
                                                                Consumer<String> host) {
        String[] conf = setting(SLOT + slot.getCodeId());
        if (conf == null) return null;
        T adapter = kind.cast(create(conf[0]));
        adapter.host = host;
        adapter.load(context, slot, new MediationCustomServiceConfig(conf[1], subType));
        return adapter;
    }

    /** Passes a "loadFail:code:message" event on to an SDK error callback. */
    public static void fail(String event, BiConsumer<Integer, String> error) {
        String[] p = event.split(":", 3);
        error.accept(Integer.parseInt(p[1]), p[2]);
    }

    private static String[] setting(String name) {
        String v = System.getProperty(name);
        if (v == null || !v.contains(",")) return null;
        String[] p = v.split(",", 2);
        return new String[]{p[0].trim(), p[1].trim()};
    }

    @SuppressWarnings("unchecked")
    private static <T> T create(String className) {
        try {
            return (T) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("custom adapter " + className, e);
        }
    }
}
