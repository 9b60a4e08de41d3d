/*
 * Shows a scrolling feed of red envelopes that trickles in one at a time. Batches from the
 * activity-scoped MainViewModel are queued in beans, and the first batch fills up to four rows at
 * once. After that, a main-looper handler moves one queued envelope into the list every three
 * seconds, keeps at most ten rows, and requests more data when five or fewer envelopes are queued.
 * onPause stops the timer and onResume restarts it. Tapping an unclaimed row remembers that row
 * and opens the reward popup, and a later RedEnvelopeReceive event marks the row as claimed.
 */
package com.quabelio.qckj.fragment

import adapterext.singleClickItemSet
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pelvano.clsz.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.common.BaseBindingLazyFragment
import com.common.bean.RedEnvelopeBean
import com.common.bean.RedEnvelopeReceive
import com.common.ext.runOnMain
import com.common.ext.throttleClick
import com.common.utils.LogUtils
import com.common.utils.RouteNavigator
import com.quabelio.qckj.adapter.RedEnvelopeAdapter
import com.quabelio.qckj.adapter.RedEnvelopeEntity
import com.quabelio.qckj.api.ServiceCommonFlows
import com.quabelio.qckj.databinding.FragmentRedEnvelopeBinding
import com.quabelio.qckj.model.MainViewModel
import com.quabelio.qckj.utils.RewardPopHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RedEnvelopeFragment : BaseBindingLazyFragment<FragmentRedEnvelopeBinding, MainViewModel>() {
    /**
     * Guards onResume so the timer is restarted only once per pause/resume cycle; onPause sets it
     * back to false.
     */
    private var resumed: Boolean = false
    /**
     * The row whose reward popup was opened, read by receiveRedUpdateState to mark that row
     * claimed.
     */
    private var clickedItem: RedEnvelopeEntity? = null
    /**
     * FIFO queue of envelopes not yet shown: LiveData batches are appended at the end and rows are
     * taken from index 0.
     */
    private val beans: MutableList<RedEnvelopeBean> by lazy { mutableListOf() }
    private val adapter: RedEnvelopeAdapter by lazy { RedEnvelopeAdapter(curActivity) }

    override fun initData() {
        super.initData()
        viewModel.redEnvelopeLiveData.observe(viewLifecycleOwner) {
            // Captured before addAll, so the timer is only kicked off when the queue was empty;
            // showRedData also skips scheduling if message 1 is already pending.
            val send: Boolean = beans.isEmpty()
            beans.addAll(it)
            if (adapter.itemCount == 0) {
                // Fill the empty list with up to four queued envelopes
                runOnMain {
                    // Takes at most four items: with 7 queued, lastIndex is 3 and four rows are
                    // added; with 2 queued, lastIndex is 1; with 0, lastIndex is -1 and the loop
                    // does nothing.
                    val lastIndex: Int = if (beans.size > 4) 3 else beans.size - 1
                    for (i in 0..lastIndex) {
                        adapter.add(RedEnvelopeEntity(beans.removeAt(0)))
                    }
                }
            }
            if (send) {
                showRedData()
            }
        }

        // Updates the coin and bag-coin labels from the user info flow while the fragment is at
        // least resumed.
        launchAtLeast(Lifecycle.State.RESUMED) {
            ServiceCommonFlows.userInfoFlow.collect {
                binding.goldNumText.text = it.coins.toString()
                binding.bagGoldNumText.text = it.bag_coins.toString()
            }
        }

        loadData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.goldNumCashIcon.throttleClick {
            curActivity?.let(RouteNavigator::openCustomerService)
        }
        binding.bdgWithdrawIcon.throttleClick {
            curActivity?.let { RouteNavigator.navigateWithdraw(it, "2") }
        }
        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(curActivity);
        recyclerView.adapter = adapter
        adapter.singleClickItemSet(R.id.ivRedClick) { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_red_envelope
    }

    override fun onPause() {
        super.onPause()
        LogUtils.info("onPause>>>>>>")
        resumed = false
        cancelHandler()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.info("onResume>>>>>>")
        if(!resumed) {
            resumed = true
            showRedData()
        }
    }

    override fun shouldPadStatusBar(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRedUpdateState(bean: RedEnvelopeReceive) {
        val item = clickedItem
        // Ignored while the fragment is hidden or when no row was tapped.
        if (!isHidden && item != null) {
            runOnMain {
                item.bean.isClicked = true
                // Rows may have moved since the tap, so the item's current position is looked up.
                val position = adapter.items.indexOfFirst { it === item }
                if (position >= 0) adapter.notifyItemChanged(position, "receiver")
            }
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        runOnMain {
            // A missing item counts as already clicked, so the tap does nothing; claimed rows also
            // don't reopen the popup.
            val clicked = this.adapter.getItem(position)?.bean?.isClicked ?: true;
            if (!clicked) {
                clickedItem = this.adapter.getItem(position)
                curActivity?.let(RewardPopHelper::startShowRewardPop)
            }
        }
    }

    override fun createViewModel(): MainViewModel {
        // Scoped to the activity, so this fragment shares the same MainViewModel instance as the
        // activity.
        return ViewModelProvider(curActivity)[MainViewModel::class.java]
    }

    // Moves one queued envelope into the list per message and schedules the next one
    private val handler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                runOnMain {
                    LogUtils.info("红包数据添加")
                    // Refetches before taking a row, so a queue of 5 or fewer keeps getting
                    // refilled on every tick.
                    if (beans.size <= 5) {
                        loadData()
                    }
                    if (beans.size > 0) {
                        adapter.add(RedEnvelopeEntity(beans.removeAt(0)))
                        // Caps the list at ten rows: adding an eleventh drops the oldest row at
                        // index 0.
                        if(adapter.itemCount > 10) {
                            adapter.removeAt(0)
                        }
                        binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
                    }
                }
                // Reschedules the next tick; showRedData only does so while envelopes remain
                // queued.
                showRedData()
            }
        }
    }

    fun cancelHandler() {
        // Null removes every pending message, which stops the feed until showRedData runs again.
        handler.removeCallbacksAndMessages(null)
    }

    private fun loadData() {
        viewModel.getRedEnvelope()
    }

    private fun showRedData() {
        LogUtils.info("showRedData>>>  $isHidden  ${beans.size}")
        runOnMain {
            if (beans.isNotEmpty()
                && !handler.hasMessages(1)) {
                // Uses message code 1 with a 3000 ms delay; the hasMessages(1) check keeps more
                // than one tick from being queued at once.
                handler.sendEmptyMessageDelayed(1, 3000)
            }
        }

    }
}
