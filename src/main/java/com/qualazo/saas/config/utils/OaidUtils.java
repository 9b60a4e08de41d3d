package com.qualazo.saas.config.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device's OAID as the app stored it (prefs "device_info", key "oaid"); read once by init.
 */
public class OaidUtils {
    private static volatile String oaid = "";

    public static void init() {
        Context context = DeviceUtil.getContext();
        if (context == null) return;
        SharedPreferences prefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        oaid = prefs.getString("oaid", "");
    }

    public static String getOaid() {
        return oaid;
    }
}
