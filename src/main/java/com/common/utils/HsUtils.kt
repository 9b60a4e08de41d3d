/*
 * Wraps the Controller SDK. initSdk registers a Config whose callback forwards each token to
 * onTokenLoaded. getDeviceToken and report both look up a session by the same app id string.
 */
package com.common.utils

import com.common.App
import com.common.ext.runTask
import app.guard.Config
import app.guard.Controller

object HsUtils {

    fun initSdk() {
        // The same app id string is used again for getDeviceToken and report.
        val build = Config.ConfigBuilder("YOUR_APP_ID", "YOUR_APP_SECRET", 99999)
            .g("火山")
            .d { s: String ->
                onTokenLoaded(s)
            }
            .build()
        Controller.init(App.context, build)
    }


    fun onTokenLoaded(s: String?) {
        LogUtils.info("onTokenLoaded: $s")
    }

    fun getDeviceToken(): String {
        LogUtils.info("getDeviceHsToken>>")
        return try {
            // Returns an empty string when there is no session, when b() gives null, or when any
            // Throwable is thrown.
            Controller.getSession("YOUR_APP_ID")?.b() ?: ""
        } catch (ex: Throwable) {
            LogUtils.debug("getDeviceHsToken>>" + ex.message)
            ""
        }
    }

    fun report(msg: String) {
        runTask {
            // Runs through runTask and does nothing when no session is found.
            Controller.getSession("YOUR_APP_ID")?.a(msg)
        }
    }
    fun reportWxLogin() {
        report("WX_LOGIN")
    }
}
