package app.net.adapter

import org.robolectric.RuntimeEnvironment
import backend.TestBackend
import com.common.App
import com.common.bean.LoginResultBean
import com.quabelio.qckj.api.ServiceApi
import com.zaldadex.service.ServiceGenerator
import com.zaldadex.service.bean.ApiBean
import com.zaldadex.service.bean.ApiResult
import com.zaldadex.service.bean.code
import com.zaldadex.service.bean.errorMsg
import com.zaldadex.service.bean.parseBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET

/** The envelope rules of ResponseDispatcher, through ServiceApi against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ResponseDispatcherTest {

    private fun api(): ServiceApi {
        TestBackend.network(RuntimeEnvironment.getApplication())
        return ServiceGenerator.create(ServiceApi::class.java)
    }

    @Test
    fun envelopeRules() = runBlocking {
        val api = api()
        // code 200: Success with the data
        val ok = api.passwordLogin(mapOf("mobile" to "13800000001", "password" to "123456"))
        assertTrue(ok is ApiResult.Success)
        assertTrue(ok.parseBody()!!.token!!.isNotEmpty())
        // code != 200: Error with the server's code and message
        val wrong = api.passwordLogin(mapOf("mobile" to "13800000001", "password" to "bad"))
        assertEquals(400, wrong.code)
        assertEquals("密码错误", wrong.errorMsg())
        // HTTP error: Error with the HTTP code
        val missing = api.getFromUrl(TestBackend.server.baseUrl() + "api/none", emptyMap())
        assertEquals(404, missing.code)
    }

    private interface Raw {
        @GET("api/config/gd_key")
        fun gdKey(): Call<ResponseBody>
    }

    @Test
    fun bodyThatIsNoEnvelopeIsAnError() {
        var result: Any? = null
        val type = TypeUtils.ParameterizedTypeImpl(null, ApiBean::class.java, LoginResultBean::class.java)
        val callback = object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) { result = response.body() }
            override fun onFailure(call: Call<Any>, t: Throwable) {}
        }
        @Suppress("UNCHECKED_CAST")
        val call = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(Raw::class.java).gdKey() as Call<Any>
        with(ResponseDispatcher) {
            call.dispatchResponse(callback, Response.success("<html>" as Any), type)
        }
        assertEquals(-1, (result as ApiResult<*>).code)
    }
}
