package screens

import android.os.Looper
import backend.BackendServer
import backend.TestBackend
import com.common.utils.user.UserControl
import com.quabelio.qckj.api.ServiceRepository
import com.zaldadex.service.bean.parseBody
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Signs a shipped user in through api/login, on the network layer MyApplication sets up, pointed at the backend
 * stand-in by the app's setting.
 */
object SignedIn {
    fun user(mobile: String = "13800000001", password: String = "123456"): BackendServer.User {
        val server = TestBackend.server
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

    /**
     * Runs the main looper while the network threads answer, until [done] or 10 s; with a [host], the host runs it
     * and launches what the app starts.
     */
    fun runUntil(host: AppHost? = null, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            if (host != null) host.run(Duration.ofMillis(100)) else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
