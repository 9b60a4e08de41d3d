package app.support

import android.content.Context
import java.security.MessageDigest

object FileUtils {
    /**
     * The folder downloaded APKs go to (created when missing).
     */
    @JvmStatic
    fun getDownloadDir(context: Context): String {
        val dir = context.getExternalFilesDir("download") ?: java.io.File(context.filesDir, "download")
        dir.mkdirs()
        return dir.absolutePath
    }

    @JvmStatic
    fun md5(text: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
