/*
 * Base for the cache strategies: subclasses implement load, and the shared helpers build a cache
 * key from the request URL, an appended version and, for non-GET calls, the request body.
 * Factory.create maps a CacheMode to a new strategy and seeds its version. buildCacheKey then
 * lifts that version to globalVersion when the global one is higher, so raising globalVersion
 * moves every key to a new name.
 */
package com.zaldadex.service.cache

import com.blankj.utilcode.util.LogUtils
import java.io.EOFException
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.FormBody
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Call

// 基础策略
abstract class CacheStrategy {
    // 缓存版本，会拼接进缓存 key
    private var version = 1

    fun setVersion(version: Int) {
        this.version = version
    }

    abstract fun <R> load(call: Call<R>, callback: CacheCallback<R>, type: Type)

    fun readBody(requestBody: RequestBody): String {
        val buffer = Buffer()
        requestBody.writeTo(buffer)

        var charset: Charset = StandardCharsets.UTF_8
        val contentType = requestBody.contentType()
        if (contentType != null) {
            // A charset declared in the content type wins, and UTF-8 is used when none is
            // declared.
            charset = contentType.charset(StandardCharsets.UTF_8)!!
        }

        // Binary bodies add an empty string, so all such calls to one URL and version share a key.
        return if (isPlainText(buffer)) {
            buffer.readString(charset)
        } else {
            ""
        }
    }

    fun <R> buildCacheKey(call: Call<R>): String {
        val request = call.request()
        val method = request.method
        // 使用全局的升级
        if (Factory.globalVersion > version) {
            version = Factory.globalVersion
        }

        // Example: with version 2 the key is the full URL followed by &cacheVersion=2. A GET stops
        // here, so only its URL and query tell requests apart.
        val newKey = request.url.toString() + "&cacheVersion=" + version
        if (method == "GET") {
            return newKey
        }
        val requestBody = request.body ?: return newKey

        val result = StringBuilder(newKey)
        when (requestBody) {
            is FormBody -> {
                // Encoded names and values are appended with no separators, so fields a=1 and b=2
                // add a1b2.
                for (i in 0 until requestBody.size) {
                    result.append(requestBody.encodedName(i)) // key
                    result.append(requestBody.encodedValue(i)) // value
                }
                return result.toString()
            }
            else -> {
                result.append(readBody(requestBody))
            }
        }
        return result.toString()
    }

    // 判断是否是明文
    fun isPlainText(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            // Only the first 64 bytes are copied, and at most 16 code points of them are checked;
            // any control character that is not whitespace marks the body as binary.
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
    }

    companion object Factory {
        /**
         * 全局版本，大于策略自身的版本时取代它，用于统一升级所有数据的缓存版本
         */
        var globalVersion = 1

        fun create(cacheMode: CacheMode, version: Int): CacheStrategy {
            LogUtils.i("当前缓存策略 $cacheMode")
            return when (cacheMode) {
                CacheMode.FIRST_NET -> NetFirstStrategy()
                CacheMode.FIRST_CACHE -> CacheFirstStrategy()
                CacheMode.ONLY_NET -> NetOnlyStrategy()
            }.also {
                it.setVersion(version)
            }
        }
    }
}
