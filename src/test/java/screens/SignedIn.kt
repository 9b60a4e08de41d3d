package screens

import adconfig.AdPlatformConfig
import android.app.Activity
import android.os.Looper
import appinit.AppInitializer
import backend.BackendServer
import backend.TestBackend
import com.common.utils.user.UserControl
import com.quabelio.qckj.api.ServiceRepository
import com.zaldadex.service.ServiceGenerator
import com.zaldadex.service.bean.parseBody
import kotlinx.coroutines.runBlocking
import network.RequestInterceptor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts what MyApplication starts for these screens (libraries, route table, network layer with the
 * token header, pointed at the backend stand-in) and signs a shipped user in through api/login.
 */
object SignedIn {
    private var interceptorAdded = false

    fun user(mobile: String = "13800000001", password: String = "123456"): BackendServer.User {
        val app = RuntimeEnvironment.getApplication()
        AppInitializer.init(app)
        val server = TestBackend.network(app)
        if (!interceptorAdded) {
            interceptorAdded = true
            ServiceGenerator.init(app, object : AdPlatformConfig {
                override fun handle(activity: Activity) {}
                override fun getBaseUrl(): String = server.baseUrl()
                override fun onEcpmTooLow() {}
                override fun isEnabled(): Boolean = false
            }).addInterceptor2(RequestInterceptor())
        }
        val login = runBlocking {
            ServiceRepository.login(mapOf("mobile" to mobile, "password" to password)).parseBody()
        }!!
        UserControl.saveToken(login.token!!)
        UserControl.saveUserInfo(runBlocking { ServiceRepository.getUserInfo() })
        return server.userByMobile(mobile)
    }

    /** Lets a new screen settle: its first requests answer and the 0.8 s click guard opens. */
    fun settle() {
        repeat(15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** Runs the main looper while the network threads answer, until [done] or 10 s. */
    fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
