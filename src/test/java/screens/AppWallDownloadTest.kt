package screens

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.pelvano.clsz.R
import com.quabelio.qckj.MainActivity
import com.quabelio.qckj.activity.DownloadAppActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A listed app's download button on the app wall downloads its APK and hands it to the installer. */
@RunWith(RobolectricTestRunner::class)
class AppWallDownloadTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun downloadReachesTheInstallStep() {
        SignedIn.user()
        val host = AppHost(false)
        val main = host.launch(Intent(app, MainActivity::class.java)) as MainActivity
        ((main.binding.mainTabLayout.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        var firstApp: View? = null
        SignedIn.runUntil(host) {
            firstApp = main.findViewById<RecyclerView>(R.id.rvAppHeadList)?.getChildAt(0)
            firstApp != null
        }
        SignedIn.settle()
        firstApp!!.findViewById<View>(R.id.btn_start).performClick()
        val download = host.launch(shadowOf(app).nextStartedActivity) as DownloadAppActivity
        assertTrue(download.binding.e.text.contains("com.example.reader"))

        var install: Intent? = null
        SignedIn.runUntil {
            install = shadowOf(app).nextStartedActivity ?: install
            install?.action == Intent.ACTION_VIEW
        }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("cn.pelvano.clsz.utilcode.fileprovider", install!!.data!!.authority)
        assertEquals("APK apk/com.example.reader.apk",
            File(app.externalCacheDir, "apks/com_example_reader.apk").readText())
    }
}
