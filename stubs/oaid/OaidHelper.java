// Stand-in for the OAID (MSA device identifier) helper, oaid.OaidHelper (only the members the app calls).
// Answers on the main looper with this device's id: one random id made on first use and kept in preferences.
package oaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class OaidHelper {
    public static void requestOaid(Context context, OaidCallback callback) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("oaid_stand_in", Context.MODE_PRIVATE);
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", oaid).apply();
        }
        String id = oaid;
        new Handler(Looper.getMainLooper()).post(() -> callback.onOAIDGetComplete(id));
    }
}
