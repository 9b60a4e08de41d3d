package ads

import adcallback.SplashAdCallback
import com.common.App
import com.quabelio.qckj.ad.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

/** A splash ad loaded through AdManager shows its view in the container, then ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SplashAdTest {
    @Test
    fun splashShowsThenFinishes() {
        AdTestSupport.startAds()
        val (activity, container) = AdTestSupport.activityWithContainer()
        val events = mutableListOf<String>()

        AdManager.loadSplash(activity, "splash-pos", container, object : SplashAdCallback() {
            override fun onAdShow() {
                events.add("show")
            }

            override fun onAdFinish() {
                events.add("finish")
            }
        })
        AdTestSupport.idle(Duration.ofMillis(100))
        assertEquals(listOf("show"), events)
        assertEquals(1, container.childCount)
        assertEquals("stand-in ad", container.getChildAt(0).contentDescription)

        AdTestSupport.idle(Duration.ofSeconds(3))
        assertEquals(listOf("show", "finish"), events)
        assertTrue(activity.window.decorView.isAttachedToWindow)
    }
}
