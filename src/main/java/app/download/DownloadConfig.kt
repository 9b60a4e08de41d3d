/*
 * Shared download settings: the app's files directory path and a Range header asking for bytes
 * from zero to the end.
 */
package app.download

import com.blankj.utilcode.util.Utils

// 下载配置管理
object DownloadConfig {
    val cacheDir: String = Utils.getApp().filesDir.path

    // 默认请求头
    val defaultHeaders = mapOf(
        "Range" to "bytes=0-"
    )
}
