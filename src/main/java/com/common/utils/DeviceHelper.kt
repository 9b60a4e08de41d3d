package com.common.utils

import android.content.Context
import com.blankj.utilcode.util.v_2

object DeviceHelper {

    fun getDeviceId(context: Context): String {
        return DeviceIdUtils.getDeviceId(context)

    }

    fun getIdentity(): IdentityProvider.Identity {
        // This throws NullPointerException if IdentityProvider.getIdentity() returns null.
        return IdentityProvider.getIdentity()!!
    }

    fun getAppKey(): String {
        return "APP_KEY_PREFIX${v_2.a().d("getAppFdf")}"
    }
}
