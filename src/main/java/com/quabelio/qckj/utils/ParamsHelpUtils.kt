/*
 * Fetches a key from the service repository in a coroutine, applies it to the AMap location client
 * with privacy flags set, and then runs the optional callback on the main thread.
 */
package com.quabelio.qckj.utils

import android.content.Context

import com.amap.api.location.AMapLocationClient
import com.common.utils.CoroutineScopeUtil
import com.quabelio.qckj.api.ServiceRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ParamsHelpUtils {

    fun initGd(context: Context, callback: (()->Unit)?) {
        CoroutineScopeUtil.launch {
            val bean = ServiceRepository.getGdKey()
            val gdKey = bean?.gd_key
            // A null or empty key skips all setup, so the callback never runs.
            if(!gdKey.isNullOrEmpty()) {
                AMapLocationClient.setApiKey(gdKey)
                AMapLocationClient.updatePrivacyShow(context, true, true)
                AMapLocationClient.updatePrivacyAgree(context, true)
                withContext(Dispatchers.Main) {
                    callback?.invoke()
                }
            }
        }
    }

}
