/*
 * Adapts Retrofit service methods declared as Call<ApiResult<T>> so that the converter parses the
 * body as ApiBean<T> and failures reach the caller as values. get checks the return type, builds
 * the ApiBean<T> type and reads the CacheAnnotation mode and version into a CacheResponseAdapter.
 * That adapter wraps each Call in a CacheCall. CacheCall forwards everything to the real call but,
 * on enqueue, swaps in a CacheCallback. The callback turns transport failures into successful
 * responses holding ApiResult.Error and passes real responses to ResponseDispatcher along with the
 * ApiBean<T> type.
 */
package app.net.adapter

import com.blankj.utilcode.util.LogUtils
import com.zaldadex.service.NetException
import com.zaldadex.service.bean.ApiBean
import com.zaldadex.service.bean.ApiError
import com.zaldadex.service.bean.ApiResult
import com.zaldadex.service.cache.CacheAnnotation
import com.zaldadex.service.cache.CacheMode
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.SkipCallbackExecutor

/**
 * Returning null from get lets Retrofit try the next registered adapter factory, so a declined
 * method is not an error here.
 */
class CacheCallAdapterFactory2 : CallAdapter.Factory() {

    companion object {
        fun create(): CacheCallAdapterFactory2 {
            return CacheCallAdapterFactory2()
        }
    }

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // 检查返回类型是否为 Call<T>
        if (getRawType(returnType) != Call::class.java) {
            // Only Call return types are adapted; anything else is left to other factories.
            return null
        }

        // A raw Call has no type argument to read ApiResult<T> from, so this throws instead of
        // declining.
        if (returnType !is ParameterizedType) {
            throw IllegalArgumentException(
                "Call return type must be parameterized as " +
                        "Call<Foo> or Call<? extends Foo>"
            )
        }

        // Methods without SkipCallbackExecutor are logged and declined rather than adapted.
        if (!hasAnnotation(annotations, SkipCallbackExecutor::class.java)) {
            LogUtils.e("Call method must be has suspend")
            return null
        }


        // 获取 ApiResult<T> 中的 T 类型
        val callReturnType = getParameterUpperBound(0, returnType)
        // Call<ApiResult<User>> passes; Call<User> is declined here, and a raw ApiResult is
        // declined at the next check.
        if (getRawType(callReturnType) != ApiResult::class.java) {
            LogUtils.e("返回值必须是 ApiResult<T>")
            return null
        }

        if (callReturnType !is ParameterizedType) {
            LogUtils.e("返回值必须是 ApiResult<T>")
            return null
        }

        // This is T, e.g. User, and getParameterUpperBound resolves a wildcard such as ? extends
        // User to its bound. The ApiBean<T> built from it is what the converter decodes, while the
        // method still declares ApiResult<T>.
        val actualReturnType = getParameterUpperBound(0, callReturnType)

        // 构建 ApiBean<T> 的类型
        val apiBeanType = TypeUtils.ParameterizedTypeImpl(
            null, ApiBean::class.java, actualReturnType
        )

        // These defaults apply when the method has no CacheAnnotation.
        var cacheMode = CacheMode.ONLY_NET
        var cacheVersion = 1
        // 查找 @CacheAnnotation 注解以获取缓存模式和版本
        for (annotation in annotations) {
            if (annotation is CacheAnnotation) {
                cacheMode = annotation.value
                cacheVersion = annotation.version
                break  // 找到注解后即可退出循环
            }
        }

        // 返回自定义的 CallAdapter 以处理缓存逻辑
        return CacheResponseAdapter(apiBeanType, cacheMode, cacheVersion)
    }

    /**
     * isInstance is needed because annotation objects at runtime are proxies implementing the
     * annotation interface, so comparing their classes directly would not match.
     */
    private fun hasAnnotation(
        annotations: Array<Annotation>,
        annotationClass: Class<out Annotation>
    ): Boolean {
        for (annotation in annotations) {
            if (annotationClass.isInstance(annotation)) {
                return true
            }
        }
        return false
    }

    /**
     * responseType tells Retrofit which body type to convert, here ApiBean<T>.
     */
    class CacheResponseAdapter(
        private val responseType: Type,
        private val cacheMode: CacheMode,
        private val cacheVersion: Int
    ) : CallAdapter<Any, Call<Any>> {

        override fun responseType(): Type {
            return responseType
        }

        override fun adapt(call: Call<Any>): Call<Any> {
            return CacheCall(call, responseType, cacheMode, cacheVersion)
        }
    }

    /**
     * Only enqueue adds behaviour; execute returns the delegate's raw response without the
     * ApiResult.Error conversion.
     */
    class CacheCall(
        private val delegate: Call<Any>,
        val responseType: Type,
        private var cacheMode: CacheMode,
        private var cacheVersion: Int
    ) : Call<Any> {

        override fun enqueue(callback: Callback<Any>) {
            delegate.enqueue(CacheCallback(callback, this@CacheCall))
        }

        override fun clone(): Call<Any> {
            // The delegate is cloned because a Call can run only once, and the type, mode and
            // version are copied so the clone behaves the same.
            return CacheCall(delegate.clone(), responseType, cacheMode, cacheVersion)
        }

        override fun execute(): Response<Any> {
            return delegate.execute()
        }

        override fun isExecuted(): Boolean {
            return delegate.isExecuted
        }

        override fun cancel() {
            delegate.cancel()
        }

        override fun isCanceled(): Boolean {
            return delegate.isCanceled
        }

        override fun request(): Request {
            return delegate.request()
        }

        override fun timeout(): Timeout {
            return delegate.timeout()
        }

        class CacheCallback(
            private val callback: Callback<Any>,
            private val cacheCall: CacheCall
        ) : Callback<Any> {

            /**
             * Failures never reach callback.onFailure. A NetException keeps its code, message and
             * data; any other throwable gets code -1 and its message, which may be null.
             */
            override fun onFailure(call: Call<Any>, t: Throwable) {
                if (t is NetException) {
                    callback.onResponse(
                        call,
                        Response.success(
                            ApiResult.Error<Any>(
                                ApiError(
                                    t.code,
                                    t.message,
                                    t.data
                                )
                            )
                        )
                    )
                } else {
                    callback.onResponse(
                        call,
                        Response.success(
                            ApiResult.Error<Any>(
                                ApiError(
                                    -1,
                                    t.message
                                )
                            )
                        )
                    )
                }
            }

            /**
             * Every HTTP response, whatever its status, goes to
             * ResponseDispatcher.dispatchResponse; with brings that extension into scope.
             */
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                with(ResponseDispatcher) {
                    call.dispatchResponse(
                        callback, response,
                        cacheCall.responseType
                    )
                }
            }
        }
    }
}
