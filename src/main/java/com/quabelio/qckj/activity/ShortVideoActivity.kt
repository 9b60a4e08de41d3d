/*
 * Hosts a scene fragment with banner ads and turns `ShortVideoAdShow` events into native and
 * interstitial ads. A main-looper handler calls `taskIncrease` on the view model three minutes
 * after the view is set up. Each result in `taskIncreaseLiveData` either opens `PopTaskContinue`
 * or restarts the timer. The increase button pushes `Loading` into the shared `TaskStateManager`
 * flow, and the collector here reacts by starting the reward ad.
 */
package com.quabelio.qckj.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import adcallback.AdCallback
import adscene.SceneFragmentFactory
import cn.pelvano.clsz.R
import com.blankj.utilcode.util.FragmentUtils
import com.common.BaseBindingActivity
import com.common.event.ShortVideoAdShow
import com.common.ext.DimensUtils
import com.common.ext.onClick
import com.common.ext.showDialog
import com.common.utils.LogUtils
import com.quabelio.qckj.ad.BannerAd2
import com.quabelio.qckj.ad.InterstitialAd2
import com.quabelio.qckj.databinding.FragmentShortVideoBinding
import com.quabelio.qckj.model.MainViewModel
import com.quabelio.qckj.task.PopTaskContinue
import com.quabelio.qckj.task.RewardJwAdHelper
import com.quabelio.qckj.task.TaskState
import com.quabelio.qckj.task.TaskStateManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShortVideoActivity : BaseBindingActivity<FragmentShortVideoBinding, MainViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_short_video
    }

    override fun createViewModel(): MainViewModel {
        return viewModels<MainViewModel>().value
    }
    private var adCounter = 0
    /**
     * 3 * 60 * 1000 = 180000 ms between `taskIncrease` calls.
     */
    val timeoutMillis = 3 * 60 * 1000L
    /**
     * Built on first access in `initView`; if the factory returns null, no fragment is added.
     */
    val ksSceneFragment : Fragment? by lazy {
        SceneFragmentFactory.newInstance("")
    }
    @SuppressLint("HandlerLeak")
    private val timeoutHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            mViewModel.taskIncrease()
        }
    }
    override fun initData() {
        super.initData()
        launchAtLeast(Lifecycle.State.CREATED) {
            // 启动⼀个 Flow 来收集 StateFlow 中的数据
            TaskStateManager.instance.stateFlow.collect {
                // 当 TaskStateManager 的状态发生改变时，这段代码将被调用
                LogUtils.debug("TaskStateManager  ${it}")
                // 根据不同的状态执⾏不同的操作
                when (it){
                    is TaskState.Loading -> {
                        // Any `Loading` state starts the reward ad, not just the one pushed by
                        // `btnIncrease`.
                        RewardJwAdHelper.instance.startRewardAd(this@ShortVideoActivity)
                    }
                    is TaskState.RewardEarned -> {
                    }
                    is TaskState.RewardClose -> {
                    }
                    else -> {
                    }
                }
            }
        }
        mViewModel.taskIncreaseLiveData.observe(this){
            // Clearing first keeps at most one timeout pending, so the next `taskIncrease` is a
            // full 180000 ms away.
            timeoutHandler.removeCallbacksAndMessages(null)
            // A null result or status false restarts the timer; status true shows the dialog,
            // whose callback finishes the activity, and no timer is restarted.
            if (it != null && it.status){
                showDialog(PopTaskContinue(this@ShortVideoActivity,{finish()}))
            }else{
                timeoutHandler.sendEmptyMessageDelayed(1,timeoutMillis)
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        ksSceneFragment?.let {
            FragmentUtils.add(supportFragmentManager,it, R.id.container)
            FragmentUtils.show(it)
        }
        BannerAd2.loadNative(
            this,
            container = binding.bannerAdContainer,
            height = DimensUtils.dp(80)
        )

        binding.startTask.onClick {
            finish()
        }
        binding.btnIncrease.onClick {
            TaskStateManager.instance.updateState(TaskState.Loading.instance)
        }
        // Starts the first timeout; the live-data observer restarts later ones.
        timeoutHandler.sendEmptyMessageDelayed(1,timeoutMillis)
    }

    // Native ad on every second event, interstitial on every fifth
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShortVideoAdShow) {
        // The counter starts at 0 for each activity instance. For events 1 to 10: native on 2, 4,
        // 6, 8 and 10, and interstitial on 5 and 10, so event 10 gets both.
        adCounter++
        val adCounter1 = adCounter % 2
        val adCounter5 = adCounter % 5
        if (adCounter1 == 0) {
            showNativeAd()
        } else {
            // Odd counts hide the container that the previous even event filled.
            binding.nativeAdContainer.visibility = View.GONE
        }
        if (adCounter5 == 0) {
            InterstitialAd2.loadInterstitialSilently(this@ShortVideoActivity)
        }
    }

    class JsonCallback : AdCallback() {
        /**
         * Hands the JSON to the base class unchanged.
         */
        override fun onJson(json: String) {
            super.onJson(json)
        }
    }

    private fun showNativeAd() {
        val container = binding.nativeAdContainer
        // Reloads into the same container at 240 × 200 dp on every even event.
        BannerAd2.loadNative(
            this,
            container = container,
            width = DimensUtils.dp(240),
            height = DimensUtils.dp(200),
            callback = JsonCallback()
        )
    }
    override fun onResume() {
        super.onResume()
        // Clears the shared flag whenever this activity comes back to the foreground.
        TaskStateManager.rewardShowing = false
    }
    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending timeout so `taskIncrease` does not fire after destruction.
        timeoutHandler.removeCallbacksAndMessages(null)
    }
    override fun isEventBusRequired(): Boolean {
        // Opts into EventBus, which `onMessageEvent` needs to receive `ShortVideoAdShow`.
        return true
    }

}
