package tool

import com.blankj.utilcode.util.Utils

/**
 * Where APK downloads go and the FileProvider authority that shares them.
 */
object AppTool {
    @JvmStatic
    fun getAuthority(): String? = Utils.getApp()?.packageName?.let { "$it.fileprovider" }

    /** The folder DownloadManager saves into: the external cache folder, or the internal one without it. */
    @JvmStatic
    fun getDownloadPath(): String = Utils.getApp().let { (it.externalCacheDir ?: it.cacheDir).path }
}
