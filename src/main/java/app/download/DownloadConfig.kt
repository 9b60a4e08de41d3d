package app.download

import core.AppContextHolder

// 下载配置管理
object DownloadConfig {
    /**
     * Read once when the object initializes, so the app context must already be set.
     */
    val cacheDir: String = AppContextHolder.getContext().filesDir.path

    // 默认请求头
    val defaultHeaders = mapOf(
        "Range" to "bytes=0-"
    )
}
