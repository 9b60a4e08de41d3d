/*
 * Supplies device and app details and runs checks on the device environment. The version numbers
 * are fixed constants, screen size comes from ScreenUtils, model and brand come from Build, and
 * packageName and the system services come from App.getContext(). The checks test for root, an
 * Intel or AMD CPU, developer options or ADB, an active VPN and a missing SIM, and there is also
 * an image count from the media store. Every check except isDeveloperOptionsEnabled catches its
 * own errors and returns false, or -1 for the count.
 */
package com.common.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.ScreenUtils
import com.common.App
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

object DeviceUtils {
    /**
     * These are fixed values here and are not read from the installed package info.
     */
    val versionName: String = "1.0.3"
    val versionCode: Int = 1003
    
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()
    
    fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()
    
    val model: String = Build.MODEL
    val brand: String = Build.BRAND
    val deviceModel: String = model
    /**
     * This runs when DeviceUtils is first used, so App.getContext() must already return a context
     * by then.
     */
    val packageName: String = App.getContext().packageName
    @JvmStatic
    val appName: String = "萤火虫"
    
    /**
     * 获取媒体库中图片数量
     * @return 媒体库中图片的数量，出错返回 -1
     */
    fun countMediaImages(): Int {
        // runCatching turns any exception thrown by the query into -1.
        return runCatching {
            val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            val projection = arrayOf(MediaStore.Images.Media._ID) // 任意字段即可，count 不关心具体值

            val cursor = App.getContext().contentResolver.query(
                imageUri,
                projection,
                null,
                null,
                null
            )

            // A null cursor also gives -1; otherwise the row count is read and then the cursor is
            // closed, so 120 images returns 120.
            cursor?.run {
                count.also { close() }
            } ?: -1

        }.getOrElse {
            -1 // 明确返回 -1 表示异常
        }
    }

    
    /**
     * 检测设备是否已 Root
     */
    fun isRooted(): Boolean {
        return try {
            // A su or busybox file that exists and can be run in any of these directories counts
            // as root, for example /system/xbin/su.
            val paths = arrayOf(
                "/system/bin/",
                "/system/xbin/",
                "/system/sbin/",
                "/sbin/",
                "/vendor/bin/",
                "/su/bin/"
            )
            
            // 检查 su 和 busybox
            paths.forEach { path ->
                if (File("${path}su").exists() && File("${path}su").canExecute()) return true
                if (File("${path}busybox").exists() && File("${path}busybox").canExecute()) return true
            }
            
            // 检查 Superuser.apk
            if (File("/system/app/Superuser.apk").exists()) return true
            
            // 检查构建标签
            if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return true
            
            false
        } catch (e: Exception) {
            // Any exception during the file checks reports the device as not rooted.
            false
        }
    }
    
    /**
     * 检测 CPU 是否为 Intel/AMD
     */
    fun isIntelOrAmdCpu(): Boolean {
        var cpuInfo = ""
        try {
            // Reads /proc/cpuinfo by running cat as a child process.
            val process = ProcessBuilder("/system/bin/cat", "/proc/cpuinfo").start()
            val stringBuffer = StringBuffer()
            val bufferedReader = BufferedReader(
                InputStreamReader(
                    process.inputStream,
                    "utf-8"
                )
            )
            try {
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    stringBuffer.append(line)
                }
            } finally {
                // The reader is closed and the process destroyed even if reading throws.
                bufferedReader.close()
                process.destroy()
            }
            cpuInfo = stringBuffer.toString()
            // Lowercasing lets vendor strings such as GenuineIntel or AuthenticAMD match "intel"
            // or "amd".
            cpuInfo = cpuInfo.lowercase(Locale.getDefault())
        } catch (_: IOException) {
            // 忽略读取错误
        }
        // If reading failed, cpuInfo stays empty and the result is false.
        if (cpuInfo.contains("intel") || cpuInfo.contains("amd")) {
             return true
        }
        return  false
    }
    
    /**
     * 检测是否开启开发者选项或 USB 调试
     */
    fun isDeveloperOptionsEnabled(activity: Activity): Boolean {
        // Returns true if either setting is nonzero, and a missing setting counts as 0. Nothing is
        // caught here, so exceptions reach the caller.
        return Settings.Secure.getInt(
            activity.contentResolver,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
        ) != 0 || Settings.Secure.getInt(activity.contentResolver, Settings.Global.ADB_ENABLED, 0) != 0
    }
    
    /**
     * 检测 VPN 是否连接
     */
    fun isVpnActive(): Boolean {
        return try {
            val cm = App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network, activeNetworkInfo is null, and null never equals TYPE_VPN,
            // so the result is false.
            cm.activeNetworkInfo?.type == ConnectivityManager.TYPE_VPN
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * 检测 SIM 卡是否缺失
     */
    fun isSimAbsent(): Boolean {
        return try {
            val tm = App.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Only SIM_STATE_ABSENT counts as missing; other states, such as unknown or locked,
            // give false.
            tm.simState==TelephonyManager.SIM_STATE_ABSENT
        } catch (e: Exception) {
            false
        }
    }
}
