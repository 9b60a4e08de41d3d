/*
 * Lists reward records, copying create_at, amount and remark into three text views. It uses the
 * shared MyHolder inflated from list_view_my_profit_jiangli.
 */
package com.quabelio.qckj.adapter

import android.content.Context
import android.view.ViewGroup
import cn.pelvano.clsz.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.common.bean.MyProfitXinJiangliBean
import com.quabelio.qckj.databinding.ListViewMyProfitJiangliBinding

class MyProfitInviteAdapter : BaseQuickAdapter<MyProfitXinJiangliBean.DataBean.ListBean,MyHolder<ListViewMyProfitJiangliBinding>>() {
    override fun onBindViewHolder(
        holder: MyHolder<ListViewMyProfitJiangliBinding>,
        position: Int,
        item: MyProfitXinJiangliBean.DataBean.ListBean?
    ) {
        // Assigning a null item or field passes null to setText, which shows as empty text rather
        // than "null".
        holder.binding.apply {
            this.textView1.text=item?.create_at
            this.textView2.text=item?.amount
            this.textView3.text=item?.remark
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MyHolder<ListViewMyProfitJiangliBinding> {
        return MyHolder(parent, R.layout.list_view_my_profit_jiangli)
    }
}
