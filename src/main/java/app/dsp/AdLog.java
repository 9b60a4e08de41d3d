package app.dsp;

import android.util.Log;

/**
 * Log lines of the ad aggregation layer (tag CLOOOUD_POLY); debug lines only while
 * SdkState.isDebug() (the debug switch) is on.
 */
public class AdLog {
    public static final String TAG = "CLOOOUD_POLY";

    public static void verbose(String msg) {
        if (ad.core.SdkState.isDebug()) {
            Log.v(TAG, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        if (ad.core.SdkState.isDebug()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void errorThrowable(Throwable t) {
        Log.e(TAG, Log.getStackTraceString(t));
    }

    public static void errorValues(String msg, String value) {
        Log.e(TAG, msg + value);
    }
}
