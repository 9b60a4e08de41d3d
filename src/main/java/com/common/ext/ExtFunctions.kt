package com.common.ext

import android.util.Log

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
