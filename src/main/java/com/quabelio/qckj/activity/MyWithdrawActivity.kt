/*
 * A withdrawal screen that lets the user pick an amount from a three-column grid, choose WeChat or
 * Alipay as the payout account, and submit through MainViewModel. initData registers LiveData
 * observers before it sends the list, activity-config and Alipay requests, so each reply drives
 * the UI when it arrives. The amount list fills the adapter, the activity config picks ordinary or
 * subsidy mode, and a non-blank withdraw reply opens the success dialog. selectedPosition is
 * shared by the grid click handler, the submit button and the success dialog, so all three use the
 * same item. WeChat binding results come back through EventBus callbacks, and onDestroy cancels
 * the countdown timer and the pulse animation.
 */
package com.quabelio.qckj.activity

import adapterext.onItemClickThrottled
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import cn.pelvano.clsz.R
import com.alibaba.fastjson.JSON
import com.common.BaseBindingActivity
import com.common.bean.ActivityTimeBean
import com.common.bean.WeiXinUserBean
import com.common.bean.WxLoginParams
import com.common.event.WxLoginCallbackBean
import com.common.event.WxPayLoginCallbackBean
import com.common.ext.onClick
import com.common.ext.showPopup
import com.common.ext.showToast
import com.common.utils.LogUtils
import com.common.utils.ScaleAnimUtils
import com.common.utils.user.UserControl
import com.quabelio.qckj.ad.InterstitialAd2
import com.quabelio.qckj.adapter.MyWithdrawMoneyListAdapter
import com.quabelio.qckj.api.ServiceCommonFlows
import com.quabelio.qckj.databinding.ActivityMyWithdrawBinding
import com.quabelio.qckj.model.MainViewModel
import com.quabelio.qckj.pop.WithdrawSuccessDialog
import com.quabelio.qckj.utils.LoadingDialogHelper
import com.quabelio.qckj.utils.WxUtils
import com.google.gson.Gson
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Locale

class MyWithdrawActivity :
    BaseBindingActivity<ActivityMyWithdrawBinding, MainViewModel>() {
    /**
     * Read only through isBagWithdraw: "2" selects bag withdrawal, and any other value, including
     * null, selects coin withdrawal; the title, the balance source and the subsidy config request
     * all depend on it.
     */
    @JvmField
    var mWithdrawType: String? = null
    override fun shouldPadStatusBar(): Boolean = false
    override fun isEventBusRequired(): Boolean = true
    override fun getLayoutId(): Int = R.layout.activity_my_withdraw
    /**
     * Resolves the MainViewModel at once through this activity's own store, default factory and
     * creation extras.
     */
    override fun createViewModel(): MainViewModel = ViewModelLazy(
        MainViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    ).value
    private var countDownTimer: CountDownTimer? = null
    /**
     * Index into the adapter's current list; it starts at 0 and is not reset when a new list is
     * submitted.
     */
    private var selectedPosition = 0 // 默认第一个被选中
    private val adapter by lazy { MyWithdrawMoneyListAdapter() }
    /**
     * The pattern must match the activity time strings; parsing uses the device's default time
     * zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    override fun initData() {
        super.initData()
        // Each user-info emission refreshes the balances and the WeChat binding row, for example
        // after fetchUserInfo runs when a bind succeeds.
        launchAtLeast(Lifecycle.State.CREATED) {
            ServiceCommonFlows.userInfoFlow.collect {
                updateBalanceDisplay()
            }
        }
        viewModel.oauthConfigLiveData.observe(this) {
            LogUtils.error("oauthConfigResult: $it")
            // Code 1 is treated as success; when is_used is 1, no mini program is launched.
            // Otherwise the launch path joins path and query, e.g. "pages/bind" and "a=1" give
            // "pages/bind?a=1".
            if (it.code == 1) {
                if (it.data?.is_used == 1) {
                    return@observe
                }
                val mini = WxLoginParams(
                    it.data?.gh_id ?: "",
                    it.data?.path + "?" + it.data?.query, 2
                )
                WxUtils.launchMiniProgram(this@MyWithdrawActivity, mini)
            }
        }
        viewModel.withDrawMoneyLiveData.observe(this) {
            adapter.submitList(it.list)
        }
        viewModel.goWithdrawLiveData.observe(this) {
            // A blank reply only closes the loading dialog; a non-blank one goes to
            // showWithdrawSuccess, which also closes it.
            if (it.isNullOrBlank()) {
                LoadingDialogHelper.dismissLoading()
                return@observe
            }
            showWithdrawSuccess()
        }
        viewModel.activityConfigLiveData.observe(this) {
            updateSubsidyRates(it)
        }
        // Requests are sent only after the observers above are registered, so their replies reach
        // them.
        viewModel.getWithdrawMoneyList()
        // 福袋提现 独享 不需要检查补贴
        if (!isBagWithdraw()) {
            viewModel.activityConfig()
        }

        viewModel.wxBindLiveData.observe(this) {
            // On success, user info is fetched again, so the userInfoFlow collector switches the
            // bind button to the account label.
            if (it) {
                showToast("绑定成功")
                ServiceCommonFlows.fetchUserInfo()
            } else {
                showToast("绑定失败")
            }
        }
        viewModel.getAlipayUserInfo(false)


    }

    /**
     * 动画变化时更新View的高度
     */
    private fun applyAnimatedHeight(view: View, animation: ValueAnimator) {
        // Called on every animation frame, so the view's height follows the animated value.
        view.layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.r.setTitle(if (!isBagWithdraw()) "金币提现" else "福袋提现")
        setStatusBarPaddingTop(binding.root)
        updateBalanceDisplay()
        UserControl.getAlipayUserInfo()?.let {
            binding.i.setText(it.account ?: "")
            binding.j.setText(it.ali_name ?: "")
        }
        // 初始化RecyclerView
        binding.q.apply {
            // Three amounts per row.
            layoutManager = GridLayoutManager(this@MyWithdrawActivity, 3)
            adapter = this@MyWithdrawActivity.adapter
        }

        // 适配器事件监听
        adapter.onItemClickThrottled { _, _, position ->
            if (selectedPosition != position) {
                adapter.notifyItemChanged(selectedPosition, "NO_SELECT")
                adapter.notifyItemChanged(position, "SELECT")
                selectedPosition = position
            }
        }
        setViewClicks()
        setPaymentChecked()
        // The screen starts in ordinary mode until the activity config reply decides otherwise.
        showOrdinaryWithdraw()

        // The returned animator is kept so onDestroy can cancel it.
        pulseAnimator = ScaleAnimUtils.startPulse(binding.e)
    }

    /**
     * 设置是否选中
     */
    private fun setPaymentChecked(checked: Boolean = true) {
        // o is the subsidy option and p the other one; they are always set to opposite states.
        binding.o.isChecked = checked
        binding.p.isChecked = !checked
    }


    private fun setViewClicks() {
        binding.r.setBackCallback {
            finish()
        }

        // The goldId is the id of the item at selectedPosition; the interstitial ad loads silently
        // while the request runs.
        binding.f.onClick {
            LoadingDialogHelper.showLoading()
            val item = adapter.getItem(selectedPosition)
            val goldId = item?.id.toString()
            /**
             * 提现类型 1=普通提现 2=补贴提现
             */
            var withDrawType = "1"
            // Subsidy type "2" is sent only when the subsidy group m is visible and o is checked,
            // so ordinary mode always sends "1".
            if(binding.m.visibility == View.VISIBLE) {
                withDrawType =  if(binding.o.isChecked) "2" else  "1"
            }
            viewModel.goWithdraw(goldId, "1", withDrawType)
            InterstitialAd2.loadInterstitialSilently(this)
        }
        //单击事件
        binding.a.onClick {
            //如果隐藏，则显示，反之则隐藏
            if (binding.t.visibility == View.GONE) {
                expandView(binding.t)
            } else {
                collapseView(binding.t)
            }
        }
        //补贴余额选择 listener
        binding.p.setOnCheckedChangeListener { buttonView, isChecked ->
            setPaymentChecked(!isChecked)
        }
        binding.o.setOnCheckedChangeListener { buttonView, isChecked ->
            setPaymentChecked(isChecked)
        }
        binding.c.onClick {
        }
        binding.d.onClick {
            val userInfo = UserControl.getUserInfo()
            // Users whose pay_method is 1 bind through the WeChat app; everyone else goes through
            // the oauth config request, whose observer launches the mini program. Both paths
            // finish in the EventBus callbacks below.
            if (userInfo != null && userInfo.pay_method == 1) {
                WxUtils.sendAuthRequest(this)
            } else {
                viewModel.oauthConfig()
            }

        }
        // The screen opens on the WeChat tab.
        updatePaymentMethodView()
        //绑定微信/支付宝 选中逻辑
        binding.h.onClick {
            updatePaymentMethodView()
        }

        binding.b.onClick {
            updatePaymentMethodView(false)
        }
        binding.g.onClick {
            val account = binding.i.getText().toString()
            val aliName = binding.j.getText().toString()
            // Both Alipay fields must be non-blank before anything is posted.
            if (account.isBlank() || aliName.isBlank()) {
                showToast("请输入支付宝账号和姓名")
                return@onClick
            }
            ServiceCommonFlows.postAlipayUserInfo(account, aliName)
        }
    }

    /**
     * h is the WeChat tab and b the Alipay tab. On the WeChat tab, d (bind button) shows when no
     * openId is bound and I (account label) when one is. On the Alipay tab, both are hidden and
     * the Alipay form k is shown.
     */
    private fun updatePaymentMethodView(showWechat: Boolean = true) {
        val openId =  UserControl.getBoundWechatId()
        binding.d.isVisible = openId.isNullOrBlank() && showWechat
        binding.I.isVisible = !openId.isNullOrBlank() && showWechat
        binding.h.isSelected = showWechat
        binding.b.isSelected = !showWechat
        binding.k.isVisible = !showWechat
    }

    private fun showWithdrawSuccess() {
        LoadingDialogHelper.dismissLoading()
        // Uses the same selected position as the submit button, so the dialog shows the amount
        // that was requested.
        val item = adapter.getItem(selectedPosition)
        val money = item?.money!!
        showPopup(WithdrawSuccessDialog(this,money))
    }

    /**
     * 检查活动提现时间窗口
     */
    private fun checkActivityWindow(startTime: String, endTime: String) {
        val startDate = dateFormat.parse(startTime)?.time ?: 0L
        val endDate = dateFormat.parse(endTime)?.time ?: 0L
        val now = System.currentTimeMillis()

        // The window includes the start and excludes the end. With start 10:00, end 12:00 and now
        // 11:30, subsidy mode is shown and the countdown starts at 1,800,000 ms.
        if (now in startDate until endDate) {
            showSubsidyWithdraw()
            startCountdown(endDate - now)
        } else {
            showOrdinaryWithdraw()
        }
    }

    /**
     * 显示补贴提现界面
     */
    private fun showSubsidyWithdraw() {
        // Shows the subsidy option group m and panel n, and hides the ordinary panel l.
        binding.m.visibility = View.VISIBLE
        binding.n.visibility = View.VISIBLE
        binding.l.visibility = View.GONE
    }

    /**
     * 显示普通提现界面
     */
    private fun showOrdinaryWithdraw() {
        binding.m.visibility = View.GONE
        binding.n.visibility = View.GONE
        binding.l.visibility = View.VISIBLE
        // c is shown only in bag mode.
        binding.c.visibility = if(isBagWithdraw()) View.VISIBLE else View.GONE
    }

    /**
     * 启动倒计时
     */
    private fun startCountdown(millisInFuture: Long) {
        // The timer is stored so onDestroy can cancel it.
        countDownTimer = WithdrawCountDownTimer(millisInFuture).apply { start() }
    }

    /**
     * 倒计时实现类
     */
    inner class WithdrawCountDownTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // The remaining time is split with integer division and remainders; 90,061,000 ms
            // gives 1 day, 1 hour, 1 minute and 1 second. onTick runs about once per 1000 ms.
            val days = millisUntilFinished / (1000 * 60 * 60 * 24)
            val hours = (millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
            val minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60)
            val seconds = (millisUntilFinished % (1000 * 60)) / 1000

            binding.E.text = days.toString()
            binding.F.text = hours.toString()
            binding.G.text = minutes.toString()
            binding.H.text = seconds.toString()
        }

        override fun onFinish() {
            // 倒计时结束，恢复普通提现界面
            showOrdinaryWithdraw()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        pulseAnimator?.cancel()
    }

    private var pulseAnimator: AnimatorSet? = null

    /**
     * 更新补贴比例显示
     */
    @SuppressLint("SetTextI18n")
    private fun updateSubsidyRates(bean: ActivityTimeBean) {
        // D shows the native rate and C the active rate, e.g. a rate of 20 gives "最高补贴20%".
        binding.D.text = ("最高补贴" + bean.transSendRateNative + "%")
        binding.C.text = ("最高补贴" + bean.transSendRateActive + "%")
        val transSendTime = bean.transSendTime
        // A start/end pair needs exactly two entries; any other size falls back to ordinary mode.
        if (transSendTime.size == 2) {
            checkActivityWindow(transSendTime[0], transSendTime[1])
        } else {
            showOrdinaryWithdraw()
        }
    }


    @SuppressLint("SetTextI18n", "DefaultLocale")
    private fun updateBalanceDisplay() {
        // Bag mode reads bag_coins instead of coins; both fall back to 0 when there is no user
        // info.
        var coins = if(!isBagWithdraw()) UserControl.getUserInfo()?.coins ?: 0 else UserControl.getUserInfo()?.bag_coins ?: 0
        val subsidyCoins =   UserControl.getUserInfo()?.subsidyCoins ?: 0
        val appOpenid =   UserControl.getBoundWechatId()
        if (appOpenid.isNullOrBlank()) {
            binding.d.visibility = View.VISIBLE
            binding.I.visibility = View.GONE
        } else {
            binding.I.visibility = View.VISIBLE
            binding.d.visibility = View.GONE
            binding.I.text = "提现微信账号:"+UserControl.getNickname()
        }
        // 格式化一位小数显示为元
        val yuan = String.format("%.1f", coins / 10000.0)
        val yuanText = "金币≈$yuan"
        var showCoins = coins.toString()

        binding.x.text = yuanText
        binding.w.text = showCoins
        // 金币总量-补贴部分
        binding.A.text =  (coins - subsidyCoins).toString()
        binding.s.text = subsidyCoins.toString()
        //补贴余额界面
        binding.y.text = yuanText
        binding.z.text = showCoins
    }

    /**
     * 微信授权回调：用 code 获取用户信息后绑定微信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLoginCallback(bean: WxPayLoginCallbackBean) {
        // Runs on the main thread. The auth code is exchanged for user-info JSON, which Gson maps
        // to WeiXinUserBean and passes to goBindWx; an empty result is only logged.
        LogUtils.infoWithTag("", "微信登录成功")
        WxUtils.requestAccessToken(bean.code, object : WxUtils.WxLoginListener {
            override fun onResult(result: String?) {
                if (result.isNullOrEmpty()) {
                    LogUtils.debug("微信登录获取用户信息失败")
                } else {
                    val weiXinUser = Gson().fromJson(result, WeiXinUserBean::class.java)
                    viewModel.goBindWx(weiXinUser!!)
                }
            }

        })
    }

    /**
     * 处理小程序绑定的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxMiniProgressBindCallBack(bean: WxLoginCallbackBean) {
        // Here the code field holds a JSON string; its "openid" value is sent for mini-program
        // binding, and an empty code is ignored.
        if (bean.code.length > 0) {
            val openId = JSON.parseObject(bean.code).getString("openid")
            viewModel.goBindWxMiniProgram(openId)
        }
    }


    /**
     * 是否是福袋提现新活动
     */
    private fun isBagWithdraw(): Boolean  = (mWithdrawType == "2")

    /**
     * 展开动画：View 高度从 0 变为测量高度
     */
    private fun expandView(view: View) {
        // The view is measured first, then set to height 0 and made visible, so it grows from
        // nothing to its measured height over 300 ms.
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val targetHeight = view.measuredHeight
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        val animator = ValueAnimator.ofInt(0, targetHeight)
        animator.duration = 300
        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            applyAnimatedHeightExpand(view, valueAnimator)
        }
        animator.start()
    }

    /**
     * 动画变化时更新View的高度
     */
    private fun applyAnimatedHeightExpand(view: View, animation: ValueAnimator) {
        view.layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }

    private fun collapseView(view: View) {
        // The animation runs from the last measured height down to 0 over 300 ms. HideViewListener
        // then sets the view to GONE, and the next expand resets the height itself.
        val initialHeight = view.measuredHeight
        val animator = ValueAnimator.ofInt(initialHeight, 0)
        animator.duration = 300
        animator.addUpdateListener { valueAnimator: ValueAnimator -> applyAnimatedHeight(view, valueAnimator) }
        animator.addListener(HideViewListener(view))
        animator.start()
    }

    /**
     * 动画结束时隐藏View的监听器
     */
    private class HideViewListener(private val view: View) : Animator.AnimatorListener {
        /**
         * Only a finished animation hides the view; a cancelled one leaves it visible at whatever
         * height it had reached.
         */
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }

        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

}
