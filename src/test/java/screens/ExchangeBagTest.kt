package screens

import android.content.Intent
import com.quabelio.qckj.activity.ExchangeBagActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The lucky-bag exchange takes coins in multiples of 1000 only. */
@RunWith(RobolectricTestRunner::class)
class ExchangeBagTest {
    @Test
    fun refusesOddAmountAndExchangesMultipleOf1000() {
        val user = SignedIn.user()
        user.coins = 5200
        user.bagCoins = 0
        val app = RuntimeEnvironment.getApplication()
        val activity = AppHost(false).launch(Intent(app, ExchangeBagActivity::class.java)) as ExchangeBagActivity
        SignedIn.settle()

        activity.binding.c.setText("1500")
        activity.binding.b.performClick()
        SignedIn.runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请输入 1000 的整数倍", ShadowToast.getTextOfLatestToast())
        assertEquals(5200, user.coins)

        // the button takes a second tap 0.8 s after the first
        SignedIn.settle()
        activity.binding.c.setText("2000")
        activity.binding.b.performClick()
        SignedIn.runUntil { ShadowToast.getTextOfLatestToast() == "兑换成功" }
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast())
        assertEquals(3200, user.coins)
        assertEquals(2000, user.bagCoins)
    }
}
