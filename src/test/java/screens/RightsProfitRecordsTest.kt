package screens

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.pelvano.clsz.R
import com.common.bean.IncomeDetailsItemBean
import com.quabelio.qckj.MainActivity
import com.quabelio.qckj.activity.IncomeDetailActivity
import com.quabelio.qckj.activity.MyProfitActivity
import com.quabelio.qckj.activity.MyRightsActivity
import com.quabelio.qckj.activity.MyWalletActivity
import com.quabelio.qckj.activity.MyWithdrawActivity
import com.quabelio.qckj.adapter.IncomeDetailsAdapter
import com.quabelio.qckj.fragment.IncomeDetailFragment
import com.quabelio.qckj.fragment.InviteFragment
import com.quabelio.qckj.fragment.MineFragment
import com.quabelio.qckj.fragment.MyProfitFragment
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** From the main screen's invite and mine tabs: rights, wallet and profit, and the records after a withdrawal. */
@RunWith(RobolectricTestRunner::class)
class RightsProfitRecordsTest {
    private val host = AppHost(false)

    /** Runs the app as the host does until [done] or 10 s, then past the 0.8 s click guard. */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            host.run(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        host.run(Duration.ofSeconds(1))
    }

    private inline fun <reified A : Activity> front(): A {
        runUntil { host.front() is A }
        return host.front() as A
    }

    /** The main screen with the tab [tab] selected. */
    private fun mainTab(tab: Int): MainActivity {
        val main = host.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        runUntil { false }
        ((main.binding.mainTabLayout.getChildAt(0) as ViewGroup).getChildAt(tab)).performClick()
        return main
    }

    @Test
    fun rightsShowLevelAndTeamProgress() {
        SignedIn.user()
        val main = mainTab(2)
        (main.supportFragmentManager.fragments.first { it is InviteFragment } as InviteFragment).binding.tvRights.performClick()
        val rights = front<MyRightsActivity>()
        runUntil { rights.binding.pbTeamProgress.max == 5 }
        // level 1 needs 5 invited users; the user has invited one
        assertEquals("V1会员", rights.binding.tvTeamLevel.text.toString())
        assertEquals("V2升级中", rights.binding.tvNextLevel.text.toString())
        assertEquals("/5", rights.binding.tvNeedCount.text.toString())
        assertEquals("1", rights.binding.tvTeamCount.text.toString())
        assertEquals(1, rights.binding.pbTeamProgress.progress)
    }

    @Test
    fun walletShowsEarningsAndProfitListsThemByDay() {
        SignedIn.user()
        val main = mainTab(2)
        (main.supportFragmentManager.fragments.first { it is InviteFragment } as InviteFragment).binding.rlWallet.performClick()
        val wallet = front<MyWalletActivity>()
        assertEquals("12.50", wallet.binding.balanceText.text.toString())
        assertEquals("12", wallet.binding.totalEarnText.text.toString())

        wallet.binding.profitDetail.performClick()
        val profit = front<MyProfitActivity>()
        assertEquals("12", profit.binding.tvMoneyCount.text.toString())
        val pages = profit.supportFragmentManager.fragments.filterIsInstance<MyProfitFragment>()
        val days = pages.first { it.requireArguments().getBoolean("IS_DAY") }.dayAdapter
        runUntil { days.items.isNotEmpty() }
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        assertEquals(listOf(today to "12.50"), days.items.map { it.day to it.total })

        ((profit.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()  // 邀新奖励
        val invites = pages.first { !it.requireArguments().getBoolean("IS_DAY") }
        runUntil { invites.inviteAdapter.items.isNotEmpty() }
        assertEquals(listOf("12.50" to "邀新奖励"), invites.inviteAdapter.items.map { it.amount to it.remark })
        val row = invites.binding.withdrawRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        assertTrue((0 until row.childCount).any { (row.getChildAt(it) as TextView).text == "邀新奖励" })
    }

    @Test
    fun recordsShowAWithdrawalInTheExpenseTab() {
        val user = SignedIn.user()
        user.coins = 5200
        val main = mainTab(3)
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
        mine.binding.withdrawButton.performClick()
        val withdraw = front<MyWithdrawActivity>()
        runUntil { (withdraw.binding.q.adapter?.itemCount ?: 0) > 0 && withdraw.binding.m.visibility == View.VISIBLE }
        // as it opens: the first offered amount (0.1 yuan for 1000 coins) as a subsidy withdrawal (10 %)
        withdraw.binding.f.performClick()
        runUntil { user.withdrawals.isNotEmpty() }
        withdraw.onBackPressedDispatcher.onBackPressed()

        mine.binding.withdrawRecordLayout.performClick()
        val records = front<IncomeDetailActivity>()
        records.findViewById<View>(R.id.expense_rb).performClick()
        val expense = records.supportFragmentManager.fragments.filterIsInstance<IncomeDetailFragment>()
            .first { it.requireArguments().getInt("TAB_POS") == 1 }
        val rows = { (expense.binding.withdrawRecyclerView.adapter as IncomeDetailsAdapter).items }
        runUntil { rows().isNotEmpty() }
        assertEquals(listOf(IncomeDetailsItemBean("微信到账", user.withdrawals[0]["create_at"] as String, "0.1+补贴0.01元", "等待打款")), rows())
        // the total withdrawn, in whole yuan
        assertEquals("0元", expense.binding.withdrawTotalText.text.toString())
    }
}
