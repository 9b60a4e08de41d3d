package app.support

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads a file with the YHC client; progress and the result reach the callback on the main thread.
 */
class FileDownloader {
    interface Callback {
        fun onProgress(percent: Int) {}
        fun onFinish(file: File)
        fun onFail(message: String?)
    }

    private val main = Handler(Looper.getMainLooper())

    fun download(url: String, target: File, callback: Callback) {
        val request = Request.Builder().url(url).build()
        http.AdReporter.Holder.instance.httpClient.value.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onFail(e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        val body = it.body ?: throw IOException("empty body")
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        val total = body.contentLength()
                        target.parentFile?.mkdirs()
                        var done = 0L
                        var last = -1
                        body.byteStream().use { input ->
                            target.outputStream().use { output ->
                                val buf = ByteArray(8192)
                                while (true) {
                                    val n = input.read(buf)
                                    if (n < 0) break
                                    output.write(buf, 0, n)
                                    done += n
                                    val percent = if (total > 0) (done * 100 / total).toInt() else 0
                                    if (percent != last) {
                                        last = percent
                                        main.post { callback.onProgress(percent) }
                                    }
                                }
                            }
                        }
                    }
                    main.post { callback.onFinish(target) }
                } catch (e: IOException) {
                    main.post { callback.onFail(e.message) }
                }
            }
        })
    }

    object Holder {
        private val downloader = FileDownloader()

        fun download(url: String, target: File, callback: Callback) = downloader.download(url, target, callback)
    }
}
