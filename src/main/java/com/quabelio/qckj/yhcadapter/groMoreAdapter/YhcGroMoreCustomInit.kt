/*
 * Initialises the Yhc SDK for GroMore's custom network, with the init call running on the
 * background pool. It proceeds only when isInit() is false and both the appId and the context are
 * present; otherwise it returns without any callback. Success reaches GroMore through
 * callInitSuccess, which the SDK's listener calls.
 */
package com.quabelio.qckj.yhcadapter.groMoreAdapter

import android.content.Context
import app.support.LogUtil
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import callback.AdReporter
import tallavex.YhcInitLoader

class YhcGroMoreCustomInit : MediationCustomInitLoader() {

    override fun initializeADN(context: Context?, config: MediationCustomInitConfig?, map: MutableMap<String, Any>?) {

        if(!isInit()) {
            val appId = config?.appId

            LogUtil.logDebug("Yhc appId " + appId)

            if (!appId.isNullOrEmpty()) {
                if (context != null) {
                    // callInitSuccess runs on whatever thread the SDK invokes the listener on, not
                    // necessarily the main thread.
                    ThreadUtils.runOnBackground {
                        YhcInitLoader.getInstance().init(
                            context,
                            appId,
                            listener = object : AdReporter {
                                override fun onInitSuccess() {
                                    LogUtil.logInfo("GroMore适配器初始化成功xx")
                                    callInitSuccess()
                                }

                                // A failed init sends no callback to GroMore.
                                override fun onInitFail(errorMessage: String) {

                                }

                            }
                        )
                    }

                }
            }
        }

    }

    override fun getNetworkSdkVersion(): String {
        return "1.0.0"
    }
}
