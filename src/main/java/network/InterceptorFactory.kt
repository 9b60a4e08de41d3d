package network

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The logging interceptor of the app's HTTP clients (request line and answer code).
 */
object InterceptorFactory {
    @JvmStatic
    fun create(): Interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
}
