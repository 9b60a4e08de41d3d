/*
 * Forwards device-id, identity and app-key lookups to other helpers and to stored preferences.
 */
package com.common.utils

import android.content.Context
import com.blankj.utilcode.util.SPUtils

object DeviceHelper {

    fun getDeviceId(context: Context): String {
        return DeviceIdUtils.getDeviceId(context)

    }

    fun getIdentity(): IdentityProvider.Identity {
        // The !! throws NullPointerException whenever IdentityProvider.getIdentity() returns null.
        return IdentityProvider.getIdentity()!!
    }

    fun getAppKey(): String {
        // The stored preference value is appended after the fixed prefix.
        return "APP_KEY_PREFIX${SPUtils.getInstance().getString("getAppFdf")}"
    }
}
