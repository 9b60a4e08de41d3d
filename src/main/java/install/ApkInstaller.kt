package install

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens the system installer for a downloaded APK, shared through the app's FileProvider.
 */
object ApkInstaller {
    private const val APK_MIME = "application/vnd.android.package-archive"

    @JvmStatic
    fun installApk(context: Context, authority: String, apk: File) {
        val uri = FileProvider.getUriForFile(context, authority, apk)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, APK_MIME)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
