/*
 * Fills a JSON object with the app key read from the application's manifest meta-data.
 */
package app.identity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppKeyFiller extends SplashAdListener {
    public Context c;

    public AppKeyFiller(Context cx) {
        super(true, false);
        c = cx;
    }

    @Override
    public final boolean fill(JSONObject o) throws JSONException, SecurityException {
        String pkg = c.getPackageName();
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it metaData would be null.
            ApplicationInfo ai = c.getPackageManager().getApplicationInfo(pkg, 128);
            if(ai.metaData != null) {
                String val = ai.metaData.getString("UMENG_APPKEY");
                // If the entry is absent, getString gives null and org.json's put with a null
                // value removes the key rather than storing null.
                o.put("appkey", val);
            }
        } catch (PackageManager.NameNotFoundException pe) {
            pe.printStackTrace();
        }
        // Returns true even when the package lookup fails or no meta-data exists.
        return true;
    }
}
