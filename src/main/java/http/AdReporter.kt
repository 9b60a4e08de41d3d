package http

import android.os.Handler
import android.os.Looper
import app.support.LogUtil
import com.google.gson.Gson
import com.quabelio.qckj.yhc.base.YhcAdBaseLoader
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * The YHC ad network's HTTP calls: the shared client and JSON posts.
 */
class AdReporter {
    val httpClient: Lazy<OkHttpClient> = lazy { YhcAdBaseLoader.httpClient }
    private val main = Handler(Looper.getMainLooper())

    /**
     * Posts params as a JSON object; the answer body goes to listener on success.
     */
    fun post(url: String, params: Map<String, Any?>, listener: YhcAdBaseLoader.Listener?) {
        val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
        httpClient.value.newCall(Request.Builder().url(url).post(body).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtil.logError("post请求失败>>$url ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string().orEmpty() }
                LogUtil.logError("post请求结果>>$url $text")
                main.post { listener?.onSuccess(text) }
            }
        })
    }

    object Holder {
        @JvmStatic
        val instance = AdReporter()
    }
}


