package network

import com.common.utils.user.UserControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 给每个请求带上登录后保存的 token（请求头 token）
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = UserControl.getCachedToken()
        if (token.isEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("token", token).build())
    }
}
