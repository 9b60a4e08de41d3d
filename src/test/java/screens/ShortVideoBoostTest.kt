package screens

import android.content.Intent
import com.common.utils.AppConfig
import com.quabelio.qckj.MainActivity
import com.quabelio.qckj.activity.ShortVideoActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The short-video screen's boost plays a rewarded video, whose reward the server counts for the wheel. */
@RunWith(RobolectricTestRunner::class)
class ShortVideoBoostTest {
    @Test
    fun boostPlaysRewardedVideoThatTheServerCounts() {
        val user = SignedIn.user()
        AppConfig.isAgreement = true
        val host = AppHost(false)
        // the splash starts the ad SDK and loads the ad configuration
        host.start()
        SignedIn.runUntil(host) { host.front() is MainActivity }
        val video = host.launch(Intent(RuntimeEnvironment.getApplication(), ShortVideoActivity::class.java))
            as ShortVideoActivity
        SignedIn.settle()
        val views = user.adViews

        video.binding.btnIncrease.performClick()
        SignedIn.runUntil(host) { user.adViews > views }

        assertEquals(views + 1, user.adViews)
    }
}
