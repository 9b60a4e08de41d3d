/*
 * Bottom popup that fetches another app's info, shows its logo and title, then downloads and
 * installs its APK. onCreate runs the fetch in CoroutineScopeUtil, stores the first item's title
 * and download_url, and switches to Dispatchers.Main to fill the views. The download button reads
 * those fields and builds a DownloadManager on first use. Its listener renames the button "安装"
 * when done, so later taps install the file instead.
 */
package com.quabelio.qckj.task

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.pelvano.clsz.R
import com.azhon.appupdate.manager.DownloadManager
import com.common.ext.click
import com.common.utils.CoroutineScopeUtil
import com.common.utils.ImageLoader
import com.quabelio.qckj.api.ServiceRepository
import com.fphoenixcorneae.progressbar.SmartProgressBar
import com.lxj.xpopup.core.BottomPopupView
import download.DownloadListener
import install.ApkInstaller
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tool.AppTool

class PopEarnMore(
    activity: Activity,
) : BottomPopupView(activity) {
    private var title: String? = ""
    private var downloadManager: DownloadManager? = null
    private var downloadUrl: String? = ""

    override fun onCreate() {
        super.onCreate()
        CoroutineScopeUtil.launch {
            ServiceRepository.getDownloadOtherApp()
                ?.takeIf { it.isNotEmpty() }?.let {
                    it[0].apply {
                        this@PopEarnMore.title = this.title
                        downloadUrl = this.download_url
                    }
                }?.let { data ->
                    withContext(Dispatchers.Main) {
                        ImageLoader.loadImage(data.logo, findViewById<ImageView>(R.id.ivLogo))
                        findViewById<TextView>(R.id.tvTitle).text = data.title
                    }
                }
        }
        // 下载
        click(findViewById<TextView>(R.id.btnDownload)) {
            // Taps do nothing until the fetch has set a non-blank URL.
            if (downloadUrl.isNullOrBlank()) return@click
            findViewById<View>(R.id.progressView).visibility = View.VISIBLE
            // A null title becomes the current time in milliseconds, so the file name is never
            // just ".apk".
            title = title ?: System.currentTimeMillis()
                .toString()
            if (it.text == "安装") {
                ApkInstaller.installApk(context, AppTool.getAuthority()!!, File(AppTool.getDownloadPath(), apkFileName()))
                return@click
            }
            // Built once and reused, so the URL and file name from the first tap stay fixed.
            if (downloadManager == null) {
                val builder = DownloadManager.Builder(activity)
                builder.apkUrl(downloadUrl!!)
                builder.apkName(apkFileName())
                builder.onDownloadListener(downloadListener)
                builder.smallIcon(R.mipmap.logo)
                downloadManager = builder.build()
            }
            downloadManager?.download()
        }
    }

    override fun getImplLayoutId() = R.layout.pop_earn_more

    /**
     * Slashes and backslashes become underscores, so "A/B" gives "A_B.apk" and the title adds no
     * path segments.
     */
    private fun apkFileName(): String =
        "${title.orEmpty().replace('/', '_').replace('\\', '_')}.apk"

    private val downloadListener = object : DownloadListener {
        override fun downloading(total: Int, progress: Int) {
            val p = progress.toFloat() / total
            val i = p * 100
            try {
                findViewById<SmartProgressBar>(R.id.progressView)?.setProgress(i)
                // Only an exact match renames the button, which switches the click handler to
                // installing.
                if (total == progress) {
                    findViewById<TextView>(R.id.btnDownload).text = "安装"
                }
            } catch (e: Throwable) {
            }
        }
    }
}
