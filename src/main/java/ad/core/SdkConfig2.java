package ad.core;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Addresses of the library's own servers and its log settings. serverUrl is set by
 * SdkInitializer.init (and again from the cloud channel's item); the bid, event-log and upload
 * addresses hang off it.
 */
public class SdkConfig2 {
    public static String serverUrl = "";
    public static boolean debugEnabled = false;
    public static int minLevel = 0;
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);

    public static String getAdUrl() {
        return serverUrl + "/api/bid";
    }

    public static String getLogUrl() {
        return serverUrl + "/api/log";
    }

    public static String getUploadUrl() {
        return serverUrl + "/api/material";
    }

    public static String getConfigUrl() {
        return serverUrl + "/api/config";
    }
}
