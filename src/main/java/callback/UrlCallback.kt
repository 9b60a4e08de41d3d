package callback

import app.support.LogUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Logs the answer of a tracking URL call.
 */
class UrlCallback(private val url: String) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        LogUtil.logError("上报失败>>$url ${e.message}")
    }

    override fun onResponse(call: Call, response: Response) {
        response.use { LogUtil.logError("上报结果>>${it.code} $url") }
    }
}
