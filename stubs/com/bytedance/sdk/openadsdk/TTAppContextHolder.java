// Stand-in for the CSJ/GroMore SDK class com.bytedance.sdk.openadsdk.TTAppContextHolder (only the members the app calls).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAppContextHolder {
    private static Context context;

    static void setContext(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
