/*
 * Shows daily profit rows with date, total and three reward lines. The item's total value feeds
 * both the total line and the invite reward line.
 */
package com.quabelio.qckj.adapter

import android.content.Context
import android.view.ViewGroup
import cn.pelvano.clsz.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.common.bean.MyProfitDayBean
import com.quabelio.qckj.databinding.ListViewMyProfitDayBinding

class MyProfitDayAdapter : BaseQuickAdapter<MyProfitDayBean.DataBean.ListBean,MyHolder<ListViewMyProfitDayBinding>>() {
    override fun onBindViewHolder(
        holder: MyHolder<ListViewMyProfitDayBinding>,
        position: Int,
        item: MyProfitDayBean.DataBean.ListBean?,
    ) {
       // Values are joined with + concatenation, so a null item or field shows as "null". With
       // total "1.5" the lines read "总收益: +1.5元" and "邀新奖励: 1.5".
       holder.binding.apply {
           tvDate.text="日期:"+item?.day+" "
           tvTotal.text="总收益: +"+item?.total+"元"
           // These two lines are fixed text and do not read from the item.
           tvPromotionReward.text="推广奖励: 0"
           tvActivitySubsidy.text="活动补贴: 0"
           tvInviteReward.text="邀新奖励: "+ item?.total
       }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): MyHolder<ListViewMyProfitDayBinding> {
        return MyHolder(parent, R.layout.list_view_my_profit_day)
    }
}
