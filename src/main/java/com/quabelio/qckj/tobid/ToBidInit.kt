/*
 * Initialises TTAdSdk with mediation on and debug and multi-process support off, then starts it
 * and reports readiness through an optional callback.
 */
package com.quabelio.qckj.tobid

import android.content.Context
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.common.utils.LogUtils

@Keep
object ToBidInit {
    fun init(context: Context, appId:String, callback: ((Boolean)->Unit)?){
        TTAdSdk.init(context, TTAdConfig.Builder()
            .appId(appId)
            .useMediation(true)
            .debug(false)
            .supportMultiProcess(false)
            .build())
        // start runs after init. On success the callback gets isSdkReady() rather than a fixed
        // true, so it can still receive false on that path.
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                LogUtils.info("gromore 初始化结果："+TTAdSdk.isSdkReady())
                callback?.invoke(TTAdSdk.isSdkReady())
            }

            override fun fail(code: Int, msg: String?) {
                LogUtils.debug("gromore 初始化失败 "+code+"  "+msg)
                callback?.invoke(false)
            }

        })
    }

    fun requestPermission(activity: AppCompatActivity){

    }

    /**
     * Reads readiness straight from the SDK; this object keeps no state of its own.
     */
    fun isInitSuccess() = TTAdSdk.isSdkReady()
}
