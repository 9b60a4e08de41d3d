package download

import com.azhon.appupdate.listener.OnDownloadListener
import com.blankj.utilcode.util.Utils
import install.ApkInstaller
import java.io.File
import tool.AppTool

/**
 * The app's listener for APK downloads through DownloadManager: screens override [downloading] to show the
 * progress; a finished APK is handed to the installer.
 */
interface DownloadListener : OnDownloadListener {
    override fun start() {}

    override fun done(apk: File) {
        ApkInstaller.installApk(Utils.getApp(), AppTool.getAuthority()!!, apk)
    }

    override fun cancel() {}

    override fun error(e: Throwable) {}
}
