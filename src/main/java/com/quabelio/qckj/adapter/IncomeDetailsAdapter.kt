/*
 * Lists income detail rows with name, time, status and count. The status view is hidden when its
 * text is null or blank. Rows use the shared MyHolder with item_income_record_details.
 */
package com.quabelio.qckj.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import cn.pelvano.clsz.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.common.bean.IncomeDetailsItemBean
import com.quabelio.qckj.databinding.ItemIncomeRecordDetailsBinding

class IncomeDetailsAdapter :
    BaseQuickAdapter<IncomeDetailsItemBean, MyHolder<ItemIncomeRecordDetailsBinding>>() {
    override fun onBindViewHolder(
        holder: MyHolder<ItemIncomeRecordDetailsBinding>,
        position: Int,
        item: IncomeDetailsItemBean?
    ) {
        holder.binding.apply {
            tvName.text = item?.tvName
            tvTime.text = item?.tvTime
            tvStatus.text = item?.tvStatus
            tvCount.text = item?.count
            // Visibility is set in both directions because holders are recycled. A row with no
            // status must hide a view that a previous item made visible. A null item also counts
            // as blank, so the view is GONE.
            tvStatus.visibility =
                if (item?.tvStatus.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MyHolder<ItemIncomeRecordDetailsBinding> {
        return MyHolder(parent, R.layout.item_income_record_details)
    }
}
