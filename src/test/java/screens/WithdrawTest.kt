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

/** A coin withdrawal of the first offered amount (1000 coins for 0.1 yuan) on /withdraw/my. */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun withdrawFirstOption(coins: Int): Pair<MyWithdrawActivity, backend.BackendServer.User> {
        val user = SignedIn.user()
        user.coins = coins
        val intent = Intent(app, MyWithdrawActivity::class.java).putExtra("withdraw_type", "1")
        val activity = AppHost(false).launch(intent) as MyWithdrawActivity
        SignedIn.runUntil { (activity.binding.q.adapter?.itemCount ?: 0) > 0 }
        SignedIn.settle()
        // the plain coin balance, not the subsidy one
        activity.binding.p.isChecked = true
        activity.binding.o.isChecked = false
        activity.binding.f.performClick()
        return activity to user
    }

    @Test
    fun withdrawalLowersCoinsAddsRecordAndShowsSuccess() {
        val (_, user) = withdrawFirstOption(5200)
        SignedIn.runUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.to_wait_price) != null }
        assertEquals(4200, user.coins)
        assertEquals("0.1", user.withdrawals[0]["amount"])
        assertEquals("1", user.withdrawals[0]["win_type"])
        assertEquals("¥0.1", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.to_wait_price).text.toString())
    }

    @Test
    fun tooLargeAmountShowsServerMessage() {
        val (_, user) = withdrawFirstOption(500)
        SignedIn.runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("金币余额不足", ShadowToast.getTextOfLatestToast())
        assertEquals(500, user.coins)
    }
}
