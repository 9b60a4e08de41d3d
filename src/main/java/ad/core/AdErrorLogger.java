package ad.core;

/**
 * Logs exceptions caught while reading device ids.
 */
public class AdErrorLogger {

    public static void logException(Throwable t) {
        AdLogger.logException(t);
    }
}
