package com.zaldadex.service.cache

import com.common.App
import backend.TestBackend
import com.common.bean.GdKeyBean
import com.zaldadex.service.ServiceGenerator
import com.zaldadex.service.bean.ApiResult
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

/** FIRST_CACHE: the second request answers first from the cache (not final), then from the network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CacheFirstStrategyTest {

    interface CachedApi {
        @CacheAnnotation(CacheMode.FIRST_CACHE)
        @GET("api/config/gd_key")
        fun gdKey(): CacheCall<ApiResult<GdKeyBean>>
    }

    private fun load(api: CachedApi, count: Int): List<ApiResult<GdKeyBean>> {
        val results = CopyOnWriteArrayList<ApiResult<GdKeyBean>>()
        val done = CountDownLatch(count)
        api.gdKey().enqueue(object : Callback<ApiResult<GdKeyBean>> {
            override fun onResponse(call: Call<ApiResult<GdKeyBean>>, response: Response<ApiResult<GdKeyBean>>) {
                results.add(response.body())
                done.countDown()
            }
            override fun onFailure(call: Call<ApiResult<GdKeyBean>>, t: Throwable) {}
        })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return results
    }

    @Test
    fun cacheThenNetwork() {
        TestBackend.network(RuntimeEnvironment.getApplication())
        val api = ServiceGenerator.create(CachedApi::class.java)
        val first = load(api, 1)
        assertEquals(false, (first[0] as ApiResult.Success).isCache)
        Thread.sleep(500) // the network answer is stored right after it is delivered
        val second = load(api, 2)
        val cached = second[0] as ApiResult.Success
        assertEquals(true, cached.isCache)
        assertEquals(false, cached.isEnd)
        assertEquals("local-amap-key", cached.data.gd_key)
        assertEquals(true, (second[1] as ApiResult.Success).isEnd)
    }
}
