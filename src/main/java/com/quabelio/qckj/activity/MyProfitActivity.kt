/*
 * Shows total earnings above a two-page profit view driven by a tab bar. initData collects the
 * shared inviteInfoFlow, tied to the RESUMED state, and writes totalEarn into tvMoneyCount,
 * skipping null values. initView builds two tabs and two MyProfitFragment pages in matching order,
 * then links the tab bar and ViewPager2 in both directions. Tab selection sets the pager's current
 * item, and a page change sets the tab bar's current tab. Tab index i must therefore refer to the
 * same page as fragment index i.
 */
package com.quabelio.qckj.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import cn.pelvano.clsz.R
import com.common.BaseBindingActivity
import com.quabelio.qckj.adapter.MainVpAdapter
import com.quabelio.qckj.api.ServiceCommonFlows
import com.quabelio.qckj.bean.TabEntity
import com.quabelio.qckj.databinding.ActivityMyProfitBinding
import com.quabelio.qckj.fragment.MyProfitFragment
import com.quabelio.qckj.model.MainViewModel
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class MyProfitActivity :
        BaseBindingActivity<ActivityMyProfitBinding, MainViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_my_profit
    }

    override fun createViewModel(): MainViewModel {
        return viewModels<MainViewModel>().value
    }

    override fun initData() {
        super.initData()
        // This screen uses RESUMED, whereas the apprentice screen collects the same flow from
        // CREATED.
        launchAtLeast(Lifecycle.State.RESUMED) {
            ServiceCommonFlows.inviteInfoFlow.collect { value ->
                if (value == null) return@collect

                binding.tvMoneyCount.text = value.totalEarn.toString()
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView(savedInstanceState: Bundle?) {
        //设置标题点击回调
        binding.toolbarView.setBackCallback {
            finish()
        }

        //设置标签
        val mTitles = listOf("日账单", "邀新奖励")
        val tabEntities = ArrayList<CustomTabEntity>()
        for (i in mTitles.indices) {
            // Each tab gets home_select for both of its icon arguments, so the icon looks the same
            // whether or not the tab is selected.
            tabEntities.add(TabEntity(mTitles[i], R.drawable.home_select, R.drawable.home_select))
        }
        binding.tabLayout.setTabData(tabEntities)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(i: Int) {}
            // Selecting moves the pager to page i; reselecting does nothing.
            override fun onTabSelect(i: Int) {
                binding.viewPager.currentItem = i
            }
        })

        //设置页面
        val fragments = ArrayList<Fragment>()
        // Index 0 (true) pairs with the first title and index 1 (false) with the second.
        // Reordering either list alone would mismatch tabs and pages.
        fragments.add(MyProfitFragment.newInstance(true))
        fragments.add(MyProfitFragment.newInstance(false))
        //创建适配器
        val adapter = MainVpAdapter(this, fragments)
        //获取Viewpager2
        val viewPager: ViewPager2 = binding.viewPager
        //设置适配器
        viewPager.adapter = adapter
        //设置缓存
        viewPager.offscreenPageLimit = fragments.size
        // Keeps the tab bar in step when the user swipes between pages, complementing onTabSelect
        // above, which handles taps.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabLayout.currentTab = position
            }
        })
    }
}
