package app.callback

import android.content.Intent
import androidx.core.content.FileProvider
import app.support.AdActionHandler
import app.support.FileDownloader
import app.support.LogUtil
import app.support.PrefsUtil
import com.quabelio.qckj.yhc.bean.YhcAd
import com.quabelio.qckj.yhc.view.DownloadDialog
import java.io.File

/**
 * Follows an ad's APK download: when it is done it reports the download end (event 2), remembers the package to
 * watch for, and opens the installer (event 3); the dialog closes either way.
 */
class DownloadCallback(
    private val dialog: DownloadDialog,
    private val file: File,
    private val ad: YhcAd
) : FileDownloader.Callback {

    override fun onProgress(percent: Int) {
        LogUtil.logDebug("download progress>>$percent")
    }

    override fun onFinish(file: File) {
        val context = dialog.context
        AdActionHandler.reportEvent(context, 2, ad)
        PrefsUtil.putString(context, "downloadPackageName", ad.seatbid[0].app?.bundle ?: "")
        try {
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", this.file)
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            AdActionHandler.reportEvent(context, 3, ad)
        } catch (e: Exception) {
            LogUtil.logError("install error>>" + e.message)
        }
        dialog.dismiss()
    }

    override fun onFail(message: String?) {
        LogUtil.logError("download fail>>$message")
        dialog.dismiss()
    }
}
