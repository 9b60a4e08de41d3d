package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.content.SharedPreferences;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's SharedPreferences ({@link #PREFS_NAME}).
 */
public class PreferenceStore {
    public static final String PREFS_NAME = "evvitra_ad_sp";

    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return EvvitraSDkManager.getInstance().getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Every entry whose key starts with prefix ("" gives all of them).
     */
    public Map<String, ?> getAll(String prefix) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            if (prefix == null || entry.getKey().startsWith(prefix)) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
