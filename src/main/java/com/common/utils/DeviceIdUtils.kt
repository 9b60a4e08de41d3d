/*
 * Keeps a per-install device id in the app's private files directory, so repeated calls return the
 * same value for as long as that file survives. getDeviceId reads the file through readFromFile,
 * picks a fallback when it gets nothing back, and saves the result through writeToFile.
 */
package com.common.utils

import android.content.Context
import android.text.TextUtils
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.charset.Charset
import java.util.UUID

object DeviceIdUtils {
    /**
     * Lookup order is the stored file, then DeviceUtils.getAndroidID(), then a random UUID. The id
     * is rewritten on every call, and any failure returns "".
     */
    @JvmStatic
    fun getDeviceId(context: Context): String {
        try {
            val installation = File(context.filesDir, "INSTALLATION.id")

            var deviceId: String = readFromFile(installation)
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = com.blankj.utilcode.util.DeviceUtils.getAndroidID()
            }

            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString()
            }

            // A UUID fallback of 36 characters is stored as its 32 hex digits, with no dashes.
            deviceId = deviceId.replace("-".toRegex(), "")

            writeToFile(deviceId, installation)

            return deviceId
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return ""
    }

    private fun readFromFile(cacheFile: File): String {
        try {
            val f = RandomAccessFile(cacheFile, "r")
            // A missing file throws here and is caught, which yields an empty string and sends
            // getDeviceId to its fallbacks.
            val bytes = ByteArray(f.length().toInt())
            f.readFully(bytes)
            f.close()

            // Reading and writing both use the platform default charset, so the stored bytes
            // decode back to the same id as long as that charset is unchanged.
            val charset: Charset = Charset.defaultCharset()
            return String(bytes, charset)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return ""
    }

    private fun writeToFile(id: String, file: File) {
        // Any exception from deleting, opening or writing propagates to getDeviceId, which catches
        // it and returns an empty string.
        if (file.exists()) {
            file.delete()
        }

        val out = FileOutputStream(file)
        out.write(id.toByteArray(Charset.defaultCharset()))
        out.close()
    }
}
