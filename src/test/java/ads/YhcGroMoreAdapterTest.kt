package ads

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.common.App
import com.quabelio.qckj.yhc.activity.VideoPlayActivity
import com.quabelio.qckj.yhcadapter.groMoreAdapter.YhcGroMoreRewardVideoLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import yhcserver.YhcAdServer
import java.time.Duration

/**
 * GroMore's part in a custom network, played by hand: it creates the YHC reward adapter named in its config, loads
 * the network's slot, asks whether it is ready and shows it, which opens the YHC video page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class YhcGroMoreAdapterTest {
    private val server = YhcAdServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun customRewardAdapterLoadsAndShows() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        val adapter = Class.forName("com.quabelio.qckj.yhcadapter.groMoreAdapter.YhcGroMoreRewardVideoLoader")
            .getDeclaredConstructor().newInstance() as YhcGroMoreRewardVideoLoader

        adapter.load(app, AdSlot.Builder().setCodeId("gromore-reward").build(), MediationCustomServiceConfig("yhc-reward", 0))
        var tries = 0
        while ("loadSuccess" !in adapter.events && tries++ < 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(listOf("loadSuccess"), adapter.events)
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_READY, adapter.isReadyCondition())

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()
        adapter.showAd(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getStringExtra("ad")!!.contains("yhc-reward"))
    }
}
