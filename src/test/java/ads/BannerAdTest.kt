package ads

import b6.AdCallback
import com.common.App
import com.quabelio.qckj.ad.BannerAd2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

/** A banner loaded through BannerAd2 fills its container with the ad's view and reports the show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class BannerAdTest {
    @Test
    fun bannerFillsContainer() {
        AdTestSupport.startAds()
        val (activity, container) = AdTestSupport.activityWithContainer()
        val events = mutableListOf<String>()

        BannerAd2.loadBannerAd(activity, "banner-pos", container, object : AdCallback() {
            override fun onShow() {
                events.add("show")
            }
        })
        AdTestSupport.idle(Duration.ofMillis(200))

        assertEquals(1, container.childCount)
        assertEquals("stand-in ad", container.getChildAt(0).contentDescription)
        assertEquals(listOf("show"), events)
    }
}
