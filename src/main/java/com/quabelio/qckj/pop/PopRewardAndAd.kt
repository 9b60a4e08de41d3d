/*
 * Shows a bottom popup with a reward amount, a native ad slot and buttons whose visibility, label
 * and font size depend on the bean's state. onCreate binds the views first, then fills them,
 * starts the ad load and starts a four-second countdown. Each button reports a RewardDialogState
 * through callback, and receive and close then dismiss the popup. When the countdown ends, the
 * skip layout is hidden and the close button is revealed, except in ACCEPT. A loaded ad's json is
 * passed to the hosting page's JavaScript when the host is a BaseWebActivity.
 */
package com.quabelio.qckj.pop

import adconfig.AdPlacementHelper
import android.app.Activity
import android.os.CountDownTimer
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import adcallback.AdCallback
import cn.pelvano.clsz.R
import com.common.bean.PlaceType
import com.common.bean.RewardDialogBean
import com.common.bean.RewardDialogState
import com.common.ext.setOnSingleClick
import com.common.utils.LogUtils
import com.quabelio.qckj.BaseWebActivity
import com.quabelio.qckj.ad.BannerAd2
import com.quabelio.qckj.utils.ScaleAnimHelper
import com.quabelio.qckj.utils.SoundEffectPlayer
import com.lxj.xpopup.core.BottomPopupView

/**
 * rewardBean.state is read on every refresh and click, so one instance serves one reward. Events
 * go through callback?.invoke, so a click made before callback is assigned reports nothing, though
 * the popup still dismisses.
 */
class PopRewardAndAd(
    activity: Activity,
    val rewardBean: RewardDialogBean,
) : BottomPopupView(activity) {
    private lateinit var mBtnReceive: TextView      // 按钮：立即领取或者提高奖励，或者开心收下
    private lateinit var mBtnSmallWithdrawal: TextView // 按钮：小额提现
    private lateinit var mBtnCancel: ImageView   // 关闭按钮
    private lateinit var mTvCount: TextView       // 红包金额
    private lateinit var mBtnNumLl: LinearLayout      // 跳过的布局
    private lateinit var mBtnNum: TextView       // 跳过的倒计時数字

    // 事件回调：参数为用户选择的弹窗状态
    var callback: ((RewardDialogState) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_ad_reward
    }

    /**
     * bindViews must run before refreshViews, because refreshViews and the countdown read the
     * lateinit views; reversing the order throws UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        super.onCreate()
        bindViews()
        refreshViews()
    }

    private fun refreshViews() {
        // 加载 原生广告位
        loadNativeAd()
        // 小额提现
        mBtnSmallWithdrawal.visibility =
            if (rewardBean.state == RewardDialogState.IMPROVE) View.VISIBLE else View.GONE
        // 领取、提高奖励
        mBtnReceive.visibility =
            if (rewardBean.state == RewardDialogState.ERROR) View.INVISIBLE else View.VISIBLE
        // For example, IMPROVE gives "提高奖励" with the small-withdrawal button shown. ERROR hides
        // this button but still sets its text to "开心收下", the same label used for RECEIVE.
        mBtnReceive.text =
            when {
                rewardBean.state == RewardDialogState.ACCEPT -> "领取奖励"
                rewardBean.state == RewardDialogState.IMPROVE -> "提高奖励"
                else -> "开心收下"
            }
        // ERROR gives 20f, IMPROVE 30f and every other state 60f, so an ACCEPT amount shows at
        // 60f.
        mTvCount.textSize =
            if (rewardBean.state == RewardDialogState.ERROR) 20f else if (rewardBean.state == RewardDialogState.IMPROVE) 30f else 60f
        mTvCount.text = "${rewardBean.unclaimed_coins}" // 红包金额
        // 开始倒计时
        ReceiveCountdown(4000, 1000, this).start()
    }

    private fun bindViews() {
        mBtnReceive = findViewById(R.id.btnReceive)
        mBtnSmallWithdrawal = findViewById(R.id.btnSmallWithdrawal)
        mBtnCancel = findViewById(R.id.btnCancel)
        mTvCount = findViewById(R.id.tvCount)
        mBtnNumLl = findViewById(R.id.btn_num_ll)
        mBtnNum = findViewById(R.id.btn_num)

        //设置点击动画
        ScaleAnimHelper.pulseView(mBtnReceive)
        
        mBtnReceive.setOnSingleClick {
            onReceive()
        }
        mBtnSmallWithdrawal.setOnSingleClick {
            callback?.invoke(RewardDialogState.WITHDRAW)
        }
        // CLOSE is reported before dismiss() is called.
        mBtnCancel?.setOnSingleClick {
            callback?.invoke(RewardDialogState.CLOSE)
            dismiss()
        }
    }

    /**
     * The callback always runs before dismiss(), and the coin sound plays only for ACCEPT, after
     * the callback returns.
     */
    private fun onReceive() {
        when (rewardBean.state) {
            RewardDialogState.ACCEPT -> {
                callback?.invoke(RewardDialogState.ACCEPT)
                SoundEffectPlayer.getInstance(context).playCoinSound()
            } // 领取时播放提示音
            else -> {
                // 除 RECEIVE 外的其他状态都按提高奖励回调
                // 触发广告事件
                val receiveState = if (rewardBean.state == RewardDialogState.RECEIVE) RewardDialogState.RECEIVE else RewardDialogState.IMPROVE
                callback?.invoke(receiveState)
            }
        }
        
        dismiss()
    }

    /**
     * 加载原生广告
     */
    private fun loadNativeAd() {
        // This is an unchecked cast, so hosting the popup in an activity that is not an
        // AppCompatActivity throws ClassCastException here.
        val activity = this.activity as AppCompatActivity
        // 获取广告Id 以及 提供View
        val placeId = AdPlacementHelper.getPlaceId(PlaceType.NATIVE)
        // layoutAd comes from pop_ad_reward, so this lookup needs the implementation layout, which
        // onCreate has already inflated.
        val layoutAd: ViewGroup = findViewById(R.id.layoutAd)
        BannerAd2.loadNative(
            activity, placeId, layoutAd,
            callback = object : AdCallback() {
                override fun onShown() {
                    super.onShown()
                    LogUtils.info("NativeAdSdk show")
                }

                /**
                 * 加载出错
                 */
                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    LogUtils.debug("NativeAdSdk onError $code $msg")
                }

                /**
                 * 这里需要调用 H5的set_information_Ad 传入json
                 */
                override fun onLoaded(json: String) {
                    super.onLoaded(json)
                    // When the host is not a BaseWebActivity, the safe cast yields null and the
                    // loaded json is not passed anywhere.
                    val activity = this@PopRewardAndAd.activity
                    (activity as? BaseWebActivity<*>)?.callJs(
                        "set_information_Ad", json
                    )
                }
            })
    }

    /**
     * This timer updates the popup's views directly through the ad reference. The popup starts it
     * with 4000 ms and 1000 ms, which gives roughly four ticks and then onFinish.
     */
    private class ReceiveCountdown(
        mMillisInFuture: Long,
        countDownInterval: Long,
        private val ad: PopRewardAndAd
    ) :
        CountDownTimer(mMillisInFuture, countDownInterval) {
        /**
         * INVISIBLE keeps the close button's space but makes it untappable, so in ACCEPT the popup
         * can be left only through the receive button.
         */
        override fun onFinish() {
            ad.mBtnNumLl.visibility = View.GONE
            ad.mBtnCancel.visibility =
                if (ad.rewardBean.state == RewardDialogState.ACCEPT) View.INVISIBLE else View.VISIBLE
        }

        override fun onTick(millisUntilFinished: Long) {
            LogUtils.info("RedEnvelopeFragment  onTick ${(millisUntilFinished / 1000)}")
            // Integer division drops the remainder, so 2950 ms shows " 2 ". The surrounding spaces
            // pad the number inside its layout.
            ad.mBtnNum.text = " ${millisUntilFinished / 1000} "
        }
    }

}
