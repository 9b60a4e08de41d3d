/*
 * Shows apprentice rows with avatar, nickname and id, using the same ApprenticeBean item type as
 * MyApprenticeAdapter. The avatar loads through Glide with a circle crop. When no user is present,
 * the row is reset.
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
import com.quabelio.qckj.databinding.ItemMyApprenticeBinding

class MyPromotionApprenticeAdapter :
    BaseQuickAdapter<ApprenticeBean.DataDTO.ListDTO, MyHolder<ItemMyApprenticeBinding>>() {
    override fun onBindViewHolder(
        holder: MyHolder<ItemMyApprenticeBinding>,
        position: Int,
        item: ApprenticeBean.DataDTO.ListDTO?
    ) {
        val user=item?.user
        holder.binding.apply {
            // When a user is present, the avatar loads as a circle with a placeholder, and the
            // nickname and id are written.
            user?.let {
                Glide.with(context)
                    .load(it.picture)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .placeholder(R.drawable.placeholder_img)
                    .into(this.headImg)
                this.userNickNameTv.text=it.nickname
                // toString on the id turns a null id into "null".
                this.userIdTv.text=it.id.toString()
            } ?: run {
                // Cancelling the pending request first stops a recycled row from later showing the
                // previous user's avatar.
                Glide.with(context).clear(headImg)
                headImg.setImageResource(R.drawable.placeholder_img)
                userNickNameTv.text = ""
                userIdTv.text = ""
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MyHolder<ItemMyApprenticeBinding> {
        return MyHolder(parent,R.layout.item_my_apprentice)
    }

}
