package ad.core;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Shared state of the own-network ad views: the download URLs in flight, the tracking info per
 * ad, the per-type sizes the host set, and small helpers for the reports.
 */
public class AdReportUtil {
    /** URLs being downloaded right now. */
    public static final Set<String> adIds = Collections.synchronizedSet(new HashSet<String>());
    /** Tracking info of a downloaded app, by download URL. */
    public static final Map<String, JSONObject> adInfoMap = new ConcurrentHashMap<>();
    /** Screen orientation of the reward video (1 portrait). */
    public static int rewardVideoOrientation = 1;
    /** How many failed native-banner loads are tolerated. */
    public static int retryLimit = 3;
    private static final Map<String, Integer> adTypes = new ConcurrentHashMap<>();
    private static final Map<String, Integer> capacities = new ConcurrentHashMap<>();
    private static final Map<String, int[]> sizes = new ConcurrentHashMap<>();

    public static int dipToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getWifiSsid(Context context) {
        WifiInfo info = wifiInfo(context);
        return info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
    }

    public static String getWifiBssid(Context context) {
        WifiInfo info = wifiInfo(context);
        return info == null || info.getBSSID() == null ? "" : info.getBSSID();
    }

    private static WifiInfo wifiInfo(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return manager == null ? null : manager.getConnectionInfo();
        } catch (Throwable t) {
            return null;
        }
    }

    public static void setAdType(String slotType, int adSize) {
        adTypes.put(slotType, adSize);
    }

    public static void setCapacity(String slotType, int capacity) {
        capacities.put(slotType, capacity);
    }

    public static void setSize(String slotType, int width, int height) {
        sizes.put(slotType, new int[]{width, height});
    }

    public static Integer getAdType(String slotType) {
        return adTypes.get(slotType);
    }

    public static Integer getCapacity(String slotType) {
        return capacities.get(slotType);
    }

    public static int[] getSize(String slotType) {
        return sizes.get(slotType);
    }
}
