package screens

import android.content.Intent
import android.widget.TextView
import cn.pelvano.clsz.R
import com.quabelio.qckj.activity.MyWithdrawActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The withdraw screen (/withdraw/my): a coin withdrawal of the first offered amount (1000 coins for 0.1 yuan), the Alipay account. */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = AppHost(false)

    private fun openWithdraw(): MyWithdrawActivity {
        val intent = Intent(app, MyWithdrawActivity::class.java).putExtra("withdraw_type", "1")
        val activity = host.launch(intent) as MyWithdrawActivity
        SignedIn.runUntil { (activity.binding.q.adapter?.itemCount ?: 0) > 0 }
        SignedIn.settle()
        return activity
    }

    private fun withdrawFirstOption(coins: Int): Pair<MyWithdrawActivity, backend.BackendServer.User> {
        val user = SignedIn.user()
        user.coins = coins
        val activity = openWithdraw()
        // the plain coin balance, not the subsidy one
        activity.binding.p.isChecked = true
        activity.binding.o.isChecked = false
        activity.binding.q.getChildAt(0).performClick()
        activity.binding.f.performClick()
        return activity to user
    }

    @Test
    fun withdrawalLowersCoinsAddsRecordAndShowsSuccess() {
        val (activity, user) = withdrawFirstOption(5200)
        SignedIn.runUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.to_wait_price) != null }
        assertEquals(4200, user.coins)
        assertEquals("0.1", user.withdrawals[0]["amount"])
        assertEquals("1", user.withdrawals[0]["win_type"])
        assertEquals("¥0.1", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.to_wait_price).text.toString())
        // leaving the screen takes the popup away before its 4 s countdown ends
        activity.finish()
        host.run(Duration.ofSeconds(5))
    }

    @Test
    fun tooLargeAmountShowsServerMessage() {
        val (_, user) = withdrawFirstOption(500)
        SignedIn.runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("金币余额不足", ShadowToast.getTextOfLatestToast())
        assertEquals(500, user.coins)
    }

    @Test
    fun alipayAccountIsSavedAndShownAgain() {
        val user = SignedIn.user()
        val first = openWithdraw()
        first.binding.b.performClick()
        first.binding.i.setText("pay@example.com")
        first.binding.j.setText("张三")
        first.binding.g.performClick()
        SignedIn.runUntil { ShadowToast.getTextOfLatestToast() == "支付宝账户保存成功" }
        assertEquals("pay@example.com", user.aliAccount)

        SignedIn.settle()
        val again = openWithdraw()
        assertEquals("pay@example.com", again.binding.i.text.toString())
        assertEquals("张三", again.binding.j.text.toString())
    }
}
