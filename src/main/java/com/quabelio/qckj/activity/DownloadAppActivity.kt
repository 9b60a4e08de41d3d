/*
 * Downloads the APK of the app set in the app field and hands it to the system installer once it
 * is complete. initView calls startDownload first. startDownload looks for a file of the expected
 * name in the cache folder, and if one is there it installs it and closes at once. Otherwise it
 * creates a download task and collects the task's state flow on the activity's lifecycle scope.
 * Each state goes to handleDownloadState, which installs on success or deletes the leftover file
 * on failure, stop or none.
 */
package com.quabelio.qckj.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cn.pelvano.clsz.R
import com.blankj.utilcode.util.AppUtils
import com.common.BaseBindingActivity
import com.common.bean.HomeAppListBean
import com.common.utils.ImageLoader
import com.common.utils.LogUtils
import com.quabelio.qckj.databinding.ActivityDownloadAppBinding
import com.quabelio.qckj.model.MainViewModel
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import zlc.season.downloadx.core.State
import zlc.season.downloadx.core.DownloadTask
import zlc.season.downloadx.download

class DownloadAppActivity : BaseBindingActivity<ActivityDownloadAppBinding, MainViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_download_app

    override fun createViewModel(): MainViewModel {
        return createVm<MainViewModel>().value
    }

    /**
     * Must be set before initView runs; when it is null, startDownload returns and nothing is
     * downloaded.
     */
    @JvmField
    var app: HomeAppListBean.ListBean? = null

    /**
     * Stays null when app is null or the APK was already cached.
     */
    @JvmField
    var downloadTask: DownloadTask? = null

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        startDownload(app)

        ImageLoader.loadImage(app?.logo, binding.c)

        binding.e.text="------------  ${app?.apk_name}  ---------"

        binding.d.setOnClickListener {
            onBackPressed()
        }
        binding.a.setOnClickListener {
            // 处理关闭按钮点击事件
            finish()
        }
    }

    /**
     * Runs for every emitted state, progress updates included; only Succeed and the three ending
     * states act, and deletion happens only if the file exists.
     */
    private fun handleDownloadState(state: State, apkFile: File) {
        if (state is State.Succeed) {
            try {
                AppUtils.installApp(apkFile)
                finish() // 安装后关闭当前 Activity
            } catch (e: Exception) {
                LogUtils.debugWithTag("AppManagerFragment", "Failed to install app: ${e.message}")
            }

        } else if ((state is State.Failed || state is State.Stopped || state is State.None) && apkFile.exists()) {
            apkFile.delete()
            LogUtils.infoWithTag("AppManagerFragment", "Deleted incomplete APK file: ${apkFile.name}")
        }
    }

    // 开始下载指定应用程序的APK文件
    private fun startDownload(app: HomeAppListBean.ListBean?) {
        if (app == null) return

        // 构建APK文件的URL和本地缓存目录
        val apkUrl = app.download_url
        val cacheDir = File(externalCacheDir, "apks").apply { mkdirs() }
        // 设置APK文件名，将名称中的点替换为下划线，并添加.apk扩展名
        val apkFileName = app.apk_name.replace(".", "_") + ".apk"
        // For apk_name "com.demo.app" this is apks/com_demo_app.apk; the same name goes to the
        // download so the cache check and the download target match.
        val apkFile = File(cacheDir, apkFileName)

        // 检查APK文件是否已经存在于本地缓存中
        if (apkFile.exists()) {
            // Any file already at that path is installed directly and no download task is created.
            AppUtils.installApp(apkFile)
            finish()
            return
        }

        // 创建下载任务，设置下载URL、保存文件名和保存路径
        downloadTask = GlobalScope.download(apkUrl, apkFileName, cacheDir.absolutePath)
        // Collected in lifecycleScope, so updates stop with the activity; the percent is
        // truncated, so 42.7 shows as 42.
        downloadTask!!.state().onEach { pr ->
            binding.b.setProgress(pr.progress.percent().toInt())
            handleDownloadState(pr, apkFile)
        }
            .launchIn(lifecycleScope)
        downloadTask!!.start()
    }


}
