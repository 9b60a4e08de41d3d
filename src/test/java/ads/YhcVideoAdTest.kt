package ads

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.common.App
import com.quabelio.qckj.yhc.activity.VideoPlayActivity
import com.quabelio.qckj.yhc.bean.YhcAd
import listener.AdListener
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import tallavex.YhcVideoLoader
import yhcserver.YhcAdServer
import java.time.Duration

/**
 * A YHC rewarded video from the YHC ad server opens VideoPlayActivity, which plays it and reports the show, the
 * video start and the reward check to the server and the show and reward to the listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class YhcVideoAdTest {
    private val server = YhcAdServer.start()

    @After
    fun stop() = server.stop()

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(what, condition())
    }

    @Test
    fun videoAdOpensPlayerAndReportsEvents() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        val loader = YhcVideoLoader()
        var loaded: YhcAd? = null
        loader.loadAd(app, "yhc-video-pos") { loaded = it }
        waitFor("ad loaded") { loaded != null }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(loaded!!.seatbid[0].video.url), ShadowMediaPlayer.MediaInfo(15000, 0))

        val events = mutableListOf<String>()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()
        loader.show(host, object : AdListener {
            override fun onAdShow(ad: YhcAd?) {
                events.add("show")
            }

            override fun onAdClick(ad: YhcAd?) {
                events.add("click")
            }

            override fun onAdClose() {
                events.add("close")
            }

            override fun onRewardVerify(rewardVerify: Boolean) {
                events.add("reward:$rewardVerify")
            }
        })
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, intent.component!!.className)

        Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup()
        waitFor("reward reported") { "reward:true" in events }

        assertEquals(listOf("show", "reward:true"), events)
        val tracked = server.events()
        assertTrue(tracked.toString(), tracked.containsAll(listOf("show", "video_start", "reward_check")))
    }
}
