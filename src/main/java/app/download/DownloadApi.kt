package app.download

import http.Get
import http.HeaderMap
import http.Streaming
import http.Url
import okhttp3.ResponseBody
import retrofit2.Response

// 下载API接口
interface DownloadApi {
    /**
     * Streaming leaves the body unbuffered, so callers must read and close it.
     */
    @Streaming
    @Get
    suspend fun download(@Url url: String, @HeaderMap headers: Map<String, String>): Response<ResponseBody>
}
