/*
 * Lists withdrawal amounts with a daily limit and marks one row as selected by swapping its
 * background. Full binds draw the highlight from selectedPosition. Payload binds change a single
 * row and update selectedPosition, so full and partial binds agree afterwards.
 */
package com.quabelio.qckj.adapter

import android.content.Context
import android.view.ViewGroup
import cn.pelvano.clsz.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.common.bean.WithDrawDataBean
import com.quabelio.qckj.databinding.ItemWithdrawMoneyListBinding

class MyWithdrawMoneyListAdapter : BaseQuickAdapter<WithDrawDataBean.ListDTO,MyHolder<ItemWithdrawMoneyListBinding>>() {
    /**
     * Starts at 0, so the first row is highlighted until a "SELECT" payload moves the selection.
     */
    private var selectedPosition = 0

    override fun onBindViewHolder(holder: MyHolder<ItemWithdrawMoneyListBinding>, position: Int, item: WithDrawDataBean.ListDTO?) {
        holder.binding.apply {
            // Elvis defaults keep "null" out of the labels: a missing limit shows "每日提0次" and a
            // missing money value shows "0元".
            numTv.text = "每日提" + (item?.maxWithdrawTimes ?: "0") + "次"
            rmbTv.text = "${item?.money ?: 0}元"
            // Because this runs on every full bind, recycled holders get the correct background
            // for their current position.
            updateSelection(holder, selectedPosition == position)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyHolder<ItemWithdrawMoneyListBinding> {
        return MyHolder(parent, R.layout.item_withdraw_money_list)
    }

    /**
     * The adapter's context resolves the drawables; the two backgrounds are the only selection
     * states.
     */
    fun updateSelection(holder: MyHolder<ItemWithdrawMoneyListBinding>, selected: Boolean) {
        holder.binding.apply {
            if (selected){
                this.bgLayout.background=context.resources.getDrawable(R.drawable.bg_withdraw_num_check)
            }else{
                this.bgLayout.background=context.resources.getDrawable(R.drawable.bg_choose_not)
            }
        }
    }

    // Partial refresh: a "SELECT" payload marks this position as the selected one
    override fun onBindViewHolder(holder: MyHolder<ItemWithdrawMoneyListBinding>, position: Int, item: WithDrawDataBean.ListDTO?, payloads: List<Any>) {
        // Each payload is applied in order. Any payload other than "SELECT" draws the row as
        // unselected but leaves selectedPosition unchanged. For example, sending "SELECT" to
        // position 3 highlights it and sets selectedPosition to 3. The row that was highlighted
        // before stays highlighted until it gets a non-"SELECT" payload or a full rebind.
        payloads.forEach {
            updateSelection(holder, it == "SELECT")
            selectedPosition = if (it == "SELECT") position else selectedPosition
        }
    }

    companion object
}
