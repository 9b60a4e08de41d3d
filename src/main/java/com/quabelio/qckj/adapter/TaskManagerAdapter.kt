/*
 * Lists tasks with an icon, title, description and a status button whose label and backgrounds
 * follow each item's status. Every bind writes all of these styled properties, which keeps
 * recycled rows from carrying over another task's look.
 */
package com.quabelio.qckj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.pelvano.clsz.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.common.bean.TaskItemBean
import com.common.utils.ImageLoader
import com.quabelio.qckj.databinding.ItemFragmentTaskManagerBinding

class TaskManagerAdapter : BaseQuickAdapter<TaskItemBean, TaskManagerAdapter.HomeAppHolder>() {

    override fun onBindViewHolder(
        holder: HomeAppHolder,
        position: Int,
        item: TaskItemBean?
    ) {
        ImageLoader.loadImage(item?.logo, holder.binding.ivAppIcon)
        holder.binding.tvAppName.text = item?.title
        holder.binding.tvDesc.text = item?.desc
        // The default label "待开启" (not yet opened) covers any status other than 1 and 2, including
        // a null item.
        holder.binding.btnStart.text = "待开启"
        // Status 2 shows "点击查看" (tap to view) and status 1 shows "已完成" (completed).
        if (item?.status == 2){
            holder.binding.btnStart.text = "点击查看"
        }else if (item?.status == 1){
            holder.binding.btnStart.text = "已完成"
        }
        // Only status 2 gets the highlighted pair of backgrounds. Both branches set the row and
        // the button, so a recycled row drops the other style; status 1, for example, gets the
        // same white row as a pending task.
        if (item?.status == 2) {
            holder.binding.root.background =
                AppCompatResources.getDrawable(context, R.drawable.bg_mine_withdraw_12)
            holder.binding.btnStart.background =
                AppCompatResources.getDrawable(context, R.drawable.bg_white_rectangle_99)
        } else {
            holder.binding.root.background =
                AppCompatResources.getDrawable(context, R.drawable.bg_white_rectangle)
            holder.binding.btnStart.background =
                AppCompatResources.getDrawable(context, R.drawable.bg_mine_withdraw)
        }

    }

    /**
     * viewType is ignored because every row uses one layout.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): HomeAppHolder {
        return HomeAppHolder(parent)
    }

    /**
     * Inflates item_fragment_task_manager from the parent through a default constructor argument,
     * without attaching it.
     */
    inner class HomeAppHolder(
        parent: ViewGroup,
        val binding: ItemFragmentTaskManagerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_fragment_task_manager, parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
