/*
 * Shows a centered popup that hosts a subclass's content layout alongside a native ad, and also a
 * banner ad unless it is an announcement. A four-second countdown runs before the close button
 * appears. onCreate builds the views first, then loads the ads and starts the timer. The timer
 * callbacks drive the subclass hooks onCountdownTick and onCountdownFinish. Closing can also start
 * a silent interstitial load before the popup is dismissed.
 */
package com.quabelio.qckj.pop

import android.app.Activity
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

import placement.AdPlacementHelper
import callback.AdCallback
import cn.pelvano.clsz.R
import com.blankj.utilcode.util.ScreenUtils
import com.common.bean.PlaceType
import com.common.ext.setOnClick
import com.common.utils.LogUtils
import com.quabelio.qckj.ad.BannerAd2
import com.quabelio.qckj.ad.InterstitialAd2
import com.lxj.xpopup.core.CenterPopupView

/**
 * 展示广告弹窗
 * xx秒倒计时关闭按钮( 接着展示广告 )
 */
abstract class BaseAndAdPop(
    activity: Activity,
    private val isCloseShowAd: Boolean = true,
    val isAnnouncement: Boolean = false
) : CenterPopupView(activity) {

    /**
     * Set in initView; they are lateinit, so initView must run before the countdown touches them.
     */
    private lateinit var mBtnCancel: ImageView
    private lateinit var mBtnNum: TextView
    private lateinit var mBtnNumLl: LinearLayout
    private lateinit var contentLl: LinearLayout

    override fun getImplLayoutId(): Int {
        return R.layout.pop_base_jw
    }

    /**
     * initView must come before startCountdown because the timer's callbacks write to mBtnNum,
     * mBtnNumLl and mBtnCancel.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        startCountdown()
    }

    /**
     * 布局高度 默认为高度的80%
     */
    override fun getMaxHeight(): Int {
        // Caps the popup at 80% of the screen height, for example 2000 px tall gives 1600 px.
        return (ScreenUtils.getScreenHeight() * 0.8f).toInt()
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    /**
     * 点击取消按钮
     * 展示广告
     */
    protected fun onCancelClick() {
        // The interstitial request is started before dismiss, while the popup still has its
        // activity.
        if (isCloseShowAd) {
            showCloseAd(activity)
        }
        dismiss()
    }

    private fun startCountdown() {
        loadNativeAd()
        // Announcements load only the native ad; every other popup also fills layoutBannerAd.
        if (!isAnnouncement) { //公告不加载 banner
            loadBannerAd()
        }

        // 初始化倒计时功能
        val countDownTimer = object : CountDownTimer(4000, 1000) {
            // Integer division truncates, so 2999 ms left shows " 2 ". The same padded string is
            // passed to the subclass hook.
            override fun onTick(millisUntilFinished: Long) {
                // 每秒更新一次UI
                val timeStr = " ${(millisUntilFinished / 1000)} "
                mBtnNum.text = timeStr
                onCountdownTick(timeStr)
            }

            override fun onFinish() {
                // The subclass hook runs before the countdown is hidden and the close button
                // revealed.
                onCountdownFinish()
                // 倒计时结束后显示关闭按钮，隐藏倒计时文本
                mBtnNumLl.visibility = View.GONE
                // For announcements the close button stays hidden even after the countdown ends,
                // so this popup offers no close path of its own.
                if (!isAnnouncement) {
                    mBtnCancel.visibility = View.VISIBLE
                }
            }
        }

        countDownTimer.start()
    }

    fun initView() {
        // The subclass content is inflated into layoutTop, not into layoutContent.
        val layoutTop = findViewById<ViewGroup>(R.id.layoutTop)
        // 初始化视图组件
        mBtnCancel = findViewById(R.id.btnCancel)
        mBtnNumLl = findViewById(R.id.btn_num_ll)
        mBtnNum = findViewById(R.id.btn_num)
        contentLl = findViewById(R.id.layoutContent)
        // 加载子类提供的内容布局
        LayoutInflater.from(activity).inflate(
            getContentLayoutId(), layoutTop, true
        )
        // 通知子类初始化内容
        onInitContent(layoutTop)

        // 设置关闭按钮点击事件
        mBtnCancel.setOnClick { onCancelClick() }
        // The timer still runs for announcements; only its display and the close button are hidden
        // here.
        if (isAnnouncement) { //公告隐藏关闭按钮与倒计时
            mBtnCancel.visibility = View.GONE
            mBtnNumLl.visibility = View.GONE
            contentLl.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }
    }

    private fun loadNativeAd() {
        val pId = AdPlacementHelper.getPlaceId(PlaceType.NATIVE)
        val layoutAd = findViewById<ViewGroup>(R.id.layoutAd)
        BannerAd2.loadNative(activity, pId, layoutAd, callback = object : AdCallback() {
            override fun onError(
                code: Int?,
                msg: String?,
            ) {
                super.onError(code, msg)
                LogUtils.debug("NativeAdSdk onError $code $msg")
            }

            override fun onShow() {
                super.onShow()
                LogUtils.info("NativeAdSdk show")
            }
        })
    }

    private fun loadBannerAd() {
        // Requires the host to be an AppCompatActivity; any other Activity throws
        // ClassCastException here.
        val activity = activity as AppCompatActivity
        val pId = AdPlacementHelper.getPlaceId(PlaceType.BANNER)
        val layoutAd = findViewById<ViewGroup>(R.id.layoutBannerAd)
        BannerAd2.loadBannerAd(activity, pId, layoutAd, object : AdCallback() {
            override fun onError(
                code: Int?,
                msg: String?,
            ) {
                super.onError(code, msg)
                LogUtils.debug("NativeAdSdk onError $code $msg")
            }

            override fun onResult(json: String) {
                super.onResult(json)
            }

            override fun onShow() {
                super.onShow()
                LogUtils.info("NativeAdSdk show")
            }
        })
    }

    fun showCloseAd(activity: Activity) {
        InterstitialAd2.loadInterstitialSilently(activity)
    }

    /**
     * 子类提供内容布局ID
     */
    @LayoutRes
    protected abstract fun getContentLayoutId(): Int

    /**
     * 初始化内容视图
     */
    protected open fun onInitContent(layoutTop: ViewGroup) {
        // By default this forwards to initContentView, so a subclass can override either one.
        // Overriding this without calling super skips initContentView.
        initContentView(layoutTop)
    }

    /**
     * 初始化内容视图（onInitContent 的另一个名字）
     */
    protected open fun initContentView(viewGroup: ViewGroup) {}

    /**
     * 倒计时每秒回调
     */
    protected open fun onCountdownTick(time: String) {}

    /**
     * 倒计时结束回调
     */
    protected open fun onCountdownFinish() {
        // Overriding onCountdownFinish without calling super skips both of these hooks.
        showActionButtons()
        onBindViews()
    }

    /**
     * 倒计时结束后显示操作按钮
     */
    protected open fun showActionButtons() {}

    /**
     * 倒计时结束后绑定视图（showActionButtons 的另一个名字）
     */
    protected open fun onBindViews() {}
}
