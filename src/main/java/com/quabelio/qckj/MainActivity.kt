/*
 * Hosts a four-tab bottom bar linked to a non-swipeable pager of four fragments, and drives
 * banner, interstitial and reward pops. initView fills default interstitial interval lists and
 * builds the tabs and pages. initData registers MainViewModel observers and issues the requests
 * they answer, so the announcement, earn-more pop and ad settings all arrive through LiveData. The
 * resumed flag is set in onResume and cleared in onPause, and onAdTimerTick checks it, so reward
 * pops start only while the activity is in the foreground.
 */
package com.quabelio.qckj

import adconfig.AdPlacementHelper
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import cn.pelvano.clsz.R
import com.common.BaseBindingActivity
import com.common.bean.PlaceType
import com.common.ext.AdTimes
import com.common.ext.DialogExt
import com.common.ext.ToastExt
import com.common.utils.LogUtils
import com.quabelio.qckj.ad.BannerAd2
import com.quabelio.qckj.adapter.MainVpAdapter
import com.quabelio.qckj.api.ServiceCommonFlows
import com.quabelio.qckj.bean.TabEntity
import com.quabelio.qckj.databinding.ActivityMainBinding
import com.quabelio.qckj.fragment.AppManagerFragment
import com.quabelio.qckj.fragment.InviteFragment
import com.quabelio.qckj.fragment.MineFragment
import com.quabelio.qckj.fragment.TaskManagerFragment
import com.quabelio.qckj.model.MainViewModel
import com.quabelio.qckj.pop.PopAnnouncement
import com.quabelio.qckj.task.PopEarnMore
import com.quabelio.qckj.task.PopTaskRewardFail
import com.quabelio.qckj.task.TaskState
import com.quabelio.qckj.task.TaskStateManager
import com.quabelio.qckj.tobid.ToBidInit
import com.quabelio.qckj.utils.InsertScreenAdTimer
import com.quabelio.qckj.utils.RewardPopHelper
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.draletec.materialdesign.widget.ProgressFloatView
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.system.exitProcess

class MainActivity : BaseBindingActivity<ActivityMainBinding, MainViewModel>() {

    // 浮动按钮
    private var floatProgressView: ProgressFloatView? = null

    /**
     * True only between onResume and onPause.
     */
    private var resumed = false

    /**
     * Milliseconds of the last back press that showed the toast; starting at 0 makes the first
     * press always take the toast branch.
     */
    private var lastBackPressTime = 0L

    /**
     * Index i of this array, of tabIconIds and of the fragments list together make up tab i, so
     * the three must stay in the same order.
     */
    private val tabTitles = arrayOf("活动", "发现", "邀请", "我的")

    //图标
    private val tabIconIds = arrayOf(
        intArrayOf(R.mipmap.home_unselect, R.mipmap.home_select),
        intArrayOf(R.mipmap.video_unselect, R.mipmap.video_select),
        intArrayOf(R.mipmap.invite_unselect, R.mipmap.invite_select),
        intArrayOf(R.mipmap.person_unselect, R.mipmap.person_select)
    )

    /**
     * Called once, by the base class's lazy mViewModel; the viewModelStore keeps the one
     * MainViewModel instance of this activity.
     */
    override fun createViewModel(): MainViewModel =
        ViewModelLazy(
            MainViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        ).value

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun shouldPadStatusBar(): Boolean {
        return false
    }

    /**
     * Registers the activity on the EventBus, which delivers "ECPM_TOO_LOW" to onEventMainThread.
     */
    override fun isEventBusRequired(): Boolean {
        return true
    }


    /**
     * Loads a banner into binding.flAd, suspends adIntervalTime ms, and repeats; e.g. 30000 gives
     * one load every 30 s plus load time.
     */
    private fun initBannerAd(adIntervalTime: Long) {
        LogUtils.info("initBannerAd..........")
        launchAtLeast(Lifecycle.State.STARTED) {
            // 按间隔循环加载 banner
            while (true) {
                LogUtils.info("加载 banner。。。。。。。")
                BannerAd2.loadBannerAd(
                    this@MainActivity,
                    AdPlacementHelper.getPlacementId(PlaceType.BANNER),
                    binding.flAd
                )
                // delay suspends instead of blocking the main thread, and the infinite loop ends
                // only when its coroutine is cancelled.
                delay(adIntervalTime)
            }
        }
    }

    companion object

    /**
     * 处理每次定时器到时逻辑
     */
    fun onAdTimerTick(calcDelay: Boolean = false) {
        // calcDelay is not read, so handler ticks (true) and FixImgClick (false) take the same
        // path.
        if (resumed) {
            // Drops every pending message on this handler, so a queued tick cannot start a second
            // pop right after this one.
            handler.removeCallbacksAndMessages(null)
            RewardPopHelper.startShowRewardPop(this)
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.noticeContentLiveData.observe(this) {
            val list = it?.list
            // Only the first notice is shown; a null or empty list, or blank content, shows
            // nothing.
            if (list.isNullOrEmpty() || TextUtils.isEmpty(list[0]?.content)) {
                return@observe
            }
            // TextUtils.isEmpty is true for null, so content is non-null here and the !! does not
            // throw.
            DialogExt.showPop(PopAnnouncement(list[0]?.content!!, this@MainActivity))
        }

        mViewModel.permissionConfigLiveData.observe(this) {
            // "1" shows PopEarnMore at once and skips the version check and notice request; any
            // other value, or a null config, goes on to both.
            if (it?.jumpSwitch == "1") {
                val popSgsz = PopEarnMore(this@MainActivity)
                DialogExt.showPopDirectly(popSgsz)
            } else {
                mViewModel.checkAppVersion()
                mViewModel.getNoticeContent()
            }
        }
        mViewModel.getPermissionConfig()
        mViewModel.getQqContacts()

        mViewModel.advertConfigLiveData.observe(this) {
            val adIntervalTimeStr = it.banner_times
            val adTimes = it.chaping_times
            val jiChapingTimes = it.ji_chaping_times
            // banner_times is in seconds; "30" becomes 30000 ms, and a non-numeric string makes
            // toLong throw.
            val adIntervalTime = adIntervalTimeStr.toLong() * 1000
            initBannerAd(adIntervalTime)

            AdTimes.getChapingTimes().clear()
            // Replaces the 40000/50000 defaults from initView; e.g. ["45","60"] becomes [45000,
            // 60000].
            AdTimes.getChapingTimes().addAll(adTimes.map { i -> i.toInt() * 1000 })
            // Runs after the interstitial list is refilled with the configured values.
            InsertScreenAdTimer.scheduleNext()

            AdTimes.getJiChapingTimes().clear()
            AdTimes.getJiChapingTimes().addAll(jiChapingTimes.map { i -> i.toInt() * 1000 })
        }
        mViewModel.getAdvertConfig()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        ToBidInit.requestPermission(this)

        // Defaults of 40 s and 50 s that stay in use until the advert config observer replaces
        // them.
        AdTimes.getChapingTimes().clear()
        AdTimes.getChapingTimes().add(40000)
        AdTimes.getChapingTimes().add(50000)
        AdTimes.getJiChapingTimes().clear()
        AdTimes.getJiChapingTimes().add(40000)
        AdTimes.getJiChapingTimes().add(50000)

        //底部导航栏
        val tabLayout = binding.mainTabLayout
        (tabLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            com.gyf.immersionbar.ImmersionBar.getNavigationBarHeight(this)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Every tab switch resets the task state to Idle before jumping to the page
                // without smooth scrolling.
                TaskStateManager.updateState(TaskState.Idle)
                binding.mainViewPager.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        val mTabEntities = ArrayList<CustomTabEntity>()

        // TabEntity takes the selected icon (column 1) before the unselected one (column 0).
        for (i in tabTitles.indices) {
            mTabEntities.add(
                TabEntity(
                    tabTitles[i],
                    tabIconIds[i][1],
                    tabIconIds[i][0]
                )
            )
        }
        tabLayout.setTabData(mTabEntities)

        //viewPager
        val viewPager = binding.mainViewPager
        // With swiping off, pages change only through the tab layout, so the tab and page stay in
        // step.
        viewPager.isUserInputEnabled = false
        val fragments: MutableList<Fragment> = ArrayList()
        //首页-任务管理
        fragments.add(TaskManagerFragment())
        fragments.add(AppManagerFragment())
        //邀请
        fragments.add(InviteFragment())
        //我的
        fragments.add(MineFragment())

        viewPager.adapter = MainVpAdapter(this, fragments)
        // A limit equal to the page count (4) keeps every fragment alive while others are shown.
        viewPager.offscreenPageLimit = fragments.size
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Presses at 10000 and 12500 ms differ by 2500, so the app exits; a press at 14000 instead
        // differs by 4000, shows the toast again and resets the timestamp.
        if (currentTime - lastBackPressTime < 3000) {
            // 按下第二次，退出应用
            com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
            // super.onBackPressed is never called, hence the MissingSuperCall suppression; the
            // process ends right after all activities are finished.
            exitProcess(0)
        } else {
            // 第一次按下，显示提示
            ToastExt.showToast("再按一次退出程序")
            lastBackPressTime = currentTime
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: String) {
        // Any other string event is ignored.
        if (event == "ECPM_TOO_LOW") {
            DialogExt.showPop(
                PopTaskRewardFail(
                    this@MainActivity,
                    "权重过低，请先去提升奖励"
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // The float view may be null, and then the animator calls are skipped.
        floatProgressView?.pauseAnimator()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // User and invite info are refetched each time the activity comes to the foreground.
        ServiceCommonFlows.fetchInviteInfo()
        ServiceCommonFlows.fetchUserInfo()
        floatProgressView?.resumeAnimator()
    }

    /**
     * 定时消息到达时处理广告弹窗
     */
    private val handler = MessageHandler(Looper.getMainLooper())
    /**
     * Runs on the main looper, and any message, whatever its what value, leads to
     * onAdTimerTick(true).
     */
    inner class MessageHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            onAdTimerTick(true)
        }
    }
}
