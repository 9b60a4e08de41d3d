package com.bririvan.sdk.log;

import android.util.Log;

/**
 * Log of the aggregation SDK and its channel adapters.
 */
public class Logger {
    public static final String TAG = "DMAdSdk";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
