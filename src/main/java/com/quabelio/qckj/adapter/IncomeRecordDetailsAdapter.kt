/*
 * Adapter for IncomeBean.DataDTO.ListDTO rows, built on the shared MyHolder. It inflates the same
 * item_income_record_details layout that IncomeDetailsAdapter uses.
 */
package com.quabelio.qckj.adapter

import android.content.Context
import android.view.ViewGroup
import cn.pelvano.clsz.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.common.bean.IncomeBean
import com.quabelio.qckj.databinding.ItemIncomeRecordDetailsBinding

class IncomeRecordDetailsAdapter :
    BaseQuickAdapter<IncomeBean.DataDTO.ListDTO, MyHolder<ItemIncomeRecordDetailsBinding>>() {
    override fun onBindViewHolder(
        holder: MyHolder<ItemIncomeRecordDetailsBinding>,
        position: Int,
        item: IncomeBean.DataDTO.ListDTO?
    ) {
        holder.binding.apply {

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MyHolder<ItemIncomeRecordDetailsBinding> {
        // Each holder gets a new inflation of item_income_record_details, parented to the
        // RecyclerView but not attached to it.
        return MyHolder(parent, R.layout.item_income_record_details)
    }
}
