package com.common.ext

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.common.App

/**
 * Null or empty messages are dropped. Posting to the main looper allows calls from any thread.
 */
fun postToast(message: String?, isShort: Boolean = true) {
    if (TextUtils.isEmpty(message)) {
        return
    }
    Handler(Looper.getMainLooper()).post {
        showToastNow(isShort, message)
    }

}

private fun showToastNow(isShort: Boolean, message: String?) {
    if (isShort) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show()
    } else {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_LONG).show()
    }
}
