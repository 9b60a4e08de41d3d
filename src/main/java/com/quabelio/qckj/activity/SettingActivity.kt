/*
 * Settings screen that wires each row to an action: clearing cached and internal files, logging
 * out, checking for an update, opening feedback and opening the two agreements. The version label
 * and the version row both read AppConfig.checkApkUpdate, so what the label shows matches what a
 * click does.
 */
package com.quabelio.qckj.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import cn.pelvano.clsz.R
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.CleanUtils
import com.common.BaseBindingActivity
import com.common.ext.onClick
import com.common.ext.showToast
import com.common.utils.AgreementRouter
import com.common.utils.AppConfig
import com.common.utils.user.UserControl
import com.quabelio.qckj.databinding.ActivityMySettingBinding
import com.quabelio.qckj.model.MainViewModel

class SettingActivity : BaseBindingActivity<ActivityMySettingBinding, MainViewModel>() {
    override fun createViewModel(): MainViewModel {
        return viewModels<MainViewModel>().value
    }
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarPaddingTop(binding.toolbarView)

        binding.clearCacheRlv.onClick {
            //清理系统缓存的代码
            CleanUtils.cleanInternalCache()
            CleanUtils.cleanExternalCache()
            CleanUtils.cleanInternalFiles()
            ToastUtils.showShort("清理成功")
        }

        binding.btnLogout.onClick {
            AgreementRouter.routeLogin(this)
            UserControl.clearUser()
        }
        binding.toolbarView.setBackCallback { finish() }

        binding.setVersion.run {
            // With an update pending, the label shows a notice in red; otherwise it shows the
            // server version in black, so a serverApkVersion of 2.1 gives v2.1.
            text = if (AppConfig.checkApkUpdate) {
                "有新版本"
            } else {
                "v${AppConfig.serverApkVersion}"
            }
            setTextColor(if (AppConfig.checkApkUpdate) Color.RED else Color.BLACK)
        }

        binding.llCheckVersion.onClick {
            // Only a pending update starts the view model's version check; otherwise a toast says
            // the app is already up to date.
            if (AppConfig.checkApkUpdate) {
                mViewModel.checkAppVersion()
            } else {
                showToast("已经是最新版")
            }
        }

        binding.clFeedback.onClick {
            startActivity(Intent(this, FeedBackActivity::class.java))
        }

        binding.userAgreementCl.onClick {
            AgreementRouter.openAgreement(this)
        }

        binding.userPrivateAgreementCl.onClick {
            // Makes the same router call as the user agreement row, but passes false for the
            // privacy agreement row.
            AgreementRouter.openAgreement(this, false)
        }
    }
    override fun shouldPadStatusBar(): Boolean =
        false
    override fun getLayoutId(): Int = R.layout.activity_my_setting
}
