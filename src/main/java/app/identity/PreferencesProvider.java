package app.identity;

import android.content.Context;
import android.content.SharedPreferences;

/** Where the registration's ids (bd_did, install_id, ssid) are kept. */
public interface PreferencesProvider {
    SharedPreferences get(Context context);
}
