package ad.core;

/**
 * Process-wide settings of the ad library, filled by SdkInitializer.init: the media's app id,
 * app name, debug switch and the values handed to the channel SDKs.
 */
public class SdkState {
    public static String appName = "";
    public static String appId = "";
    public static String adId = "";
    public static String source = "";
    public static String token = "";
    public static int titleBarTheme = 0;
    public static int downloadNetworkType = 4;
    public static int orientation = 1;
    public static boolean debug = false;

    /** The media's app id. */
    public static String getAppId() {
        return appId;
    }

    public static String getLastAdId() {
        return adId;
    }

    public static String getLastSource() {
        return source;
    }

    public static String getLastToken() {
        return token;
    }

    /** The app name handed to the channel SDKs. */
    public static String getAppName() {
        return appName;
    }

    /** The title bar theme handed to CSJ. */
    public static int getTitleBarTheme() {
        return titleBarTheme;
    }

    /** The network types on which CSJ may download directly. */
    public static int[] getDownloadNetworkTypes() {
        return new int[]{downloadNetworkType};
    }

    /** Screen orientation: 1 portrait, 2 landscape. */
    public static int getOrientation() {
        return orientation;
    }

    /** The debug switch. */
    public static boolean isDebug() {
        return debug;
    }
}
