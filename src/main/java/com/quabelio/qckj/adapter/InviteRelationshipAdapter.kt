/*
 * Lists invite relationship entries as three text lines built from price and getReview. It defines
 * its own inner holder that inflates item_relationship_invite through DataBinding.
 */
package com.quabelio.qckj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.pelvano.clsz.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.common.bean.ShiTuBean
import com.quabelio.qckj.databinding.ItemRelationshipInviteBinding

class InviteRelationshipAdapter : BaseQuickAdapter<ShiTuBean.DataDTO,InviteRelationshipAdapter.MyHolder>() {

    /**
     * A nested holder with the same name as the shared MyHolder class shadows it inside this
     * adapter, so here MyHolder means this non-generic one.
     */
    inner class MyHolder(parent: ViewGroup,val binding:ItemRelationshipInviteBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.item_relationship_invite,parent,false)): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: MyHolder, position: Int, item: ShiTuBean.DataDTO?) {
        holder.binding.apply {
            // String concatenation with nullable values inserts "null" for missing fields. With
            // price 10 and getReview 2, the three lines read "累计提现10元", "徒弟提现10元，师父得2元" and "+2元".
            shituTv1.text="累计提现" + item?.price + "元"
            shituTv2.text="徒弟提现" + item?.price + "元，师父得" + item?.getReview + "元"
            shituTv3.text="+" + item?.getReview + "元"
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(parent)
    }
}
