/*
 * Shows an app update popup from an UpdateBean, then downloads and installs the APK. onCreate
 * fills the text views and wires the buttons. The first tap on btnUpdate builds the lazy
 * downloadManager and starts the download. Its listener drives the progress bar and renames the
 * button to "安装" when done, so a later tap installs the saved file through ApkInstaller instead.
 */
package com.quabelio.qckj.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import cn.pelvano.clsz.R
import com.azhon.appupdate.manager.DownloadManager
import com.common.bean.UpdateBean
import com.common.ext.click
import com.fphoenixcorneae.progressbar.SmartProgressBar
import com.lxj.xpopup.core.CenterPopupView
import download.DownloadListener
import install.ApkInstaller
import java.io.File
import tool.AppTool

class UpdateDialog(context: Context, val bean: UpdateBean) : CenterPopupView(context) {
    private var progressBar: SmartProgressBar? = null

    //更新
    private val downloadListener = object : DownloadListener {
        override fun downloading(total: Int, progress: Int) {
            // Turns progress into a 0–100 value: 30 of 120 gives 0.25, then 25f.
            val p = progress.toFloat() / total
            val i = p * 100
            try {
                progressBar?.let {
                    it.setProgress(i)
                }
                // The button is renamed only when progress exactly equals total, and the click
                // handler treats that label as the install state.
                if (total == progress) {
                    findViewById<TextView>(R.id.btnUpdate).text = "安装"
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Built on first use, so nothing is set up until the user taps update. A null downloadUrl
     * becomes an empty URL.
     */
    private val downloadManager: DownloadManager by lazy {
        val builder = DownloadManager.Builder(activity)
        builder.apkUrl(bean.andior?.downUrl ?: "")
        builder.apkName("萤火虫.apk")
        builder.onDownloadListener(downloadListener)
        builder.smallIcon(R.mipmap.logo)
        builder.build()
    }

    override fun onCreate() {
        super.onCreate()
        try {
            progressBar = findViewById(R.id.progressView)
            findViewById<TextView>(R.id.tv2).text = bean.andior?.key.toString()
            findViewById<TextView>(R.id.tvContent).text = bean.update?.updatetext.toString()
            // Cancel stays visible unless isForceUpdate is exactly "1", so a null flag still
            // allows dismissing.
            findViewById<View>(R.id.btnCancel).visibility =
                if (bean.andior?.isForceUpdate != "1") View.VISIBLE else View.GONE
            click(findViewById<View>(R.id.btnCancel)) {
                dismiss()
            }
        } catch (e: Throwable) {
        }
        click(findViewById<TextView>(R.id.btnUpdate)) {
            try {
                findViewById<View>(R.id.layoutProgress).visibility = View.VISIBLE
                // The install branch runs only after the listener has renamed the button.
                if (it.text == "安装") {
                    ApkInstaller.installApk(context, AppTool.getAuthority()!!, File(AppTool.getDownloadPath() + "/萤火虫.apk"))
                    return@click
                }
                downloadManager.download()
            } catch (e: Throwable) {
                Toast.makeText(context, e.message ?: "更新失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_update_version
}
