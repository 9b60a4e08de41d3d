/*
 * Runs a splash screen that first requires the user to accept an agreement dialog, then starts a
 * 15-second countdown, a progress bar animation, ad SDK setup, a battery receiver and an OAID
 * lookup. Two splash ads are chained: the first ad's show callback requests the second, and either
 * the second ad showing or the countdown reaching zero seconds (while the second ad is not shown)
 * calls navigateToMain. The `resumed` flag is shared by onPause, onResume and navigateToMain, so
 * navigation happens only in the foreground and is otherwise deferred to the next onResume. The
 * target route depends on whether a cached token exists.
 */
package com.quabelio.qckj

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelLazy
import adconfig.AdPlacementHelper
import app.device.OaidStore
import adcallback.SplashAdCallback
import cn.pelvano.clsz.R
import com.common.App
import com.common.BaseBindingActivity
import com.common.bean.AdFilterConfigBean
import com.common.location.LocationUtils
import com.common.receiver.BatteryReceiver
import com.common.utils.AppConfig
import com.common.utils.LogUtils
import com.common.utils.user.AdSdkControl
import com.common.utils.user.UserControl
import com.quabelio.qckj.ad.AdManager
import com.quabelio.qckj.databinding.ActivitySplashBinding
import com.quabelio.qckj.model.MainViewModel
import com.quabelio.qckj.utils.CountdownHelper
import com.quabelio.qckj.utils.ParamsHelpUtils
import com.quabelio.qckj.widget.AgreementDialog
import com.kwad.sdk.api.KsAdSDK
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback
import oaid.AdReporter
import oaid.OaidCallback
import oaid.OaidHelper

class SplashActivity : BaseBindingActivity<ActivitySplashBinding, MainViewModel>() {
    private var batteryReceiver2: BatteryReceiver? = null
    private var firstAdFinished: Boolean = false
    private var secondAdFinished: Boolean = false
    private var firstAdShown: Boolean = false
    private var secondAdShown: Boolean = false
    private var resumed = false
    private var firstAdRequested = false

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun shouldPadStatusBar(): Boolean {
        return false
    }

    override fun createViewModel(): MainViewModel = ViewModelLazy(
        MainViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    ).value

    /**
     * When not resumed, this only sets `resumed` to true, so the next onResume sees true and calls
     * back here. For example, if the countdown ends while paused, the flag flips and returning to
     * the app navigates.
     */
    private fun navigateToMain() {
        if (resumed) {
            val cachedToken = UserControl.getCachedToken()
            // A null or empty token sends the user to the login route, otherwise to the main
            // route.
            val path = if (cachedToken.isNullOrEmpty()) {
                "/app/login"
            } else {
                "/app/main"
            }
            TheRouter.build(path)
                .navigation(this, object : NavigationCallback() {
                    override fun onActivityCreated(navigator: Navigator, activity: android.app.Activity) {
                        super.onActivityCreated(navigator, activity)
                        // Finishing here, once the target activity is created, means the splash is
                        // closed only after there is something to show.
                        finish()
                    }
                })
        } else {
            resumed = true
        }
    }

    /**
     * Runs only after the agreement is accepted, either now or on an earlier launch.
     */
    private fun runAfterAgreeing() {
        startCountdown()
        startProgressThread()
        initAd()

        // Kept in a field so onDestroy can unregister it; it stays null if the user never agrees.
        batteryReceiver2 = BatteryReceiver()
        val intentFilter2 = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(batteryReceiver2, intentFilter2)

        OaidHelper.requestOaid(this, object : OaidCallback {
            override fun onOAIDGetComplete(oaid: String?) {
                LogUtils.info("oaid  ==== $oaid")
                // A null OAID is stored as an empty string.
                OaidStore.oaid = oaid ?: ""
            }

            // Errors are ignored and OaidStore is not written.
            override fun onOAIDGetError(e: Exception?) {
            }
        })
        initLogic()
    }

    private fun initLogic() {
        LogUtils.error("initLogic....")
        ParamsHelpUtils.initGd(this) {
            LocationUtils.firstRun(this)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        checkAgreement(::runAfterAgreeing)
    }

    private fun checkAgreement(success: () -> Unit) {
        // Declining closes every activity, so none of the setup in runAfterAgreeing runs.
        if (!AppConfig.isAgreement) {
            AgreementDialog(this)
                .build().apply {
                    show()
                    setOnAgreeListener { agree ->
                        if (agree) {
                            // The flag is set before success so later calls take the else branch
                            // and skip the dialog.
                            AppConfig.isAgreement = true
                            AdReporter.init(App.instance.context)
                            success()
                        } else {
                            com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
                        }
                    }
                }
        } else {
            success()
        }
    }

    private fun initAd() {

        // The success value is ignored, so the first ad is requested on the UI thread whatever the
        // init result.
        AdManager.init(this, "YOUR_KS_APP_ID") { success ->
            LogUtils.error("ks 初始化结果...." + KsAdSDK.haseInit())
            runOnUiThread {
                loadFirstSplashAd()
            }
        }

    }

    private fun loadFirstSplashAd() {
        // Guards against the init callback firing more than once, so only one first ad is
        // requested.
        if (firstAdRequested) return
        firstAdRequested = true
        LogUtils.info("开始加载第一个开屏广告")

        //加载第一个开屏广告
        AdManager.loadSplash(this, "YOUR_KS_SPLASH_POS_ID", binding.rlSplash, object : SplashAdCallback() {
            override fun onAdShow() {
                super.onAdShow()
                LogUtils.infoWithTag("ThirdAdSdk......", "show: ${Thread.currentThread().name}")
                firstAdShown = true
                binding.rlSplash.setVisibility(View.VISIBLE)
                // The second ad is requested only after the first one is shown, and it uses the
                // same rlSplash container.
                loadSecondSplashAd()
            }

            override fun onAdFinish() {
                super.onAdFinish()
                LogUtils.infoWithTag("ThirdAdSdk......", "show: ${Thread.currentThread().name}")
                firstAdFinished = true
                binding.progressSeekBar.setVisibility(View.GONE)
            }
        })

    }

    private fun loadSecondSplashAd() {
        binding.progressSeekBar.setVisibility(View.VISIBLE)
        LogUtils.info("开始加载第二个开屏广告")
        AdManager.loadSplash(this, "YOUR_KS_SPLASH_POS_ID", binding.rlSplash, object : SplashAdCallback() {

            override fun onAdShow() {
                super.onAdShow()
                secondAdShown = true
                // Showing the second ad is one of the two triggers for leaving the splash; the
                // other is the countdown.
                navigateToMain()
            }

            override fun onAdFinish() {
                super.onAdFinish()
                LogUtils.info("第二个开屏广告加载成功  ：")

                secondAdFinished = true
                binding.progressSeekBar.setVisibility(View.GONE)
            }
        })
    }

    /**
     * Adds 2 every 50 ms for 51 iterations (i from 0 to 100), about 2.55 s in total. Each posted
     * block reads `i` when it runs, so it can show a later value than the one current at posting,
     * and the last post sets 102.
     */
    private fun startProgressThread() {
        val handler = android.os.Handler(Looper.getMainLooper())
        var i = 0
        Thread {
            while (i <= 100) {
                Thread.sleep(50)
                i += 2
                handler.post {
                    binding.progressSeekBar.setProgress(i)
                }
            }
        }.start()
    }

    /**
     * The deadline is 15000 ms from now. The tag is the same one onDestroy passes to
     * stopCountdown.
     */
    private fun startCountdown() {
        binding.progressSeekBar.setVisibility(View.VISIBLE)
        CountdownHelper
            .startCountdown(System.currentTimeMillis() + 15000, { day, hour, minute, second ->
                LogUtils.info("countdown time $day, $hour, $minute, $second}")
                // Navigation on timeout is skipped if the second ad was shown, because onAdShow
                // already navigated.
                if (second == 0L && !secondAdShown) {
                    navigateToMain()
                }
            }, "gotoMainActivity")
    }

    override fun initData() {
        //观察处理广告数据
        viewModel.adFilterConfigLiveData.observe(this) {
            // Only configs whose placeIdDataList has at least 3 entries are kept, each cut to its
            // first 3. A list of 5 becomes its first 3, and a list of 2 is dropped.
            AdSdkControl.gdtErrorTimes = 99999
            val datas: MutableList<AdFilterConfigBean> = ArrayList()
            for (data in it) {
                if (!data.placeIdDataList.isNullOrEmpty() && data.placeIdDataList!!.size > 2) {
                    data.placeIdDataList = data.placeIdDataList!!.subList(0, 3)
                    datas.add(data)
                }
            }
            AdPlacementHelper.updateConfig(datas)
        }
        // Called after observe is registered, so the observer is in place before a result is
        // requested.
        viewModel.getAdFilterConfig()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 禁用返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the user cannot leave the splash with it.
            return true // 拦截返回键事件
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Cleared so navigateToMain called while in the background defers rather than routes.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        // True here only if navigateToMain ran while paused. On the first resume it is false, so
        // nothing navigates.
        if (resumed) {
            navigateToMain()
        }
        resumed = true
    }

    override fun onDestroy() {
        super.onDestroy()
        CountdownHelper.stopCountdown("gotoMainActivity")
        // the receiver is only registered once the agreement has been accepted
        batteryReceiver2?.let { unregisterReceiver(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies before the base class builds the
        // view.
        setTheme(R.style.AppNormalTheme)
        super.onCreate(savedInstanceState)
        // An instance that is not the root of its task finishes itself.
        if (!isTaskRoot) {
            finish()
        }
    }
}
