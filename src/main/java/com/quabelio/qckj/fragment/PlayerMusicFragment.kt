/*
 * Shows a music answer view, a coin count and three red-ad images that scroll upward without end.
 * Taps on the ad images, and the play view's reward callback, post RewardAdShow; the cash image
 * posts GoWithdrawMoney. The fragment registers on the default EventBus when its view is created
 * and unregisters when the view is destroyed, taking LoginSuccessBean on the main thread to update
 * the coin count. The play view is prepared on resume or when shown, and reset on pause or when
 * hidden.
 */
package com.quabelio.qckj.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.common.bean.GoWithdrawMoney
import com.common.bean.LoginSuccessBean
import com.common.bean.RewardAdShow
import com.common.ext.DialogExt
import com.common.ext.safeRun
import com.common.ext.setSafeClick
import com.common.pop.LoadingDialog
import com.common.utils.LogUtils
import com.quabelio.qckj.databinding.FragmentPlayMusicBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class PlayerMusicFragment : Fragment() {
    private var binding: FragmentPlayMusicBinding? = null
    /**
     * Lazy caches its first result, so if no activity is attached at first access the dialog stays
     * null for this fragment instance.
     */
    private val loadingDialog by lazy { activity?.let { LoadingDialog(it) } }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Every started scroll animator is kept here so onDestroyView can cancel it; the animators
     * repeat forever and would otherwise outlive the view.
     */
    private val scrollAnimators = mutableListOf<ObjectAnimator>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlayMusicBinding.inflate(inflater, container, false)
        safeRun {
            EventBus.getDefault().register(this)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Animators are cancelled before binding is cleared, while the views they move still
        // exist.
        scrollAnimators.forEach { it.cancel() }
        scrollAnimators.clear()
        binding = null
        safeRun {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isHidden already holds the new state here, so hiding resets the play view and showing
        // prepares it.
        refreshMusicView()
    }

    override fun onPause() {
        super.onPause()
        LogUtils.info("onPause>>>>>>")
        binding?.answerView?.secondPlayMusicView?.reset()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.info("onResume>>>>>>")
        refreshMusicView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initRedView()
        binding?.answerView?.secondPlayMusicView?.toastCallback = { showLoading(it) }
        binding?.answerView?.secondPlayMusicView?.showRewardCallback = { postRewardAd() }
        binding?.ivGoldNumCash?.setSafeClick {
            //跳转提现界面
            EventBus.getDefault().post(GoWithdrawMoney())
        }
    }

    private fun refreshMusicView() {
        if (isHidden) {
            binding?.answerView?.secondPlayMusicView?.reset()
        } else {
            binding?.answerView?.secondPlayMusicView?.prepare()
        }
    }

    private fun initRedView() {
        // Posting defers the start until after layout, so the measured heights used by
        // animateScroll are set rather than zero.
        binding?.rlRedAd?.post { startScrolling() }
        binding?.ivRedAdLeft?.setSafeClick { postRewardAd() }
        binding?.ivRedAdCenter?.setSafeClick { postRewardAd() }
        binding?.ivRedAdRight?.setSafeClick { postRewardAd() }
    }

    private fun startScrolling() {
        // The three durations differ, so the images drift at different speeds instead of moving
        // together.
        animateScroll(binding?.ivRedAdLeft, 30000)
        animateScroll(binding?.ivRedAdCenter, 22000)
        animateScroll(binding?.ivRedAdRight, 28000)
    }

    private fun animateScroll(imageView: ImageView?, duration: Long) {
        imageView ?: return
        // The travel distance is the container's inner height minus the image height. For example,
        // a 600 px container with 20 px padding on each side and a 100 px image gives 0 to -460,
        // then the image jumps back to 0.
        ObjectAnimator.ofFloat(
            imageView, "translationY", 0f,
            -(binding!!.rlRedAd.measuredHeight - imageView.measuredHeight - binding!!.rlRedAd.paddingTop - binding!!.rlRedAd.paddingBottom).toFloat()
        ).apply {
            this.duration = duration
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }.also { scrollAnimators.add(it) }.start()
    }

    private fun showLoading(showResult: Boolean) {
        // showResult is passed on every call, but the 500 ms dismiss is only scheduled when the
        // dialog was not already showing.
        if (loadingDialog != null) {
            loadingDialog?.showResult(showResult)
            // The dialog is shown only when it is not showing yet, and it is closed 500 ms
            // later.
            if (loadingDialog?.isShow() == false) {
                DialogExt.show(loadingDialog!!, requireActivity())
                handler.postDelayed({
                    loadingDialog?.dismiss()
                }, 500)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfo(loginSuccessBean: LoginSuccessBean) {
        // After onDestroyView the binding is null, so events arriving then change nothing.
        safeRun {
            binding?.tvGoldNum?.text = loginSuccessBean.coins.toString()
        }
    }

    private fun postRewardAd() {
        EventBus.getDefault().post(RewardAdShow())
    }

    companion object
}
