/*
 * Runs a task list screen: it loads task items into a RecyclerView, marks the first waiting item
 * (status 0) as the startable one (status 2), and takes the user through starting a task, watching
 * a rewarded ad and reporting it as done. Data comes from MainViewModel LiveData observers
 * registered in initData, from the user info flow and from the shared TaskStateManager state flow,
 * whose states TaskStateCollector turns into loading views, popups and ad starts. The flags
 * pendingStartNew and pendingFinishTask carry intent from a click or result to the next LiveData
 * update that answers it. taskDoneJob links the RewardEarned report to the RewardClose handling,
 * and currentPosition follows the startable row across list loads, clicks and completions.
 */
package com.quabelio.qckj.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.BaseBindingLazyFragment
import com.common.bean.TaskDoneSuccessBean
import com.common.bean.UserInfoBean
import com.common.ext.DialogExt
import com.common.ext.onSafeClick
import com.common.ext.runOnMainThread
import com.common.utils.ImageLoader
import com.common.utils.LogUtils
import com.common.utils.RouteNavigator
import com.common.utils.user.UserControl
import com.quabelio.qckj.adapter.TaskManagerAdapter
import com.quabelio.qckj.api.ServiceCommonFlows
import com.quabelio.qckj.databinding.FragmentTaskManagerBinding
import com.quabelio.qckj.model.MainViewModel
import com.quabelio.qckj.pop.PopFinishTask
import com.quabelio.qckj.pop.PopStartTask
import com.quabelio.qckj.pop.PopTsjlTask
import com.quabelio.qckj.pop.PopWaitingTask
import com.quabelio.qckj.task.PopTaskGetReward
import com.quabelio.qckj.task.PopTaskIncrease
import com.quabelio.qckj.task.PopTaskRewardFail
import com.quabelio.qckj.task.PopTaskStartNew
import com.quabelio.qckj.task.RewardJwAdHelper
import com.quabelio.qckj.task.TaskState
import com.quabelio.qckj.task.TaskStateManager
import com.quabelio.qckj.utils.AppHelper
import com.quabelio.qckj.utils.NumberFormatter
import cn.pelvano.clsz.R
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

class TaskManagerFragment: BaseBindingLazyFragment<FragmentTaskManagerBinding, MainViewModel>() {

    /**
     * One adapter instance is shared by the list observer, the row click listener and onTaskDone,
     * so status changes made through it show in the same RecyclerView.
     */
    private val adapter by lazy { TaskManagerAdapter() }

    override fun createViewModel(): MainViewModel {
        // Scoped to the activity, so every caller using the same activity's provider gets this
        // same MainViewModel and its LiveData.
        return ViewModelProvider(curActivity).get(MainViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_task_manager
    }

    override fun shouldPadStatusBar() = true

    override fun initData() {
        launchAtLeast(Lifecycle.State.RESUMED){
            ServiceCommonFlows.userInfoFlow.collect(UserInfoCollector(this@TaskManagerFragment))
        }

        launchAtLeast(Lifecycle.State.CREATED) {
            TaskStateManager.stateFlow.collect(TaskStateCollector(this@TaskManagerFragment))
        }

        viewModel.wheelConfigLiveData.observe(viewLifecycleOwner) { wheelConfigBean ->
            binding.tvCoins.text = NumberFormatter.formatWan(wheelConfigBean?.had_coins)
            // pendingStartNew is set only by the tvStart click, so the start popup appears on the
            // first config update after that click; the task count falls back to 6 while it is not
            // yet loaded.
            if(pendingStartNew){
                val num = viewModel.willWorkingTaskCountLiveData.value ?: 6
                DialogExt.showPop(
                    PopTaskStartNew(
                        requireActivity(),
                        NumberFormatter.formatWan(wheelConfigBean?.had_coins),
                        num
                    )
                )
                // Cleared so later config refreshes only update the coin text.
                pendingStartNew = false
            }
        }

        viewModel.willWorkingTaskCountLiveData.observe(viewLifecycleOwner) { count ->
            binding.tvTaskNum.text = "$count"
        }

        viewModel.taskItemsLiveData.observe(viewLifecycleOwner){
            // Example: statuses [1, 1, 0, 0] give waitingIndex 2. With no item of status 0, or a
            // null or empty list, the empty view is shown instead.
            val waitingIndex = it?.indexOfFirst { item -> item.status == 0 }
            if (it.isNullOrEmpty() || waitingIndex == null || waitingIndex == -1) {
                binding.llEmpty.isVisible = true
                binding.layoutContent.isVisible = false
            } else {
                binding.llEmpty.isVisible = false
                binding.layoutContent.isVisible = true
                currentPosition = waitingIndex
                // The item is changed before submitList, so the adapter sees status 2 on that row;
                // the btn_start listener acts only on status 2.
                it[currentPosition].status = 2
                adapter.submitList(it)
            }
        }

        viewModel.taskStartNewLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // true leads to the app list fetch, whose observer shows PopFinishTask; false
                // refreshes config, count and list.
                pendingFinishTask = true
                viewModel.getAppList()
            } else {
                viewModel.getMainTaskConfig()
                viewModel.getWillWorkingTaskCount()
                viewModel.getTaskList()
            }
        }

        viewModel.taskIncreaseLiveData.observe(viewLifecycleOwner) { result ->
            if (result == null || result.status) {
                // A null result counts as success and starts the task straight away, like a true
                // status.
                TaskStateManager.updateState(TaskState.StartTask(System.currentTimeMillis()))
            }else{
                //提示额外奖励，需要去冲奖励
                activity?.let { DialogExt.showPop(PopTsjlTask(it)) }
            }
        }

        viewModel.appListLiveData.observe(viewLifecycleOwner) { result ->
            if(pendingFinishTask){
                pendingFinishTask = false
                result?.let {
                    if (it.list.isNotEmpty()) {
                        // One app is picked at random; with 5 entries the index is 0 to 4.
                        val item = it.list[Random.nextInt(0, it.list.size)]
                        activity?.let { act ->
                            DialogExt.showPop(PopFinishTask(act, item))
                        }
                    }
                }
            }
        }

        viewModel.taskDoneLiveData.observe(viewLifecycleOwner) { result ->
            if(result != null && result.jump_tips){
                // jump_tips sends the user down the same finish-task path as taskStartNewLiveData
                // true.
                pendingFinishTask = true
                viewModel.getAppList()
            }
        }

        //初始化请求
        viewModel.getMainTaskConfig()
        // Runs after all observers are registered, so the first results reach them.
        viewModel.getWillWorkingTaskCount()
        viewModel.getTaskList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.animView.startScroll()
        ImageLoader.loadResource(R.drawable.gif_loading,binding.ivLoading)
        binding.rvTasks.layoutManager = LinearLayoutManager(curActivity)
        binding.rvTasks.adapter = adapter

        adapter.addOnItemChildClickListener(R.id.btn_start) { baseQuickAdapter, view, i ->
            val task = baseQuickAdapter.getItem(i)
            if (task != null) {
                //当前可开始的任务
                if (task.status == 2) {
                    currentPosition = i
                    // Rows 0 to 2 start at once; from row 3 on, a task increase is requested first
                    // and its answer arrives through taskIncreaseLiveData. Example: tapping row 4
                    // calls requestTaskIncrease.
                    if(i > 2){
                        viewModel.requestTaskIncrease()
                    }else{
                        TaskStateManager.updateState(TaskState.StartTask(System.currentTimeMillis()))
                    }
                }
            }
        }

        binding.ivService.onSafeClick {
            activity?.let {
                RouteNavigator.openCustomerService(it)
            }
        }
        binding.ivVideo.onSafeClick {
            activity?.let {
                RouteNavigator.navigateWithCallback(
                    it,
                    "/my/short_video"
                )
            }
        }
        binding.ivWithdraw.onSafeClick {
            activity?.let {
                RouteNavigator.navigateWithCallback(
                    it,
                    "/withdraw/my"
                )
            }
        }
        binding.ivSchool.onSafeClick {
            AppHelper.openSchoolPage(requireActivity())
        }
        binding.ivQq.onSafeClick {
            AppHelper.openQq(requireActivity())
        }
        binding.tvStart.onSafeClick {
            // The popup itself waits for the next wheelConfigLiveData update.
            pendingStartNew = true
            viewModel.goStartTask()
        }
    }

    private class UserInfoCollector(private val fragment: TaskManagerFragment) :
        FlowCollector<UserInfoBean> {
        override suspend fun emit(value: UserInfoBean) {
            updateUserInfo(value)
        }

        private fun updateUserInfo(bean: UserInfoBean) {
            // The emitted bean is not read; both text views show the same coin value taken from
            // UserControl.
            fragment.binding.tvCashTotal.text = NumberFormatter.formatWan(UserControl.getCoins())
            fragment.binding.tvCash.text = NumberFormatter.formatWan(UserControl.getCoins())
        }
    }

    private class TaskStateCollector(private val fragment: TaskManagerFragment) :
        FlowCollector<TaskState> {

        override suspend fun emit(value: TaskState) {
            // Every state is ignored while rewardShowing is false; onResume sets it back to true.
            if(!TaskStateManager.rewardShowing) return
            LogUtils.info("TaskStateManager  $value")
            when (value) {
                is TaskState.Checking -> {
                    fragment.binding.llLoading.isVisible = true
                    // 3 秒后若仍在加载则隐藏，防止一直处于loading状态
                    fragment.binding.llLoading.postDelayed({
                        // The delayed check hides the overlay only if no other state has hidden it
                        // already.
                        this.hideLoadingLater(fragment)
                    }, 3000L)
                }
                is TaskState.Done -> {
                    fragment.binding.llLoading.isVisible = false

                }

                is TaskState.StartTask -> {
                    fragment.activity?.let {
                        //开启任务弹窗
                        DialogExt.showPop(PopStartTask(it))
                    }

                }
                is TaskState.Loading -> {
                    fragment.binding.llLoading.isVisible = false
                    // Loading hides the overlay before the ad starts; the activity passed may be
                    // null if the fragment is detached.
                    RewardJwAdHelper.startRewardAd(fragment.activity)
                }

                is TaskState.Shown -> {

                }

                is TaskState.RewardEarned -> {
                    //激励视频完成
                    fragment.taskDoneJob = fragment.viewModel.postTaskDoneState()
                }

                is TaskState.RewardClose -> {
                    if(value.hasReward){
                        // The close waits for the answer to the reward's report. A null value is
                        // shown as a plain reward failure.
                        fragment.taskDoneJob?.join()
                        // Read only after the join, so the value reflects the report when the job
                        // has finished.
                        val doneResult = fragment.viewModel.taskDoneLiveData.value
                        if(doneResult == null){
                            fragment.showRewardFail()
                        } else {
                            // coin -1, num -1 and up false together mean the low-weight case; any
                            // other mix counts as success.
                            if(doneResult.coin == -1 && doneResult.num == -1 && !doneResult.up){
                                fragment.showRewardFail("权重过低，请先去提升奖励")
                            }else{
                                fragment.onTaskDone(doneResult)
                            }
                        }
                    }else{
                        // The ad was closed without a reward.
                        fragment.showRewardFail()
                    }
                }

                is TaskState.Paused -> {
                    fragment.activity?.let {
                        DialogExt.showPop(PopWaitingTask(it))
                    }
                }

                is TaskState.Idle -> {
                }
            }
        }

        private fun hideLoadingLater(target: TaskManagerFragment) {
            runOnMainThread {
                // Runs on the main thread, because view visibility is changed here.
                if (target.binding.llLoading.isVisible) {
                    target.binding.llLoading.isVisible = false
                }
            }
        }
    }

    /**
     * Set by the RewardEarned state and joined by RewardClose.
     */
    private var taskDoneJob: Job? = null
    private var pendingStartNew = false
    private var pendingFinishTask = false

    /**
     * An empty content string is passed when no message is given.
     */
    private fun showRewardFail(content: String = ""){
        DialogExt.showPop(PopTaskRewardFail(requireActivity(), content))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onTaskDone(result: TaskDoneSuccessBean){
        binding.tvTaskNum.text = result.num.toString()
        binding.tvCoins.text = NumberFormatter.formatWan(result.coin)
        // num 0 means no tasks remain: after the reward popup's callback the empty view replaces
        // the list.
        if (result.num == 0) {
            activity?.let {
                DialogExt.showPop(PopTaskGetReward(it, binding.tvCoins.text.toString()) {
                    binding.llEmpty.isVisible = true
                    binding.layoutContent.isVisible = false
                })
            }
        } else {
            // Example with 5 items: at position 4, 5 > 4, so only a refresh follows; at position
            // 2, row 3 becomes status 2, currentPosition becomes 3 and the list scrolls there.
            val position = currentPosition
            val item = adapter.getItem(position)
            item?.status = 1

            if (position + 1 > adapter.itemCount - 1) {
                adapter.notifyDataSetChanged()
            } else {
                currentPosition += 1
                val nextItem = adapter.getItem(position + 1)
                nextItem?.status = 2
                adapter.notifyDataSetChanged()
                binding.rvTasks.smoothScrollToPosition(position + 1)
            }
            // up shows the increase popup; otherwise the Paused state makes TaskStateCollector
            // show PopWaitingTask.
            if (result.up) {
                DialogExt.showPop(PopTaskIncrease(requireActivity(), NumberFormatter.formatWan(result.coin), result.num))
            } else {
                TaskStateManager.updateState(TaskState.Paused)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.animView.pauseScroll()
    }

    override fun onResume() {
        super.onResume()
        binding.animView.resumeScroll()
        // Re-enables TaskStateCollector each time the screen returns to the foreground.
        TaskStateManager.rewardShowing = true
        binding.tvUserId.text = "用户id ${UserControl.getId()}"
    }

    /**
     * Set by the list observer and by row clicks, and advanced by one in onTaskDone when a next
     * row exists.
     */
    var currentPosition = 0
}
