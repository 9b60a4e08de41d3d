/*
 * Plugs into Retrofit as a call-adapter factory that claims only service methods returning
 * CacheCall<ApiResult<T>> and carrying @CacheAnnotation. Any other return type gets null, so
 * Retrofit moves on to the next factory. get unwraps the two generic layers to find T, builds the
 * type ApiBean<T>, and reads the cache mode and version from the annotation. These three values go
 * into a CacheCallAdapter. Its responseType makes Retrofit's converter parse the body as
 * ApiBean<T>, and its adapt wraps each raw call in a CacheCall.
 */
package app.net.adapter

import app.net.adapter.TypeUtils.ParameterizedTypeImpl
import com.blankj.utilcode.util.LogUtils
import com.zaldadex.service.bean.ApiBean
import com.zaldadex.service.bean.ApiResult
import com.zaldadex.service.cache.CacheAnnotation
import com.zaldadex.service.cache.CacheCall
import com.zaldadex.service.cache.CacheMode
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.SkipCallbackExecutor

/**
 * 自定义缓存 CallAdapter 工厂
 */
class CacheCallAdapterFactory private constructor() : CallAdapter.Factory() {
    companion object {
        fun create(): CacheCallAdapterFactory {
            return CacheCallAdapterFactory()
        }
    }

    override fun get(returnType: Type, annotations: Array<Annotation?>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != CacheCall::class.java) {
            return null
        }
        // A raw CacheCall throws IllegalArgumentException here instead of returning null, so
        // building that service method fails at once.
        require(returnType is ParameterizedType) { "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>" }
        // The log message treats SkipCallbackExecutor as the mark of a suspend method, and such
        // methods are refused with null.
        if (hasAnnotation(annotations, SkipCallbackExecutor::class.java)) {
            LogUtils.e("Calling methods cannot have a suspend")
            return null
        }
        if (!hasAnnotation(annotations, CacheAnnotation::class.java)) {
            LogUtils.e("Calling methods must be have @CacheAnnotation")
            return null
        }

        // For CacheCall<ApiResult<List<User>>> this gives ApiResult<List<User>>, and the next
        // unwrap below gives List<User>; taking the upper bound also strips a "? extends"
        // wildcard.
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != ApiResult::class.java) {
            LogUtils.e("返回值必须是 ApiResult<T>")
            return null
        }
        if (responseType !is ParameterizedType) {
            LogUtils.e("返回值必须是 ApiResult<T>")
            return null
        }
        val bodyType = getParameterUpperBound(0, responseType)

        val responseTypeCache = ParameterizedTypeImpl(
            null,
            ApiBean::class.java,
            bodyType
        )

        // The loop takes the first CacheAnnotation it finds; ONLY_NET and version 1 apply only if
        // none matches.
        var cacheMode = CacheMode.ONLY_NET
        var cacheVersion = 1
        for (annotation in annotations) {
            if (annotation is CacheAnnotation) {
                cacheMode = annotation.value
                cacheVersion = annotation.version
                break
            }
        }
        return CacheCallAdapter(responseTypeCache, cacheMode, cacheVersion)
    }

    /**
     * Scans linearly with isInstance, which is false for null, so null entries in the array never
     * match.
     */
    fun hasAnnotation(
        annotations: Array<Annotation?>,
        clazz: Class<out Annotation>
    ): Boolean {
        for (annotation in annotations) {
            if (clazz.isInstance(annotation)) {
                return true
            }
        }
        return false
    }

    /**
     * One adapter is made per service method, and it carries that method's body type and cache
     * settings into every CacheCall it creates.
     */
    class CacheCallAdapter(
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
}
