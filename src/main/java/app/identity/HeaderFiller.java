/*
 * Adds the install-related ids to a request header JSON and can remove them again. Stored ids come
 * from the preferences supplied by the PreferencesProvider, the device id from a registered
 * DeviceIdProvider, and user_unique_id from the custom-header preferences.
 */
package app.identity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.bdinstall.InstallOptions;
import com.bytedance.bdinstall.InstallRuntime;
import com.bytedance.bdinstall.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class HeaderFiller extends SplashAdListener {

    public final InstallOptions provider;

    public final PreferencesProvider store;

    public HeaderFiller(final InstallOptions pr, PreferencesProvider store) {
        provider = pr;
        this.store = store;
    }

    @Override
    public final boolean fill(JSONObject object) throws JSONException {
        Context context = provider.getContext();
        SharedPreferences sp = store.get(context);

        // Requires a DeviceIdProvider to have been registered with the ServiceLocator before fill
        // is called.
        String did = ServiceLocator.get(DeviceIdProvider.class).getDeviceId();
        String bdDid = sp.getString("bd_did", null);
        String installId = sp.getString("install_id", null);
        String ssid = sp.getString("ssid", null);

        InstallConfig config = InstallRuntime.config;

        JsonUtils.safePut(object, "install_id", installId);
        JsonUtils.safePut(object, "device_id", did);
        JsonUtils.safePut(object, "ssid", ssid);
        JsonUtils.safePut(object, "bd_did", bdDid);

        String uuId = getUid(provider.getContext());

        // A non-empty custom user id wins; otherwise the stored bd_did stands in for it.
        String header_uni_id = TextUtils.isEmpty(uuId) ? bdDid : uuId;
        JsonUtils.safePut(object, "user_unique_id", header_uni_id);

        return true;
    }

    @Override
    public final void clear(JSONObject object) throws SecurityException {
        object.remove("bd_did");
        object.remove("install_id");
        object.remove("ssid");
        object.remove("device_id");
    }

    /**
     * Looks in HeaderPrefs first and falls back to the "header_custom" preferences file only when
     * that value is null or empty; returns null if both are empty.
     */
    private static String getUid(Context context) {
        SharedPreferences sp = HeaderPrefs.get(context);
        String uniId = sp.getString("user_unique_id", null);
        if (TextUtils.isEmpty(uniId)) {
            sp = context.getSharedPreferences("header_custom", 0);
            uniId = sp.getString("user_unique_id", null);
        }
        return uniId;
    }
}
