/*
 * Holds a context and the KeyguardManager fetched from it by the "keyguard" service name, the
 * value of Context.KEYGUARD_SERVICE.
 */
package com.open.ad.polyunion;

import android.app.KeyguardManager;
import android.content.Context;

public class KeyguardHelper {
    public final Context context;
    public final KeyguardManager keyguardManager;

    public KeyguardHelper(Context context) {
        this.context = context;
        keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
    }
}
