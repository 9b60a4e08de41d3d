package com.qualazo.saas.config.utils;

import android.util.Log;

public class LogcatUtil {
    public static final String TAG = "bbtSDK";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
