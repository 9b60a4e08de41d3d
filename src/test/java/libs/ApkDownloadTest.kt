package libs

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.Utils
import com.sun.net.httpserver.HttpServer
import download.DownloadListener
import java.io.File
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An update APK is downloaded from a local server with progress, then handed to the installer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApkDownloadTest {
    private val apk = ByteArray(300_000) { (it % 251).toByte() }
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/app.apk") { exchange ->
            exchange.sendResponseHeaders(200, apk.size.toLong())
            exchange.responseBody.use { it.write(apk) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun downloadsWithProgressThenInstalls() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val received = mutableListOf<Int>()
        var finished: File? = null
        val listener = object : DownloadListener {
            override fun downloading(max: Int, progress: Int) {
                received.add(progress)
            }

            override fun done(apk: File) {
                super.done(apk)
                finished = apk
            }
        }
        DownloadManager.Builder(activity)
            .apkUrl("http://127.0.0.1:${server.address.port}/app.apk")
            .apkName("update.apk")
            .onDownloadListener(listener)
            .build()
            .download()

        val deadline = System.currentTimeMillis() + 20_000
        while (finished == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val file = finished
        assertNotNull(file)
        assertArrayEquals(apk, file!!.readBytes())
        assertTrue(received.size > 1)
        assertEquals(apk.size, received.last())
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }
}
