package screens

import android.content.Intent
import android.view.ViewGroup
import backend.TestBackend
import com.common.utils.user.UserControl
import com.quabelio.qckj.MainActivity
import com.quabelio.qckj.fragment.TaskManagerFragment
import com.quabelio.qckj.login.LoginPhoneActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration

/** After a phone sign-in against the backend stand-in, the main screen comes up with its four tabs. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    /** Signs in by phone as a user would and runs the app until the main screen is in front. */
    private fun signInToMain(host: AppHost): MainActivity {
        TestBackend.server
        UserControl.saveToken("")
        val app = RuntimeEnvironment.getApplication()
        val login = host.launch(Intent(app, LoginPhoneActivity::class.java)) as LoginPhoneActivity
        login.binding.phoneEt.setText("13800000001")
        login.binding.codeEt.setText("123456")
        login.binding.btnLogin.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (host.front() !is MainActivity && System.currentTimeMillis() < end) {
            host.run(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return host.front() as MainActivity
    }

    @Test
    fun signInOpensMainWithFourTabs() {
        val main = signInToMain(AppHost(false))
        assertEquals(4, main.binding.mainTabLayout.tabCount)
        // the tab views sit in the tab layout's first child, as the user taps them
        ((main.binding.mainTabLayout.getChildAt(0) as ViewGroup).getChildAt(2)).performClick()
        assertEquals(2, main.binding.mainViewPager.currentItem)
    }

    @Test
    fun wheelStartAsksTheServerForTheNextTask() {
        val host = AppHost(false)
        val main = signInToMain(host)
        host.run(Duration.ofSeconds(1))
        val wheel = main.supportFragmentManager.fragments.first { it is TaskManagerFragment } as TaskManagerFragment
        wheel.binding.tvStart.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (TestBackend.server.requests.none { it.path.endsWith("api/wheel/next_task") } &&
            System.currentTimeMillis() < end) {
            host.run(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(TestBackend.server.requests.any { it.path.endsWith("api/wheel/next_task") })
    }
}
