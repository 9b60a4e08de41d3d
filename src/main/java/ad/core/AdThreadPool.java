package ad.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool and main-thread handler.
 *
 * <p>Configured with CPU_COUNT + 1 core threads, 2×CPU_COUNT + 1 max threads,
 * and a priority queue ordered by {@link TaskPriorityComparator}; rejected tasks are discarded.
 */
public final class AdThreadPool {
    /**
     * For example, 4 processors give 5 core threads and at most 9 threads.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * A PriorityBlockingQueue is unbounded (256 is only its initial capacity), so the queue never
     * fills. The pool therefore stays at core size and DiscardPolicy is never triggered by a full
     * queue. Every queued task must be comparable by TaskPriorityComparator.
     */
    public static final Executor EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAX_POOL_SIZE, 10, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(256, new TaskPriorityComparator()),
            new ThreadPoolExecutor.DiscardPolicy());

    /**
     * Post a runnable to the main (UI) thread.
     * Success: runnable executes on the main thread.
     * Failure: silently discards if runnable is null.
     */
    public static void postToMain(Runnable runnable) {
        if (runnable != null && MAIN_HANDLER != null) {
            MAIN_HANDLER.post(runnable);
        }
    }

    /**
     * Post a runnable to the main (UI) thread with a delay.
     * Success: runnable executes on the main thread after delayMillis.
     * Failure: silently discards if runnable is null.
     */
    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null && MAIN_HANDLER != null) {
            MAIN_HANDLER.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * Execute a runnable on the pooled thread pool.
     * Success: runnable executes on a pool thread.
     * Failure: silently discards if runnable is null or the task is rejected.
     */
    public static void execute(Runnable runnable) {
        if (runnable != null && EXECUTOR != null) {
            try {
                // Any Throwable from submission is printed and swallowed, so callers never see a
                // failure.
                EXECUTOR.execute(runnable);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
