package com.common.utils

import android.os.Environment
import android.os.StatFs

/**
 * Facts about this device that the backend receives with sign-in and task requests.
 */
object IdentityProvider {

    /**
     * @param storage total size of the data partition in bytes
     */
    data class Identity(val storage: Long)

    /**
     * Null when the data partition can't be read.
     */
    fun getIdentity(): Identity? = try {
        Identity(StatFs(Environment.getDataDirectory().path).totalBytes)
    } catch (e: Throwable) {
        null
    }
}
