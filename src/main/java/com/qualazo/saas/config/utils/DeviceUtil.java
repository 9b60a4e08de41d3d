package com.qualazo.saas.config.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The media's keys, the SDK's context and what it reports of the device and app. {@link #confUrl}
 * is the setting for the SaaS config endpoint (system property "qualazo.conf.url" overrides it).
 */
public class DeviceUtil {
    public static String appId = "";
    public static String mediaId = "";
    public static String secretKey = "";
    public static String confUrl = System.getProperty("qualazo.conf.url", "https://adx.ad-platform.example/conf.do");

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Milliseconds since boot; request and response times are measured on this clock.
     */
    public static long getBootTime() {
        return SystemClock.elapsedRealtime();
    }

    public static JSONObject getDeviceInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("os", 1);
            json.put("osv", Build.VERSION.RELEASE);
            json.put("make", Build.MANUFACTURER);
            json.put("model", Build.MODEL);
            json.put("oaid", OaidUtils.getOaid());
            if (context != null) {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                json.put("w", dm.widthPixels);
                json.put("h", dm.heightPixels);
                json.put("density", dm.density);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static JSONObject getAppInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("appId", appId);
            json.put("mediaId", mediaId);
            if (context != null) {
                json.put("bundle", context.getPackageName());
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                json.put("ver", info.versionName);
            }
        } catch (JSONException | PackageManager.NameNotFoundException ignored) {
        }
        return json;
    }

    public static boolean checkApkExist(String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
