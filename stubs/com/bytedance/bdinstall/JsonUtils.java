// Stand-in for the bdinstall device-registration SDK's JSON helper (only the member app.identity calls).
package com.bytedance.bdinstall;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** Puts value under key, leaving the object as it was when that fails. */
    public static void safePut(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
