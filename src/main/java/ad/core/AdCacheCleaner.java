package ad.core;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

/**
 * Bookkeeping of the own-network downloads in the "c_poly_config" preferences: the download
 * records (JSON arrays by key), when downloaded APKs and cached videos were last wiped, and the
 * FileProvider authority the host declared for installing APKs.
 */
public class AdCacheCleaner {
    public static final String PREFS = "c_poly_config";
    public static final long APK_CLEAN_INTERVAL = 24L * 60 * 60 * 1000;
    public static final long VIDEO_CLEAN_INTERVAL = 3L * 24 * 60 * 60 * 1000;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static JSONArray getList(Context context, String key) {
        try {
            return new JSONArray(prefs(context).getString(key, "[]"));
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public static void putList(Context context, String key, JSONArray list) {
        prefs(context).edit().putString(key, list.toString()).apply();
    }

    /** Downloaded APKs are wiped at most once a day. */
    public static boolean shouldClean(Context context) {
        return System.currentTimeMillis() - prefs(context).getLong("apk_cleaned_at", 0) > APK_CLEAN_INTERVAL;
    }

    public static void onCleaned(Context context) {
        prefs(context).edit().putLong("apk_cleaned_at", System.currentTimeMillis()).apply();
    }

    /** Cached videos are wiped every three days. */
    public static boolean shouldCleanVideos(Context context) {
        return System.currentTimeMillis() - prefs(context).getLong("video_cleaned_at", 0) > VIDEO_CLEAN_INTERVAL;
    }

    public static void markVideosCleaned(Context context) {
        prefs(context).edit().putLong("video_cleaned_at", System.currentTimeMillis()).apply();
    }

    public static void setFileProviderAuthority(Context context, String authority) {
        prefs(context).edit().putString("file_provider_authority", authority).apply();
    }

    public static String getFileProviderAuthority(Context context) {
        return prefs(context).getString("file_provider_authority", context.getPackageName() + ".fileprovider");
    }
}
