package com.common.utils

import com.common.App
import com.common.ext.runTask
import app.guard.a_2
import app.guard.c_2

object HsUtils {

    fun initSdk() {
        // The same app id string is used again for c_2.c, getDeviceToken and report.
        val build = a_2.a_3("YOUR_APP_ID", "YOUR_APP_SECRET", 99999)
            .g("火山")
            .d { s: String ->
                onTokenLoaded(s)
            }
            .f()
        c_2.b(App.context, build)
        c_2.c("YOUR_APP_ID")
    }


    fun onTokenLoaded(s: String?) {
        LogUtils.info("onTokenLoaded: $s")
    }

    fun getDeviceToken(): String {
        LogUtils.info("getDeviceHsToken>>")
        // Returns an empty string on a null result or on any Throwable, so callers never receive
        // an exception.
        return try {
            c_2.a("YOUR_APP_ID")?.b() ?: ""
        } catch (ex: Throwable) {
            LogUtils.debug("getDeviceHsToken>>" + ex.message)
            ""
        }
    }

    fun report(msg: String) {
        runTask {
            c_2.a("YOUR_APP_ID").a(msg)
        }
    }
    fun reportWxLogin() {
        report("WX_LOGIN")
    }
}
