package screens

import android.app.Dialog
import android.content.Intent
import android.widget.TextView
import backend.TestBackend
import cn.pelvano.clsz.R
import com.quabelio.qckj.MainActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The main screen shows the server's announcement, and offers an update only when the server has a newer version. */
@RunWith(RobolectricTestRunner::class)
class MainNoticesTest {
    private val host = AppHost(false)

    private fun shown(id: Int): Dialog? = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<TextView>(id) != null }

    private fun startMain(serverVersion: String, jumpSwitch: String = "0", shows: Int = R.id.hand_iv) {
        SignedIn.user()
        TestBackend.server.appVersion = serverVersion
        TestBackend.server.jumpSwitch = jumpSwitch
        host.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        val end = System.currentTimeMillis() + 10_000
        while (shown(shows) == null && System.currentTimeMillis() < end) {
            host.run(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        host.run(Duration.ofSeconds(1))  // the version answer, asked just before the announcement
    }

    @Test
    fun showsTheAnnouncementAndNoUpdateForTheSameVersion() {
        startMain("1.0")
        val text = shown(R.id.hand_iv)!!.findViewById<TextView>(R.id.tvContent).text.toString()
        assertTrue(text, text.startsWith("欢迎使用"))
        assertEquals(null, shown(R.id.btnUpdate))
    }

    @Test
    fun newerVersionOffersTheUpdateAndDownloadsIt() {
        startMain("1.1")
        val update = shown(R.id.btnUpdate)!!
        assertEquals("1.1", update.findViewById<TextView>(R.id.tv2).text.toString())
        update.findViewById<TextView>(R.id.btnUpdate).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (TestBackend.server.requests.none { it.path == "apk/clsz.apk" } && System.currentTimeMillis() < end) {
            host.run(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(TestBackend.server.requests.any { it.path == "apk/clsz.apk" })
    }

    @Test
    fun jumpSwitchOffersTheFirstOtherAppUnderItsTitle() {
        startMain("1.0", jumpSwitch = "1", shows = R.id.btnDownload)
        assertEquals("萤火虫阅读", shown(R.id.btnDownload)!!.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(null, shown(R.id.hand_iv))
    }
}
