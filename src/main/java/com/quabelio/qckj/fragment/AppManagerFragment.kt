/*
 * Shows the app list from the shared MainViewModel as two lists. The first two entries go to a
 * header list and the rest to a main list. Both lists use one start-button handler: it launches
 * the app if it is known or found to be installed, and otherwise routes to a download page with
 * the app's bean. On resume, both lists are redrawn.
 */
package com.quabelio.qckj.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.common.BaseBindingLazyFragment
import com.common.bean.HomeAppListBean
import com.common.ext.onClick
import com.common.utils.RouteNavigator
import com.quabelio.qckj.adapter.AppManagerAdapter
import com.quabelio.qckj.databinding.FragmentAppManagerBinding
import com.quabelio.qckj.model.MainViewModel
import com.quabelio.qckj.utils.AppHelper
import com.therouter.TheRouter
import cn.pelvano.clsz.R
import adapterext.onItemChildClick

class AppManagerFragment :
    BaseBindingLazyFragment<FragmentAppManagerBinding, MainViewModel>() {

    private val mAdapter by lazy { AppManagerAdapter() }
    private val mAdapterHead by lazy { AppManagerAdapter() }

    override fun shouldPadStatusBar(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_app_manager

    override fun createViewModel(): MainViewModel {
        // Scoped to the host activity, so this fragment shares its MainViewModel and its app list
        // with other fragments of that activity.
        return ViewModelProvider(curActivity).get(MainViewModel::class.java)
    }

    override fun initData() {
        viewModel.appListLiveData.observe(viewLifecycleOwner) {
            // First two apps go to the header list, the rest to the main list
            val topList = ArrayList<HomeAppListBean.ListBean>()
            val otherList = ArrayList<HomeAppListBean.ListBean>()
            // A null bean or a null list counts as zero apps, and both lists come out empty. With
            // 5 apps, the header gets entries 0 and 1 and the main list gets 2 to 4. With 2 apps,
            // both go to the header and the main list is empty.
            val size = it?.list?.size ?: 0
            if (size > 2) {
                topList.addAll(it!!.list.subList(0, 2))
                otherList.addAll(it.list.drop(2))
            } else {
                topList.addAll(it?.list ?: emptyList())
            }
            // Each emission replaces the contents of both adapters.
            mAdapter.submitList(otherList)
            mAdapterHead.submitList(topList)
        }
        // The result comes back through appListLiveData, which is observed above.
        viewModel.getAppList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.customerServiceIcon.onClick {
            curActivity?.let { RouteNavigator.openCustomerService(it) }
        }

        binding.qqIcon.onClick {
            AppHelper.openQq(requireActivity())
        }

        binding.appRecyclerView.apply {
            layoutManager = LinearLayoutManager(curActivity)
            adapter = mAdapter
            // The header list below uses the same handler, so a tap on btn_start in either list
            // behaves the same.
            mAdapter.onItemChildClick(R.id.btn_start) { adapter, _, position ->
                adapter.getItem(position)?.let {
                    openOrDownloadApp(it)
                }
            }
        }

        binding.headAppRecyclerView.apply {
            layoutManager = LinearLayoutManager(curActivity)
            adapter = mAdapterHead
            mAdapterHead.onItemChildClick(R.id.btn_start) { adapter, _, position ->
                adapter.getItem(position)?.let {
                    openOrDownloadApp(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row of both lists when the page returns, for example after an app was
        // launched or downloaded.
        mAdapterHead.notifyDataSetChanged()
        mAdapter.notifyDataSetChanged()
    }

    private fun openOrDownloadApp(data: HomeAppListBean.ListBean?) {
        if (data == null) return
        // A true isHave skips the installed-app lookup. A positive lookup is written back to the
        // bean, so later taps launch the app directly.
        if (data.isHave || AppUtils.isAppInstalled(data.apk_name)) {
            data.isHave = true
            AppUtils.launchApp(data.apk_name)
            return
        }
        // Passes the whole bean to the download route under the key "bean".
        TheRouter.build("/my/download_app")
            .withObject("bean", data)
            .navigation(curActivity)
    }
}
