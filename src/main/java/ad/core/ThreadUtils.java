package ad.core;

/**
 * Main-thread and background runners used by the cloud ad views.
 */
public class ThreadUtils {

    public static void runOnMain(Runnable runnable) {
        AdThreadPool.postToMain(runnable);
    }

    public static void runOnBackground(Runnable runnable) {
        AdThreadPool.execute(runnable);
    }
}
