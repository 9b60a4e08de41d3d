/*
 * Builds a DownloadApi on the given OkHttpClient with a converter factory from RetrofitFactories.
 * The base URL only satisfies Retrofit's builder, since each call passes a full @Url.
 */
@file:JvmName("DownloadApiFactory")

package app.download

import factory.RetrofitFactories
import okhttp3.OkHttpClient
import retrofit2.Retrofit

// 创建DownloadApi实例
fun createApi(client: OkHttpClient): DownloadApi {
    // Retrofit实例（使用动态URL）
    val retrofit = Retrofit.Builder()
        .baseUrl("http://www.example.com") // 占位URL，实际使用@Url覆盖
        .client(client)
        .addConverterFactory(RetrofitFactories.create())
        .build()

    return retrofit.create(DownloadApi::class.java)
}
