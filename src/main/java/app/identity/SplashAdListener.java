package app.identity;

import org.json.JSONException;
import org.json.JSONObject;

/** Fills a part of the device-registration header; clear takes it out again. */
public abstract class SplashAdListener {
    public final boolean required;
    public final boolean repeatable;

    public SplashAdListener() {
        this(false, false);
    }

    public SplashAdListener(boolean required, boolean repeatable) {
        this.required = required;
        this.repeatable = repeatable;
    }

    public abstract boolean fill(JSONObject object) throws JSONException, SecurityException;

    public void clear(JSONObject object) throws SecurityException {
    }
}
