/*
 * Shows apprentice rows with an amount, avatar, nickname and id. It loads the avatar through Glide
 * with a circle crop and a placeholder. When the row has no user, it cancels any load and resets
 * the row.
 */
package com.quabelio.qckj.adapter

import android.content.Context
import android.view.ViewGroup
import cn.pelvano.clsz.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.common.bean.ApprenticeBean
import com.quabelio.qckj.databinding.ItemApprenticeBinding

class MyApprenticeAdapter :
    BaseQuickAdapter<ApprenticeBean.DataDTO.ListDTO, MyHolder<ItemApprenticeBinding>>() {
    override fun onBindViewHolder(
        holder: MyHolder<ItemApprenticeBinding>,
        position: Int,
        item: ApprenticeBean.DataDTO.ListDTO?
    ) {
        val user=item?.user
        holder.binding.apply {
            // price_new comes from the item, not the user, so it is set before the user branch; a
            // null item prints "null".
            nameText.text = "${item?.price_new}"

            // The circle crop comes from the bitmap transform, and the placeholder shows until the
            // image arrives or when the load does not produce one.
            user?.let {
                Glide.with(context)
                    .load(it.picture)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .placeholder(R.drawable.placeholder_img)
                    .into(avatar)
                rewardText.text=it.nickname
                infoText.text="${it.id}"
            } ?: run {
                // Clearing the Glide request matters for recycled holders: without it, a load
                // started for the previous user could finish later and overwrite the placeholder.
                Glide.with(context).clear(avatar)
                avatar.setImageResource(R.drawable.placeholder_img)
                rewardText.text = ""
                infoText.text = ""
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MyHolder<ItemApprenticeBinding> {
        return MyHolder(parent, R.layout.item_apprentice)
    }

}
