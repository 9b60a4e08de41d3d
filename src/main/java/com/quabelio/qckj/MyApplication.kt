/*
 * At startup the application swaps the process Instrumentation for an InstrumentationProxy that
 * wraps the original, doing so before the base context is attached. onAppCreate then initializes
 * the app components, the HS SDK and the network service generator with a request interceptor, and
 * stores a fixed value under "getAppFdf" in SharedPreferences.
 */
package com.quabelio.qckj

import app.ads.ExternalAdHandler
import android.annotation.SuppressLint
import android.app.Instrumentation
import android.content.Context
import appinit.AppInitializer
import com.blankj.utilcode.util.SPUtils
import com.common.App
import com.common.utils.HsUtils
import com.quabelio.qckj.utils.InstrumentationProxy
import com.zaldadex.service.ServiceGenerator
import network.RequestInterceptor

class MyApplication : App() {
    override fun onAppCreate() {
        AppInitializer.init(this)
        HsUtils.initSdk()
        // ServiceGenerator.init returns the object on which the interceptor is added.
        ServiceGenerator.init(this, ExternalAdHandler()).addInterceptor(
            RequestInterceptor()
        )
        SPUtils.getInstance().put("getAppFdf", "26b1ef82c")
    }

    /**
     * 让 App 运行时的 Instrumentation 被 hook 代理类重新接管。
     */
    override fun attachBaseContext(base: Context) {
        // The hook runs before super.attachBaseContext, the earliest point the application class
        // gets.
        hookInstrumentation()
        super.attachBaseContext(base)
    }

    @SuppressLint("PrivateApi")
    fun hookInstrumentation() {
        // Reads the static sCurrentActivityThread, hence the null receiver, then sets that
        // thread's mInstrumentation to a proxy wrapping the current instance; any reflection or
        // cast failure is printed and the original Instrumentation stays.
        try {
            val cls =
                Class.forName("android.app.ActivityThread")
            val currentActivityThreadField =
                cls.getDeclaredField("sCurrentActivityThread")
            currentActivityThreadField.setAccessible(true)
            val activityThread = currentActivityThreadField[null]
            val field = cls.getDeclaredField("mInstrumentation")
            field.setAccessible(true)
            field[activityThread] =
                InstrumentationProxy(
                    field[activityThread] as Instrumentation
                )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
