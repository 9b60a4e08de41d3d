/*
 * Runs a withdrawal screen that caps typed amounts at the stored user balance, switches between a
 * WeChat and an Alipay payout choice, and sends withdraw and binding requests through
 * MainViewModel or ServiceCommonFlows. Clicks set up in setupClickListeners start the requests.
 * Results come back through LiveData observers registered in initData, which show toasts and call
 * fetchUserInfo. WeChat authorization data arrives as EventBus events handled on the main thread.
 * The pulse animation started in initView is kept in pulseAnimator and cancelled in onDestroy.
 */
package com.quabelio.qckj.activity

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import cn.pelvano.clsz.R
import com.alibaba.fastjson.JSON
import com.common.BaseBindingActivity
import com.common.bean.WeiXinUserBean
import com.common.bean.WxLoginParams
import com.common.bean.WxMiniProgressInfoBean
import com.common.event.WxLoginCallbackBean
import com.common.event.WxPayLoginCallbackBean
import com.common.ext.setClickAction
import com.common.ext.showToast
import com.common.utils.LogUtils
import com.common.utils.RouteNavigator
import com.common.utils.ScaleAnimUtils
import com.common.utils.user.UserControl
import com.quabelio.qckj.ad.InterstitialAd2
import com.quabelio.qckj.api.ServiceCommonFlows
import com.quabelio.qckj.databinding.ActivityStWithdrawBinding
import com.quabelio.qckj.model.MainViewModel
import com.quabelio.qckj.utils.LoadingDialogHelper
import com.quabelio.qckj.utils.WxUtils
import com.google.gson.Gson
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StWithdrawActivity :
    BaseBindingActivity<ActivityStWithdrawBinding, MainViewModel>() {

    /**
     * The filter logic needs no activity instance and reads the balance from UserControl again on
     * every edit, so it follows balance changes without being rebuilt.
     */
    companion object {
        // 提现金额输入过滤器
        fun filterWithdrawAmount(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // A missing user or balance counts as 0.0, so then only amounts equal to zero pass the
            // check below.
            val currentBalance = UserControl.getUserInfo()?.balance?.toDouble() ?: 0.0
            val currentText = dest.toString()
            // Builds the text the field would hold after the edit by putting source[start, end) in
            // place of dest[dstart, dend); for example, dest "12" with dstart = dend = 2 and
            // source "5" gives "125", and a deletion gives a shorter string.
            val newText = StringBuilder(currentText)
                .replace(dstart, dend, source.subSequence(start, end).toString())
                .toString()

            // Blank results, such as deleting every character, are accepted so the field can be
            // emptied.
            if (newText.isBlank()) return null

            return try {
                // Under the InputFilter contract, "" drops the typed characters and null keeps
                // them; with balance 100, typing "1" after "10" gives 101 and is dropped, while
                // "100" passes because equality is allowed.
                if (newText.toDouble() > currentBalance) {
                    "" // 超过余额则阻止输入
                } else {
                    null // 合法输入
                }
            } catch (e: NumberFormatException) {
                "" // 非法数字阻止输入
            }
        }
    }

    override fun isEventBusRequired(): Boolean = true

    override fun createViewModel(): MainViewModel = viewModels<MainViewModel>().value

    // 提现金额输入过滤器
    private val amountFilter = InputFilter { source, start, end, dest, dstart, dend ->
        filterWithdrawAmount(source, start, end, dest, dstart, dend)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_st_withdraw
    }

    override fun isFullScreen(): Boolean = false

    /**
     * 切换支付方式
     * @param isWx 当前是否选中微信支付
     */
    // 切换支付方式
    private fun switchPayMethod(isWx: Boolean) {
        // 未绑定微信且选中微信时显示绑定按钮
        binding.c.visibility =
            if (UserControl.getBoundWechatId().isNullOrBlank() && isWx) View.VISIBLE else View.GONE

        // 更新选中切换
        binding.i.isSelected = isWx
        // The two options are kept mutually exclusive; the withdraw click later reads i.isSelected
        // to tell the view model whether WeChat was chosen.
        binding.a.isSelected = !isWx

        // 更新支付宝配置视图
        binding.n.visibility = if (isWx) View.GONE else View.VISIBLE
    }

    // 设置点击事件监听
    private fun setupClickListeners() {
        // 返回按钮
        setClickAction(binding.b) {
            finish()
        }

        // 帮助按钮
        setClickAction(binding.e) {
            RouteNavigator.openCustomerService(this)
        }

        // 全部余额按钮
        setClickAction(binding.f) {
            // setText runs the InputFilter too, and the full balance passes because only amounts
            // above it are blocked.
            binding.l.setText(UserControl.getUserInfo()?.balance ?: "0")
        }

        // 提现记录按钮
        setClickAction(binding.g) {
            RouteNavigator.navigateTo(this, "/withdraw/record")
        }

        // 微信支付选项
        switchPayMethod(true) // 默认选中微信
        setClickAction(binding.i) {
            switchPayMethod(true)
        }

        // 支付宝支付选项
        setClickAction(binding.a) {
            switchPayMethod(false)
            onWithdrawStateChanged()
        }

        // 立即绑定按钮
        setClickAction(binding.c) {
            // Any other pay_method, including a missing user, requests the config that the
            // oauthConfigLiveData observer in initData turns into a mini-program launch.
            if (UserControl.getUserInfo()?.pay_method == 1) {
                WxUtils.sendAuthRequest(this)
            } else {
                viewModel.getOauthConfig()
            }
        }

        // 立即绑定按钮
        setClickAction(binding.h) {
            val account = binding.j.text.toString()
            val realName = binding.k.text.toString()
            if (account.isNotBlank() && realName.isNotBlank()) {
                // Only non-blank values are posted, and they are sent as typed, without trimming.
                ServiceCommonFlows.postAlipayUserInfo(account, realName)
            } else {
                showToast("请输入支付宝账号和姓名")
            }
        }

        // 提现按钮
        setClickAction(binding.m) {
            if(binding.l.text.isBlank()){
                showToast("请输入提现金额")
                return@setClickAction
            }
            val amount = binding.l.text.toString().toDouble()
            val balance = UserControl.getUserInfo()?.balance?.toDouble() ?: 0.0

            when {
                // balance <= 0 rejects even a zero amount when there is no balance; for example,
                // balance 50 and amount 60 shows the insufficient-balance toast.
                amount > balance || balance <= 0 -> {
                    showToast("余额不足")
                }
                else -> {
                    // The dialog opened here is dismissed in the stGoWithdrawLiveData observer
                    // when the view model posts a result.
                    LoadingDialogHelper.showLoading()
                    // amount.toString() reformats the double, so a typed "10" is sent as "10.0".
                    viewModel.goStWithdraw(amount.toString(),binding.i.isSelected)
                    InterstitialAd2.loadInterstitialSilently(this)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    private fun refreshAccountInfo() {
        // Runs at start and on each user info emission, reading UserControl each time rather than
        // the emitted value.
        binding.t.text = UserControl.getUserInfo()?.balance ?: "0"
        // With neither WeChat id set the account counts as unbound and shows the bind button c.
        if (UserControl.getBoundWechatId().isNullOrBlank()){
            binding.c.visibility = View.VISIBLE
            binding.w.visibility = View.GONE
        }else{
            binding.w.visibility = View.VISIBLE
            binding.c.visibility = View.GONE
            binding.w.text = "提现微信账号:${UserControl.getNickname()}"
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarPaddingTop(binding.root)

        // 设置输入过滤器
        binding.l.filters = arrayOf(amountFilter)

        // Prefills the Alipay fields from stored info, with missing fields becoming empty strings.
        UserControl.getAlipayUserInfo()?.let {
            binding.j.setText(it.account ?: "")
            binding.k.setText(it.ali_name ?: "")
        }

        refreshAccountInfo()

        // Runs after refreshAccountInfo, and its switchPayMethod(true) call sets c's visibility
        // again for the WeChat choice.
        setupClickListeners()

        // 启动按钮动画
        pulseAnimator = ScaleAnimUtils.startPulse(binding.d)
    }

    override fun initData() {
        super.initData()
        viewModel.oauthConfigLiveData.observe(this, Observer { result: WxMiniProgressInfoBean ->
            LogUtils.error("oauthConfigResult: $result")
            // Launches only on code 1 when data is absent or is_used is not 1; the path and query
            // are joined with "?".
            if (result.code == 1 && (result.data == null || result.data?.is_used != 1)) {
                val id = result.data?.gh_id ?: ""
                val path = result.data?.path
                val login =
                    WxLoginParams(id, path + "?" + result.data?.query, 2)
                WxUtils.launchMiniProgram(this, login)
            }
        })
        // Each emission reruns refreshAccountInfo while the activity is at least CREATED.
        launchAtLeast(Lifecycle.State.CREATED) {
            ServiceCommonFlows.getUserInfoFlow().collect { userInfo ->
                refreshAccountInfo()
            }
        }
        viewModel.wxBindLiveData.observe(this, Observer { result: Boolean ->
            if (result) {
                showToast("绑定成功")
                ServiceCommonFlows.fetchUserInfo()
            } else {
                showToast("绑定失败")
            }
        })

        viewModel.stGoWithdrawLiveData.observe(this, Observer { result: Boolean ->
            LoadingDialogHelper.dismissLoading()
            if (result) {
                showToast("提现成功")
                ServiceCommonFlows.fetchUserInfo()
            }
        })
        viewModel.getAlipayUserInfo(false)
    }

    /* 微信登录成功事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLoginCallback(event: WxPayLoginCallbackBean) {
        // The code is exchanged for user data in a callback; a null or empty body is only logged,
        // so no bind request is made.
        WxUtils.requestAccessToken(event.code) { responseBody ->
            if (!responseBody.isNullOrEmpty()) {
                // The body is parsed into WeiXinUserBean and passed whole to goBindWx.
                val data = Gson().fromJson<WeiXinUserBean>(responseBody,WeiXinUserBean::class.java)
                viewModel.goBindWx(data)
            } else {
                LogUtils.debug("微信登录获取用户信息失败")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxMiniProgressBindCallBack(event: WxLoginCallbackBean) {
        if (event.code.isNotEmpty()) {
            // Here event.code holds JSON, and only its openid field is sent for binding.
            val data = JSON.parseObject(event.code).getString("openid")
            viewModel.goBindWxMiniProgram(data)
        }
    }

    private fun onWithdrawStateChanged() {
    }

    private var pulseAnimator: AnimatorSet? = null

    override fun onDestroy() {
        // Cancelling the pulse stops it from running on the views of a destroyed activity.
        pulseAnimator?.cancel()
        super.onDestroy()
    }
}
