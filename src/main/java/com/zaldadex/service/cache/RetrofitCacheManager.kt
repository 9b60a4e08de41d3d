/*
 * Stores and restores response bodies as JSON through OkhttpCacheManager, using a Gson adapter
 * built from the call's response type. put serializes a non-null body into an okio Buffer and
 * stores it under the key. get opens the stored source and parses it back into a successful
 * Response. init passes the Context on to OkhttpCacheManager.
 */
package com.zaldadex.service.cache

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.nio.charset.Charset
import okhttp3.Request
import okio.Buffer
import okio.BufferedSource
import retrofit2.Response

/**
 * 使用 okio 持久化
 * 注意：数据结构发生变化时读取缓存会失败，返回 null
 */
object RetrofitCacheManager {
    private const val TAG = "RetrofitCacheManager"

    private fun <T> readBean(source: BufferedSource, gson: Gson, adapter: TypeAdapter<T>): T? {
        try {
            val `in` = InputStreamReader(source.inputStream(), Charset.forName("UTF-8"))
            val reader = gson.newJsonReader(`in`)
            val read = adapter.read(reader)
            // Tokens left over after the value count as a failure, and the caught exception makes
            // the method return null.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            `in`.close()
            return read
        } catch (e: Exception) {
            Log.d(TAG, "com.zaldadex.service.cache.RetrofitCacheManager.convertBean: " + e.message + " ")
        } finally {
            // The source is closed after success and after failure alike, and any error while
            // closing is ignored.
            runCatching { source.close() }
        }
        return null
    }

    /**
     * Returns null if serialization fails, and put then skips the store.
     */
    private fun <T> writeBean(value: T, gson: Gson, adapter: TypeAdapter<T>): BufferedSource? {
        try {
            val buffer = Buffer()
            val writer = gson.newJsonWriter(OutputStreamWriter(buffer.outputStream(), Charset.forName("UTF-8")))
            adapter.write(writer, value)
            // Closing flushes the writer into the buffer; returning before that could leave the
            // stored JSON incomplete.
            writer.close()
            return buffer
        } catch (e: Exception) {
            Log.e(TAG, "com.zaldadex.service.cache.RetrofitCacheManager.convertSource: " + e.message)
        }
        return null
    }

    operator fun <T> get(key: String, request: Request, type: Type): Response<T>? {
        try {
            val source = OkhttpCacheManager.getInstance().openSource(key)
            if (source == null) {
                return null
            } else {
                val gson = Gson()
                // The adapter follows the runtime response type, so a stored body is parsed as the
                // same generic type that the call declares.
                val adapter = gson.getAdapter(TypeToken.get(type) as TypeToken<T>)
                //可能为 null
                val read = readBean(source, gson, adapter)
                // A non-null Response comes back whenever an entry exists, even when its body
                // failed to parse.
                return Response.success(read)
            }
        } catch (e: Exception) {
            Log.e(TAG, "com.zaldadex.service.cache.RetrofitCacheManager.get: " + e.message + ",如果数据结构有调整，需要修改 CacheAnnotation 的 version")
        }
        return null
    }

    fun init(context: Context) {
        OkhttpCacheManager.getInstance().initFromContext(context)
    }

    fun <T> put(key: String, response: Response<T>, type: Type) {
        // A response with no body, or a body that fails to serialize, leaves any existing entry
        // untouched.
        val body = response.body() ?: return
        val gson = Gson()
        val adapter = gson.getAdapter(TypeToken.get(type) as TypeToken<T>)
        val source = writeBean(body, gson, adapter) ?: return
        OkhttpCacheManager.getInstance().store(key, source)
    }
}
