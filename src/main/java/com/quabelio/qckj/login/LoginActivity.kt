package com.quabelio.qckj.login

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import cn.pelvano.clsz.R
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.common.BaseBindingActivity
import com.common.bean.WeiXinUserBean
import com.common.event.WxPayLoginCallbackBean
import com.common.ext.onClick
import com.common.ext.showToast
import com.common.utils.AgreementRouter
import com.common.utils.AppConfig
import com.common.utils.DeviceHelper
import com.common.utils.HsUtils
import com.common.utils.LogUtils
import com.common.utils.user.UserControl
import com.quabelio.qckj.databinding.ActivityLoginBinding
import com.quabelio.qckj.utils.WxUtils
import com.google.gson.Gson
import com.therouter.TheRouter
import com.therouter.router.Navigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.device.OaidStore
import com.therouter.router.interceptor.NavigationCallback

class LoginActivity : BaseBindingActivity<ActivityLoginBinding, LoginModel>() {

    override fun isEventBusRequired(): Boolean = true

    private var agreed = false

    private var lastBackPressTime = 0L

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun getViewModel(): LoginModel = viewModels<LoginModel>().value

    override fun initViews(savedInstanceState: Bundle?) {
        // Long press opens the phone login route instead of WeChat.
        binding.e.setOnLongClickListener {
            TheRouter.build("/app/login/phone").navigation(this@LoginActivity)
            true
        }
        binding.e.text = "萤火虫"

        binding.b.onClick {
            agreed = !agreed
            binding.b.setImageResource(if (agreed) R.drawable.radio_check_login else R.drawable.radio_uncheck_withdraw)
        }

        // 构造可点击的协议文字
        binding.f.apply {
            val s = SpanUtils.with(this)
            highlightColor = Color.TRANSPARENT
            s.append("我已阅读并同意")
            s.append("《用户协议》").setClickSpan(Color.parseColor("#9CE911"), false) {
                AgreementRouter.openAgreement(this@LoginActivity)
            }
            s.append("和")
            s.append("《隐私协议》").setClickSpan(Color.parseColor("#9CE911"), false) {
                AgreementRouter.openAgreement(this@LoginActivity, useAgreement = false)
            }
            s.create()
        }

        binding.a.onClick {
            checkAgreementAndLogin()
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.loginResult.observe(this) {
            // The token is stored before navigating, so it is already set when the main route
            // opens.
            UserControl.setToken(it.token)
            TheRouter.build("/app/main").navigation(this, object : NavigationCallback() {
                override fun onArrival(navigator: Navigator) {
                    super.onArrival(navigator)
                    finish()
                }
            })
            finish()
        }
    }

    private fun checkAgreementAndLogin() {
        // Nothing is reported or sent to WeChat until the agreement checkbox is ticked.
        if (!agreed) {
            "请先阅读并同意用户协议和隐私政策".showToast()
            return
        }
        HsUtils.reportWxLogin()
        WxUtils.sendAuthRequest(this)
    }


    /**
     * super is not called, so back never closes this screen by itself; only the double-press path
     * leaves.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Exit only when the second press lands within 3000 ms of the first. For example, presses
        // at 10000 and 12500 exit, while a press at 13500 shows the toast again and restarts the
        // window.
        if (currentTime - lastBackPressTime < 3000) {
            ActivityUtils.finishAllActivities()
        } else {
            "再按一次退出程序".showToast()
            lastBackPressTime = currentTime
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLoginCallback(info: WxPayLoginCallbackBean) {
        WxUtils.requestAccessToken(info.code, object : WxUtils.WxLoginListener {
            override fun onResult(userStr: String?) {
                // A null or empty response is only logged; no login request is sent and the user
                // gets no feedback.
                if (userStr.isNullOrEmpty()) {
                    LogUtils.debug("微信登录获取用户信息失败")
                } else {
                    loginWithWeChatUser(userStr)
                }
            }
        })
    }

    /**
     * Text containing "team" yields the piece after the first colon, untrimmed, e.g. "team:AB12:x"
     * gives "AB12". With no colon the whole trimmed text is kept. Text without "team" gives "",
     * and any throw gives "error".
     */
    fun getTeamCode(): String {
        var teamCode: String
        try {
            teamCode = ClipboardUtils.getText().toString().trim()
            // 剪贴板内容含 team 时取冒号后的团队码
            if (teamCode.contains("team")) {
                val strings = teamCode.split(":")
                if (strings.size >= 2) {
                    teamCode = strings[1]
                }
            } else {
                teamCode = ""
            }
        } catch (e: Throwable) {
            teamCode = "error"
        }
        return teamCode
    }

    private fun loginWithWeChatUser(userStr: String) {
        val bean = Gson().fromJson(userStr, WeiXinUserBean::class.java)
        // mobile, sms_code and storage are sent as empty strings; version carries the Android API
        // level, not the app version.
        val params = hashMapOf(
            "brand" to Build.BRAND,
            "brand_model" to Build.MODEL,
            "device_id" to DeviceHelper.getDeviceId(applicationContext),
            "headimgurl" to bean.headimgurl,
            "lat" to AppConfig.getLatitude2(),
            "lng" to AppConfig.getLongitude2(),
            "mobile" to "",
            "model" to Build.MODEL,
            "nickname" to bean.nickname,
            "openid" to bean.openid,
            "sms_code" to "",
            "storage" to "",
            "unionid" to bean.unionid,
            "user_code" to getTeamCode(),
            "version" to Build.VERSION.SDK_INT.toString(),
            "oaid" to OaidStore.getOaid2()
        )
        // The outcome comes back through loginResult, observed in initData.
        mViewModel.getLoginResult(params)
    }
}
