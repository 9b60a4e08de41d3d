/*
 * Utility functions that read the package manager to list user-installed apps and check for QQ and
 * WeChat, and that open external targets: deep links, another app's launch intent, or the in-app
 * web screen. openQq and openWeChat first call their matching install check and show a toast
 * instead of launching when it fails; they then build view intents from the group URLs in
 * AppConfig. The other launchers swallow every Throwable, so a failed start does nothing.
 * openSchoolPage goes through openWebPage, which starts CommonWebActivity with the address.
 */
package com.quabelio.qckj.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.common.App
import com.common.ext.ToastExt
import com.common.utils.AppConfig
import com.quabelio.qckj.CommonWebActivity
import java.net.URLEncoder

object AppHelper {

    /**
     * 获取手机中已安装的包名
     */
    val installedUserPackages: List<String>
        get() {
            // The getter recomputes on every access; it has no cache, so each read queries the
            // package manager again.
            val pm = App.context.packageManager
            val packages = pm.getInstalledPackages(0)

            val userApps = ArrayList<String>()
            for (pack in packages) {
                val appInfo = pack.applicationInfo
                // The FLAG_SYSTEM bit is set for apps on the system image, so any nonzero result
                // of the mask skips the package.
                val isSystemApp = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                if (!isSystemApp) { // Only get user installed apps
                    pm.getApplicationLabel(appInfo).toString() // App名字
                    userApps.add(pack.packageName) //App包名
                }
            }
            return userApps
        }

    fun getAppLabel(context: Context): String? {
        val packageName: String? = context.packageName
        val packageManager = context.packageManager
        var applicationInfo: ApplicationInfo?
        var label: String? = null
        try {
            // The result is null when the package name or package manager is missing, or when the
            // lookup throws NameNotFoundException; otherwise it is the label as a string.
            applicationInfo = if (packageName == null || packageManager == null) {
                null
            } else {
                packageManager.getApplicationInfo(packageName, 0)
            }
            if (applicationInfo != null) {
                label = packageManager?.getApplicationLabel(applicationInfo).toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return label
    }

    fun openSchoolPage(activity: Activity?) {
        if (activity == null) return
        openWebPage(activity, "https://web.example/school/#/pages/public/school/school")
    }

    fun isValidPackage(pkg: String?): Boolean {
        if (pkg == null || pkg.isEmpty()) {
            return false
        }
        return AppUtils.isAppInstalled(pkg)
    }

    fun isQqInstalled(context: Context): Boolean {
        val pm = context.packageManager
        return try {
            // getPackageInfo throws NameNotFoundException for an absent package, so reaching the
            // next line means QQ is installed.
            pm.getPackageInfo("com.tencent.mobileqq", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun isWeChatInstalled(context: Context): Boolean {
        val packageManager: PackageManager = context.packageManager
        try {
            val pkgInfo: PackageInfo? = packageManager.getPackageInfo("com.tencent.mm", 0)
            return pkgInfo != null
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return false
    }

    fun openQq(context: Context) {
        if (!isQqInstalled(context)) {
            ToastExt.showToast("未安装 QQ，请先安装 QQ 后再尝试")
            return
        }

        try {
            // The group URL is encoded as the k parameter of the QQ web link, and that whole link
            // is encoded again as the url parameter of the mqqopensdkapi scheme. Without this, its
            // own & and = would split the outer query.
            val url = "mqqopensdkapi://bizAgent/qm/qr?url=" + URLEncoder.encode(
                "http://qm.qq.com/cgi-bin/qm/qr?from=app&p=android&jump_from=webapi&k=" + URLEncoder.encode(
                    AppConfig.groupQqUrl,
                    "UTF-8"
                ), "UTF-8"
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            // Catches failures such as no activity handling the scheme, and shows a toast instead
            // of crashing.
            ToastExt.showToast("无法调起 QQ，请确认 QQ 是否支持该功能")
        }
    }

    fun openWeChat(context: Context) {
        if (!isWeChatInstalled(context)) {
            ToastExt.showToast("未安装 微信，请先安装 微信 后再尝试")
            return
        }
        try {
            val intent: Intent = Intent()
            intent.setAction(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(AppConfig.groupWxUrl))
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastExt.showToast("无法调起 微信，请确认 微信 是否支持该功能")
        }
    }

    fun openUri(context: Context, url: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The activity starts only if some app resolves the intent; otherwise nothing happens.
            // A null url makes Uri.parse throw, and the catch swallows that.
            if (intent.resolveActivity(App.context.packageManager) != null) context.startActivity(intent)
        } catch (_: Throwable) {
        }
    }

    fun launchApp(context: Context, packageName: String?) {
        try {
            val pm = context.packageManager
            // A null packageName throws at !! and is swallowed below. A package with no launcher
            // activity gives null and is skipped.
            val launch = pm.getLaunchIntentForPackage(packageName!!)
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(launch)
            }
        } catch (_: Throwable) {
        }
    }


    fun openWebPage(context: Context, url: String?) {
        try {
            if (url == null || url.isEmpty()) return
            var intent = Intent(context, CommonWebActivity::class.java)
            // The address is passed to CommonWebActivity as the "weburl" extra.
            intent.putExtra("weburl", url)
            context.startActivity(intent)
        } catch (_: Throwable) {
        }
    }

    // Key is a fixed prefix joined with a stored part
    fun getAppKey(): String {
        return "APP_KEY_PREFIX" + SPUtils.getInstance().getString("getAppFdf")
    }
}
