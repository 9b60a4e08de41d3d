package app.support

import android.graphics.BitmapFactory
import android.os.Message
import com.quabelio.qckj.yhc.utils.MyImageView
import okhttp3.Request

/**
 * Downloads the image of a MyImageView on its own thread and hands it to the view's handler
 * (what 1 with the bitmap, what 2 when it could not be had).
 */
class ImageLoadTask(private val view: MyImageView) : Thread() {
    override fun run() {
        val path = view.imagePath
        val bitmap = runCatching {
            if (path.isNullOrEmpty()) null
            else AdReporterClient.client.newCall(Request.Builder().url(path).build()).execute().use {
                val bytes = it.body?.bytes()
                if (it.isSuccessful && bytes != null) BitmapFactory.decodeByteArray(bytes, 0, bytes.size) else null
            }
        }.getOrNull()
        val msg = Message.obtain()
        if (bitmap != null) {
            msg.what = 1
            msg.obj = bitmap
        } else {
            msg.what = 2
        }
        view.handler.sendMessage(msg)
    }
}

private object AdReporterClient {
    val client get() = http.AdReporter.Holder.instance.httpClient.value
}
