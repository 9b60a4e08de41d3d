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

/**
 * Shows a short toast; see [postToast].
 */
fun showToast(message: String?) = postToast(message)

/**
 * Shows this text as a short toast; see [postToast].
 */
@JvmName("showToastOf")
fun String?.showToast() = postToast(this)

/**
 * Shows a short toast; see [postToast].
 */
fun toast(message: String?) = postToast(message)

/**
 * The toast helpers in object form, for Java and for callers that name the object.
 */
object ToastExt {
    @JvmStatic
    @JvmOverloads
    fun show(message: String?, isShort: Boolean = true) = postToast(message, isShort)

    @JvmStatic
    fun showToast(message: String?) = postToast(message)
}
