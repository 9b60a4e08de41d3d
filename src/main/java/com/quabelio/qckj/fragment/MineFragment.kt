/*
 * Builds the profile screen: click handlers on its views lead to navigation, the clipboard,
 * sharing and external-app helpers, and a user card is kept in sync with shared user info.
 * initView only attaches listeners. initData starts collecting ServiceCommonFlows.userInfoFlow,
 * and every emission rewrites the nickname, avatar, IDs, level and balance. The view model is
 * taken from the hosting activity, so this screen shares one MainViewModel instance with other
 * screens of that activity.
 */
package com.quabelio.qckj.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import cn.pelvano.clsz.R
import com.blankj.utilcode.util.ClipboardUtils
import com.common.BaseBindingLazyFragment
import com.common.ext.onClick
import com.common.ext.showToast
import com.common.utils.ImageLoader
import com.common.utils.navigateFragment
import com.common.utils.navigateIncomeDetails
import com.common.utils.navigateWithdraw
import com.common.utils.openCustomerService
import com.common.utils.user.UserControl
import com.quabelio.qckj.api.ServiceCommonFlows
import com.quabelio.qckj.databinding.FragmentMineBinding
import com.quabelio.qckj.model.MainViewModel
import com.quabelio.qckj.utils.AppHelper
import com.quabelio.qckj.utils.NumberFormatter
import com.quabelio.qckj.utils.ShareInviteHelper
import com.gyf.immersionbar.ImmersionBar

class MineFragment : BaseBindingLazyFragment<FragmentMineBinding, MainViewModel>() {
    override fun getLayoutId() = R.layout.fragment_mine
    override fun createViewModel(): MainViewModel {
        // Scoping to curActivity rather than this fragment makes the instance outlive the fragment
        // and be shared across the activity.
        return ViewModelProvider(curActivity)[MainViewModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Top padding equals the status bar height, so the title bar content starts below the
        // status bar instead of under it.
        binding.titleBar.setPadding(0, ImmersionBar.getStatusBarHeight(curActivity), 0, 0)

        binding.userIdText.onClick {
            // Copies the raw ID from UserControl, not the label text, which carries a prefix.
            ClipboardUtils.copyText(UserControl.getId())
            showToast("复制成功")
        }
        binding.settingLayout.onClick {
            navigateFragment("/my/setting")
        }
        binding.incomeLayout.onClick {
            activity?.navigateIncomeDetails()
        }
        binding.serviceIcon.onClick {
            (activity ?: return@onClick).openCustomerService()
        }
        binding.withdrawRecordLayout.onClick {
            // Same destination as the income layout, but opened at tab position 1.
            activity?.navigateIncomeDetails(tabPos = 1)
        }
        binding.withdrawButton.onClick {
            activity?.navigateWithdraw()
        }
        binding.schoolLayout.onClick {
            AppHelper.openSchoolPage(requireActivity())
        }
        binding.inviteIcon.onClick {
            ShareInviteHelper.showInviteDialog(curActivity)
        }
        binding.qqIcon.onClick {
            AppHelper.openQq(requireActivity())
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()

        // Refresh the user card whenever the shared user info changes while resumed
        launchAtLeast(Lifecycle.State.RESUMED) {
            // Each emission overwrites every field below, so the card always reflects the latest
            // user info.
            ServiceCommonFlows.userInfoFlow.collect { userInfoBean ->
                binding.nicknameText.text = userInfoBean.nickname
                ImageLoader.loadCircleAvatar(binding.userIconIv, userInfoBean.avatars)
                binding.userIdText.text = "用户ID:${userInfoBean.id}"
                // The team level gets a V prefix, so team_level 3 shows as "V3".
                binding.vipLevelText.text = "V${userInfoBean.team_level}"
                // A null or empty tjr_id shows the placeholder text instead of an ID.
                binding.inviterIdText.text = if (userInfoBean.tjr_id.isNullOrEmpty()) "师傅ID:无" else "师傅ID:${userInfoBean.tjr_id}"
                // The balance comes from UserControl.getCoins(), not from the emitted bean, and is
                // formatted by NumberFormatter.formatWan.
                binding.balanceText.text = NumberFormatter.formatWan(UserControl.getCoins())
            }
        }
    }
}
