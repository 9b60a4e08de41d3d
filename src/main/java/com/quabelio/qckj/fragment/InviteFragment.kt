/*
 * Shows the invite and team dashboard: the user's name and avatar, invite statistics, a list of
 * invited members, team level and team balances. initData registers LiveData observers and starts
 * two flow collections, and only then asks the view model to load its three datasets. The two
 * flows are handled by the nested collector classes, which write straight into the fragment's
 * binding. The view model is scoped to the host activity, so other screens of that activity share
 * its LiveData. initView sets up the member list and the click routes to wallet, rights, profit,
 * promotion and the team web page.
 */
package com.quabelio.qckj.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvano.clsz.R
import com.common.BaseBindingLazyFragment
import com.common.bean.MyInviteBean
import com.common.bean.UserInfoBean
import com.common.ext.onClick
import com.common.utils.AppConfig
import com.common.utils.ImageLoader
import com.common.utils.RouteNavigator
import com.common.utils.user.UserControl
import com.quabelio.qckj.adapter.InviteRelationshipAdapter
import com.quabelio.qckj.api.ServiceCommonFlows
import com.quabelio.qckj.databinding.FragmentMyInviteBinding
import com.quabelio.qckj.model.MainViewModel
import com.quabelio.qckj.utils.AppHelper
import com.quabelio.qckj.utils.ShareInviteHelper
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter
import kotlinx.coroutines.flow.FlowCollector

class InviteFragment :
    BaseBindingLazyFragment<FragmentMyInviteBinding, MainViewModel>() {

    /**
     * Lazily created so that initView attaches the same instance that the relationship observer
     * later fills with submitList.
     */
    private val mAdapter by lazy { InviteRelationshipAdapter() }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        viewModel.memberBenefitsLiveData.observe(viewLifecycleOwner) {
            binding.tvTeamLevel.text = it.teamLevel
        }
        // Each flow is collected in its own block because collect suspends for as long as its flow
        // runs, so a second collect in one block could stay blocked.
        launchAtLeast(Lifecycle.State.RESUMED) {
            ServiceCommonFlows.getUserInfoFlow().collect(UserInfoCollector(this@InviteFragment))
        }
        launchAtLeast(Lifecycle.State.RESUMED) {
            ServiceCommonFlows.getInviteInfoFlow()
                .collect(MyInviteStatsCollector(this@InviteFragment))
        }
        viewModel.relationshipLiveData.observe(viewLifecycleOwner) {
            mAdapter.submitList(it)
        }
        viewModel.teamInfoLiveData.observe(viewLifecycleOwner) {
            // The team section shows only when is_team is exactly 1. A null teamInfo gives 0 and
            // hides it, as does any other value, such as 2.
            binding.llTeam.visibility = if ((it?.is_team ?: 0) == 1) View.VISIBLE else View.GONE
            // When teamInfo or the field is null, the label reads "0" rather than staying empty.
            binding.tvTeamWithdraw.text = it?.widrth ?: "0"
            binding.tvTeamBalance.text = it?.balance ?: "0"
        }
        viewModel.getMemberBenefits()
        viewModel.getRelationshipList()
        viewModel.getTeamInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Push content below the status bar
        binding.statusBarLayout.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.rvRelationship.apply {
            layoutManager = LinearLayoutManager(curActivity)
            adapter = mAdapter
            addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        }
        binding.tvInvite.onClick {
            ShareInviteHelper.showInviteDialog(curActivity)
        }
        binding.rlWallet.onClick {
            TheRouter.build("/my/Wallet").navigation(this)
        }
        binding.tvRights.onClick {
            TheRouter.build("/my/rights").navigation(this)
        }
        binding.rlProfit.onClick {
            RouteNavigator.navigateFragment(this,"/my/profit")
        }
        binding.rlPromotion.onClick {
            RouteNavigator.navigateFragment(this,"/my/promotion")
        }
        binding.rlNoOp.onClick {
            // Click is consumed without any action
        }
        // The page URL is the team base URL plus "/#/?token=" and the cached token. No page opens
        // if the fragment has no activity at that moment.
        binding.tvTeamWeb.onClick {
            activity?.let {
                AppHelper.openWebPage(
                    it, AppConfig.teamUrl +
                            "/#/?token=" + UserControl.getCachedToken()
                )
            }

        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_my_invite

    /**
     * Using the activity as owner returns the instance that other fragments of the same activity
     * also get.
     */
    override fun createViewModel(): MainViewModel =
        ViewModelProvider(curActivity)[MainViewModel::class.java]

    /**
     * Holds the fragment so that every emitted user info updates the nickname and circular avatar
     * in its binding.
     */
    private class UserInfoCollector(private val fragment: InviteFragment) : FlowCollector<UserInfoBean> {
        override suspend fun emit(value: UserInfoBean) {
            updateUserInfo(value)
        }

        private suspend fun updateUserInfo(bean: UserInfoBean) {
            fragment.binding.tvNickname.text = bean.nickname
            ImageLoader.loadCircleAvatar(fragment.binding.userLogoIv, bean.avatars)
        }
    }

    private class MyInviteStatsCollector(
        private val fragment: InviteFragment
    ) : FlowCollector<MyInviteBean.DataDTO?> {
        override suspend fun emit(value: MyInviteBean.DataDTO?) {
            updateStats(value)
        }

        private suspend fun updateStats(dto: MyInviteBean.DataDTO?) {
            // A null emission returns early, which leaves the previous statistics on screen.
            dto ?: return
            fragment.binding.apply {
                tvTotal.text = "${dto.total}"
                tvTodayEarn.text = "${dto.todayEarn}"
                tvTodayAdd.text = "${dto.todayAdd}"
                tvYesterdayAdd.text = "${dto.yesterdayAdd}"
                tvFans.text = "${dto.fans}"

                // Balance and yesterday's earnings get a currency sign, and the latter also a text
                // label. The other counters are shown as their raw values.
                tvBalance.text = "¥${dto.balance}"
                tvYesterdayEarn.text = "昨日收益：¥${dto.yesterdayEarn}"
            }
        }
    }
}
