package com.quabelio.qckj.login

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import cn.pelvano.clsz.R
import com.blankj.utilcode.util.ActivityUtils
import com.common.BaseBindingActivity
import com.common.ext.onClick
import com.common.ext.postToast
import com.common.utils.user.UserControl
import com.quabelio.qckj.databinding.ActivityLoginPhoneTestBinding
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback

class LoginPhoneActivity: BaseBindingActivity<ActivityLoginPhoneTestBinding, LoginModel>() {
    override fun isEventBusRequired() = true

    override fun getLayoutId() = R.layout.activity_login_phone_test

    override fun createViewModel(): LoginModel = viewModels<LoginModel>().value

    override fun initView(savedInstanceState: Bundle?) {
        binding.btnLogin.onClick { onLoginClick() }
    }

    override fun initData() {
        super.initData()

        mViewModel.loginResult.observe(this) { data ->
            UserControl.saveToken(data.token ?: "")
            ActivityUtils.finishActivity(LoginActivity::class.java)

            // Close this screen both once navigation has happened and right away
            TheRouter.build("/app/main").navigation(this, object : NavigationCallback() {
                override fun onArrival(navigator: Navigator) {
                    super.onArrival(navigator)

                    finish()
                }
            })
            finish()
        }
    }

    /**
     * Super is not called, so Back never closes this screen on its own.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // A second press within 3000 ms of the last recorded one calls AppUtils.exitApp(); a slower press
        // only shows the toast and restarts the window. Because lastBackPressTime starts at 0, the
        // first press always shows the toast.
        if (System.currentTimeMillis() - lastBackPressTime < 3000) {
            ActivityUtils.finishAllActivities()
        } else {
            postToast("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f")
            lastBackPressTime = System.currentTimeMillis()
        }
    }

    private var lastBackPressTime: Long = 0

    /* 登录点击事件 */
    fun onLoginClick() {
        login()
    }

    private fun login() {
        val map = HashMap<String, String>()
        // A null field is sent as an empty string, and surrounding spaces are trimmed.
        map["mobile"] = binding.phoneEt.text?.toString()?.trim() ?: ""
        map["password"] = binding.codeEt.text?.toString()?.trim() ?: ""

        mViewModel.getLoginPhoneResult(map)
    }
}
