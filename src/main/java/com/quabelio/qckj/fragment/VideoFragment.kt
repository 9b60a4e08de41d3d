/*
 * Shows the user's nickname, ID and circular avatar in a header, embeds a child video fragment,
 * and keeps a coin count updated from a shared flow. initData binds the profile and starts
 * collecting the coin flow through launchAtLeast with the RESUMED state; initView attaches the
 * child fragment, moves the header below the status bar and opens the withdraw screen when the
 * cash icon is tapped.
 */
package com.quabelio.qckj.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import cn.pelvano.clsz.R
import com.blankj.utilcode.util.FragmentUtils
import com.common.BaseBindingLazyFragment
import com.common.ext.onClick
import com.common.utils.ImageLoader
import com.common.utils.navigateFragment
import com.common.utils.user.UserControl
import com.quabelio.qckj.api.ServiceCommonFlows
import com.quabelio.qckj.databinding.FragmentVideoBinding
import com.quabelio.qckj.model.MainViewModel
import com.gyf.immersionbar.ImmersionBar
import ksvideo.KsVideoFragmentFactory

class VideoFragment : BaseBindingLazyFragment<FragmentVideoBinding, MainViewModel>() {
    /**
     * Created only on first access. Because it is nullable, initView embeds nothing when the
     * factory returns null.
     */
    val mKsVideoFragment: Fragment? by lazy { KsVideoFragmentFactory.create("") }

    override fun getLayoutId() = R.layout.fragment_video


    override fun createViewModel(): MainViewModel {
        // The provider is keyed on the host activity, so every fragment of that activity gets the
        // same MainViewModel instance.
        return ViewModelProvider(curActivity).get(MainViewModel::class.java)
    }


    override fun initData() {
        super.initData()
        binding.tvName.text = UserControl.getNickname()
        binding.tvCode.text = UserControl.getId()
        ImageLoader.loadCircleAvatar(binding.imgAvatar, UserControl.getAvatars())
        launchAtLeast(Lifecycle.State.RESUMED) {
            ServiceCommonFlows.inviteInfoFlow.collect {
                // A null emission is skipped, and the coin label keeps its last value.
                if (it != null) {
                    binding.tvGoldNum.text = it.coins.toString()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mKsVideoFragment?.let {
            // The fragment is added to childFragmentManager, so its lifecycle is nested inside
            // this fragment's.
            FragmentUtils.add(childFragmentManager, it, R.id.videoFragmentContainer)
            FragmentUtils.show(it)
        }
        // The cast requires the header's parent to supply MarginLayoutParams; any other type
        // throws ClassCastException here.
        val layoutParams = binding.layoutUser.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin equals the status bar height, so the header starts below the bar.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this@VideoFragment)


        binding.ivGoldNumCash.onClick {
            navigateFragment("/withdraw/my")
        }

    }

}
