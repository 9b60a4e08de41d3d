package screens

import android.content.Intent
import com.common.utils.user.UserControl
import com.quabelio.qckj.activity.SettingActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Logging out on the settings screen clears the token and opens the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class SettingLogoutTest {
    @Test
    fun logoutClearsTokenAndOpensLogin() {
        SignedIn.user()
        val app = RuntimeEnvironment.getApplication()
        val activity = AppHost(false).launch(Intent(app, SettingActivity::class.java)) as SettingActivity
        SignedIn.settle()

        activity.binding.btnLogout.performClick()
        SignedIn.runUntil { shadowOf(app).peekNextStartedActivity() != null }

        assertEquals("com.quabelio.qckj.login.LoginActivity",
            shadowOf(app).peekNextStartedActivity()?.component?.className)
        assertEquals("", UserControl.getCachedToken())
        assertFalse(UserControl.isLoggedIn())
    }
}
