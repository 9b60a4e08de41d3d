package callback

import app.support.LogUtil
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Reads the real download link from a click URL's answer: data.dstlink of its JSON, or else the URL the
 * request ended at after redirects. Hands "" on failure.
 */
class RealDownloadLinkCallback(private val onLink: (String) -> Unit) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        LogUtil.logError("获取下载链接失败>>${e.message}")
        onLink("")
    }

    override fun onResponse(call: Call, response: Response) {
        val link = response.use {
            val body = it.body?.string().orEmpty()
            val dst = runCatching {
                JsonParser.parseString(body).asJsonObject.getAsJsonObject("data")?.get("dstlink")?.asString
            }.getOrNull()
            dst ?: it.request.url.toString()
        }
        onLink(link)
    }
}
