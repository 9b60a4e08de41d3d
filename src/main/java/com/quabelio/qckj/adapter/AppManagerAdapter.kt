/*
 * Fills a RecyclerView with app entries, each showing an icon, a title and a button label. At bind
 * time the adapter checks whether the app's package is installed. It then writes that result back
 * into the item, so other code reading isHave gets the state from the last bind.
 */
package com.quabelio.qckj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.pelvano.clsz.R
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.common.bean.HomeAppListBean
import com.common.utils.ImageLoader
import com.quabelio.qckj.databinding.ItemFragmentAppManagerBinding

class AppManagerAdapter : BaseQuickAdapter<HomeAppListBean.ListBean,AppManagerAdapter.HomeAppHolder>() {
    override fun onBindViewHolder(holder: HomeAppHolder, position: Int, item: HomeAppListBean.ListBean?) {
        ImageLoader.loadAvatar(holder.binding.ivAppIcon,item?.logo, false)
        holder.binding.tvAppName.text = item?.title
        // The check runs on every bind rather than being cached, so a row rebound after an install
        // or uninstall shows the current state.
        val have= AppUtils.isAppInstalled(item?.apk_name)
        holder.binding.btnStart.text = if (have) "打开" else "下载"
        // This is a side effect on the list item; when item is null nothing is stored.
        item?.isHave = have
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): HomeAppHolder {
        return HomeAppHolder(parent)
    }

    /**
     * The binding defaults to inflating item_fragment_app_manager with attachToParent false,
     * because RecyclerView attaches row views itself.
     */
    inner class HomeAppHolder(parent: ViewGroup,val binding: ItemFragmentAppManagerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.item_fragment_app_manager,parent,false)):
        RecyclerView.ViewHolder(binding.root)

}
