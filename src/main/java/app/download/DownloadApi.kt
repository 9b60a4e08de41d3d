/*
 * Retrofit interface that fetches an absolute URL with caller headers; @Streaming leaves the body
 * unbuffered, so large files can be read incrementally.
 */
package app.download

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import okhttp3.ResponseBody
import retrofit2.Response

// 下载API接口
interface DownloadApi {
    @Streaming
    @GET
    suspend fun download(@Url url: String, @HeaderMap headers: Map<String, String>): Response<ResponseBody>
}
