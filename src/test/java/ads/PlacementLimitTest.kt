package ads

import adconfig.AdPlacementHelper
import b6.InterstitialAdCallback
import com.common.App
import com.common.bean.AdFilterConfigBean
import com.common.bean.PlaceIdConstants
import com.common.bean.PlaceType
import com.quabelio.qckj.ad.InterstitialAd2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The placement helper picks each type's id from the server config and counts requests: past its limit a type
 * has no id, and the interstitial asked for then ends in the SDK's error callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PlacementLimitTest {
    @Test
    fun perTypeChoiceAndRequestLimit() {
        AdTestSupport.startAds()
        val (activity, _) = AdTestSupport.activityWithContainer()
        AdPlacementHelper.updateConfig(listOf(
            AdFilterConfigBean(0, "INTERSTITIAL", mutableListOf(
                AdFilterConfigBean.PlaceIdData("inter-a", maxRequestTimes = 1),
                AdFilterConfigBean.PlaceIdData("inter-b", maxRequestTimes = 1))),
        ))
        assertEquals(PlaceIdConstants.PLACE_ID_BANNER_NORMAL, AdPlacementHelper.getPlaceId(PlaceType.BANNER))

        val shown = mutableListOf<String>()
        val errors = mutableListOf<String?>()
        val callback = object : InterstitialAdCallback() {
            override fun onShow() {
                shown.add("show")
            }

            override fun onError(code: Int?, msg: String?) {
                errors.add(msg)
            }
        }
        InterstitialAd2.loadInterstitial(activity, callback)
        InterstitialAd2.loadInterstitial(activity, callback)
        AdTestSupport.idle(Duration.ofSeconds(3))
        assertEquals(listOf("show", "show"), shown)

        InterstitialAd2.loadInterstitial(activity, callback)
        AdTestSupport.idle(Duration.ofMillis(100))
        assertEquals(listOf("code id is empty"), errors)
    }
}
