/*
 * Holds a shared main-thread Handler and lets callers defer work until the main looper has no
 * pending messages.
 */
package com.common.utils

import android.os.Handler
import android.os.Looper

object MainThreadUtils {

    val mainHandler = Handler(Looper.getMainLooper())


    fun runWhenIdle(callback: () -> Unit) {
        Looper.getMainLooper().queue.addIdleHandler {
            callback()
            // Returning false removes the idle handler, so the callback runs once.
            false
        }
    }
}
