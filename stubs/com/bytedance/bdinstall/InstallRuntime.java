// Stand-in for the bdinstall device-registration SDK's runtime state (only the members app.identity uses): its
// settings and its error log.
package com.bytedance.bdinstall;

import android.util.Log;

import app.identity.InstallConfig;

public final class InstallRuntime {
    public static volatile InstallConfig config;

    private InstallRuntime() {
    }

    public static void logError(Throwable t) {
        Log.e("bdinstall", "registration error", t);
    }
}
