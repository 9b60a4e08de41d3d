package com.common.ext

import android.os.Looper
import android.util.Log
import com.common.utils.CoroutineScopeUtil
import com.common.utils.MainThreadUtils
import kotlinx.coroutines.Dispatchers

/**
 * Any Throwable, Errors included, yields false; only its message is logged.
 */
inline fun tryCatching(callback: () -> Unit): Boolean = try {
    callback()
    true
} catch (e: Throwable) {
    false.also {
        Log.e("tryCatch", "tryCatch: ${e.message}")
    }
}

/**
 * Runs the block and swallows any Throwable, as [tryCatching] does.
 */
inline fun safeRun(block: () -> Unit) {
    tryCatching(block)
}

/**
 * Runs the block and swallows any Throwable, as [tryCatching] does.
 */
inline fun runSafely(block: () -> Unit) {
    tryCatching(block)
}

/**
 * Runs the block on the main thread: at once when called there, otherwise posted to
 * [MainThreadUtils.mainHandler].
 */
fun runOnMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        MainThreadUtils.mainHandler.post { block() }
    }
}

/**
 * The same as [runOnMain].
 */
fun runOnMainThread(block: () -> Unit) = runOnMain(block)

/**
 * Runs the block in the background on [CoroutineScopeUtil.scope]; a failure is logged, not thrown.
 */
fun runTask(block: () -> Unit) {
    CoroutineScopeUtil.launch(Dispatchers.IO) {
        tryCatching(block)
    }
}
