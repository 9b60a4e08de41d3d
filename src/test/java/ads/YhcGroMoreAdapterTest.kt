package ads

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import b6.AdCallback
import b6.InterstitialAdCallback
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.CustomNetwork
import com.common.App
import com.common.bean.PlaceIdConstants
import com.quabelio.qckj.ad.BannerAd2
import com.quabelio.qckj.ad.InterstitialAd2
import com.quabelio.qckj.yhc.view.TopImageBottomTextView
import com.quabelio.qckj.yhc.view.YhcInterstitialDialog
import com.quabelio.qckj.yhcadapter.groMoreAdapter.YhcGroMoreCustomInit
import com.quabelio.qckj.yhcadapter.groMoreAdapter.YhcGroMoreInterstitialAdLoader
import com.quabelio.qckj.yhcadapter.groMoreAdapter.YhcGroMoreNativeAdLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import yhcserver.YhcAdServer
import java.time.Duration

/**
 * With GroMore's setting naming a YHC adapter for a code id, the app's loader of that ad type shows YHC's ad: the
 * bid comes from the YHC server for the network's slot, the show is tracked there and reaches the app's callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class YhcGroMoreAdapterTest {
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

    /** GroMore's settings: YHC is the custom network, and the adapter serves the code id with the YHC slot. */
    private fun useYhc(codeId: String, adapter: Class<*>, slot: String) {
        System.setProperty(CustomNetwork.INIT, YhcGroMoreCustomInit::class.java.name + ",yhc-app")
        System.setProperty(CustomNetwork.SLOT + codeId, adapter.name + "," + slot)
        AdTestSupport.startAds()
    }

    @Test
    fun interstitialConfiguredForYhcShowsYhcAd() {
        useYhc(PlaceIdConstants.PLACE_ID_INTERSTITIAL_NORMAL, YhcGroMoreInterstitialAdLoader::class.java, "yhc-interstitial")
        val (activity, _) = AdTestSupport.activityWithContainer()
        val events = mutableListOf<String>()

        InterstitialAd2.loadInterstitial(activity, object : InterstitialAdCallback() {
            override fun onLoaded() {
                events.add("loaded")
            }

            override fun onShow() {
                events.add("show")
            }

            override fun onClose() {
                events.add("close")
            }
        })
        waitFor("shown") { "show" in events }

        val bid = server.requests().single()
        assertEquals("yhc-interstitial", bid["pos_id"].asString)
        assertEquals("yhc-app", bid["app_id"].asString)
        waitFor("show tracked") { "show" in server.events() }
        val dialog = ShadowDialog.getLatestDialog() as YhcInterstitialDialog
        assertTrue(dialog.isShowing)
        dialog.binding.ivClose.performClick()
        AdTestSupport.idle(Duration.ofMillis(100))
        assertEquals(listOf("loaded", "show", "close"), events)
    }

    @Test
    fun nativeConfiguredForYhcShowsYhcAd() {
        useYhc(PlaceIdConstants.PLACE_ID_NATIVE_NORMAL, YhcGroMoreNativeAdLoader::class.java, "yhc-native")
        val (activity, container) = AdTestSupport.activityWithContainer()
        val events = mutableListOf<String>()

        BannerAd2().loadOnUiThread(activity, PlaceIdConstants.PLACE_ID_NATIVE_NORMAL, container, 720, -1,
            object : AdCallback() {
                override fun onShow() {
                    events.add("show")
                }
            })
        waitFor("shown") { "show" in events }

        assertEquals("yhc-native", server.requests().single()["pos_id"].asString)
        waitFor("show tracked") { "show" in server.events() }
        // The container holds the adapter's template view, which holds YHC's ad view.
        val adView = (container.getChildAt(0) as ViewGroup).getChildAt(0) as TopImageBottomTextView
        assertEquals("YHC ad 1", adView.binding.tvTitle.text.toString())
        waitFor("image shown") { (adView.binding.ivAd.drawable as? BitmapDrawable)?.bitmap?.width == 64 }
        val now = SystemClock.uptimeMillis()
        adView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        adView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        waitFor("click tracked") { "click" in server.events() }
    }

}
