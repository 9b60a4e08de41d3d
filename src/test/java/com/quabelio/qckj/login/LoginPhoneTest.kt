package com.quabelio.qckj.login

import android.content.Intent
import android.os.Looper
import backend.TestBackend
import com.common.utils.user.UserControl
import com.quabelio.qckj.api.ServiceRepository
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Phone sign-in (/app/login/phone) against the backend stand-in, with the app as the manifest names it. */
@RunWith(RobolectricTestRunner::class)
class LoginPhoneTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the phone sign-in screen and signs in with the given mobile and password. */
    private fun signIn(mobile: String, password: String): LoginPhoneActivity {
        TestBackend.server
        UserControl.saveToken("")
        val activity = AppHost(false).launch(Intent(app, LoginPhoneActivity::class.java)) as LoginPhoneActivity
        activity.binding.phoneEt.setText(mobile)
        activity.binding.codeEt.setText(password)
        activity.binding.btnLogin.performClick()
        return activity
    }

    /** Runs the main looper while the network threads answer, until [done] or 10 s. */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun started(): Intent? = shadowOf(app).peekNextStartedActivity()

    @Test
    fun rightPasswordSavesTokenAndOpensMain() {
        val activity = signIn("13800000001", "123456")
        runUntil { started() != null }
        assertEquals("com.quabelio.qckj.MainActivity", started()?.component?.className)
        assertEquals(TestBackend.server.userByMobile("13800000001").id,
            TestBackend.server.userByToken(UserControl.getCachedToken())?.id)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongPasswordShowsServerMessageAndStays() {
        val activity = signIn("13800000001", "bad")
        runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("登录失败:密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(started())
        assertFalse(activity.isFinishing)
        assertEquals("", UserControl.getCachedToken())
    }

    @Test
    fun laterCallsCarryTheSavedToken() {
        signIn("13800000002", "654321")
        runUntil { started() != null }
        val user = runBlocking { ServiceRepository.getUserInfo() }
        assertEquals("小萤", user?.nickname)
        assertEquals(UserControl.getCachedToken(), TestBackend.server.requests.last().token)
    }
}
