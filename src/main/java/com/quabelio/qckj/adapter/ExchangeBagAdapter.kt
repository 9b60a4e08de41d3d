/*
 * Shows exchange records, with the coin count, creation time and a count label for each row. Rows
 * reuse the shared MyHolder, inflated from item_exchange_bag_details.
 */
package com.quabelio.qckj.adapter

import android.content.Context
import android.view.ViewGroup
import cn.pelvano.clsz.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.common.bean.ExchangeBagDetailItem
import com.quabelio.qckj.databinding.ItemExchangeBagDetailsBinding

class ExchangeBagAdapter :
    BaseQuickAdapter<ExchangeBagDetailItem, MyHolder<ItemExchangeBagDetailsBinding>>() {
    override fun onBindViewHolder(
        holder: MyHolder<ItemExchangeBagDetailsBinding>,
        position: Int,
        item: ExchangeBagDetailItem?
    ) {
        // The same coins value fills both tvName and tvNum. Because these are string templates, a
        // null item or field prints as the text "null", for example "金币数：null".
        holder.binding.apply {
            tvName.text = "金币数：${item?.coins}"
            tvTime.text = item?.createAt
            tvNum.text = "${item?.coins}福袋"
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyHolder<ItemExchangeBagDetailsBinding> {
        return MyHolder(parent, R.layout.item_exchange_bag_details)
    }
}
