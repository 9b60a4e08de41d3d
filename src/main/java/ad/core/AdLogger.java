package ad.core;

import android.util.Log;

/**
 * Log lines of the cloud ad views; written when SdkConfig2.debugEnabled is on and the level is at
 * least SdkConfig2.minLevel. Every line also goes to StringQueue for the request/response log.
 */
public class AdLogger {
    public static final String TAG = "CLOOOUD";

    private static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            if (part instanceof Throwable) {
                sb.append(Log.getStackTraceString((Throwable) part));
            } else {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    private static void write(int level, Object... parts) {
        if (!SdkConfig2.debugEnabled || level < SdkConfig2.minLevel) {
            return;
        }
        String line = join(parts);
        Log.println(level, TAG, line);
        StringQueue.getInstance().add(line);
    }

    public static void trace(Object... parts) {
        write(Log.VERBOSE, parts);
    }

    public static void debug(Object... parts) {
        write(Log.DEBUG, parts);
    }

    public static void debugValues(Object... parts) {
        write(Log.DEBUG, parts);
    }

    public static void info(Object... parts) {
        write(Log.INFO, parts);
    }

    public static void warn(Object... parts) {
        write(Log.WARN, parts);
    }

    public static void error(Object... parts) {
        write(Log.ERROR, parts);
    }

    public static void errorThrowable(Throwable t) {
        write(Log.ERROR, t);
    }

    public static void logException(Object... parts) {
        write(Log.ERROR, parts);
    }

    public static void alert(Object... parts) {
        write(Log.ASSERT, parts);
    }
}
