package ad.core;

/**
 * Runs work on the main thread or on the library's thread pool (AdThreadPool).
 */
public class ThreadUtil {

    public static void post(Runnable runnable) {
        AdThreadPool.postToMain(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        AdThreadPool.postToMain(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        AdThreadPool.postToMain(runnable);
    }

    public static void execute(Runnable runnable) {
        AdThreadPool.execute(runnable);
    }

    public static void runAsync(Runnable runnable) {
        AdThreadPool.execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        AdThreadPool.execute(runnable);
    }

    public static void runOnWorker(Runnable runnable) {
        AdThreadPool.execute(runnable);
    }
}
