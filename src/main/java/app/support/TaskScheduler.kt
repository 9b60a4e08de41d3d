package app.support

import android.os.Handler
import android.os.Looper

/**
 * Runs small UI tasks on the main thread a moment later.
 */
class TaskScheduler private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun postTask(task: Runnable) {
        handler.postDelayed(task, DELAY_MS)
    }

    companion object {
        private const val DELAY_MS = 1000L
        private val instance = TaskScheduler()

        @JvmStatic
        fun getInstance(): TaskScheduler = instance
    }
}
