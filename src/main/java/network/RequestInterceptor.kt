package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks each request as the app's JSON client.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
