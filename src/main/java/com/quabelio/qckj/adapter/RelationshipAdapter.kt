/*
 * Lists master–apprentice withdrawal records, filling three text views per row from each record's
 * price and getReview values.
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
import com.quabelio.qckj.databinding.ItemRelationshipBinding

class RelationshipAdapter : BaseQuickAdapter<ShiTuBean.DataDTO, RelationshipAdapter.MyHolder>() {

    /**
     * For price 10 and getReview 1 the rows read "累计提现10元", "徒弟提现10元，师父得1元" and "+1元". These are
     * the total withdrawn, the apprentice's withdrawal with the master's share, and that share
     * alone.
     */
    override fun onBindViewHolder(holder: MyHolder, position: Int, item: ShiTuBean.DataDTO?) {
        holder.binding.shituTv1.text = "累计提现" + item?.price + "元"
        holder.binding.shituTv2.text = "徒弟提现" + item?.price + "元，师父得" + item?.getReview + "元"
        holder.binding.shituTv3.text = "+" + item?.getReview + "元"
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(parent)
    }

    /**
     * The binding is a default constructor argument, so building a holder from the parent alone
     * inflates item_relationship without attaching it to the parent.
     */
    inner class MyHolder(
        parent: ViewGroup,
        val binding: ItemRelationshipBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_relationship, parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
