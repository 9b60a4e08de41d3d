/*
 * Announcement popup built on BaseAndAdPop that renders HTML content and closes through the
 * pulsing hand control. onInitContent wires the views, starts the looping animation and turns off
 * back-press and outside-touch dismissal.
 */
package com.quabelio.qckj.pop

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.pelvano.clsz.R
import com.blankj.utilcode.util.ScreenUtils
import com.common.ext.setOnClick

class PopAnnouncement(val content: String, activity: FragmentActivity) :
    BaseAndAdPop(activity, isAnnouncement = true) {
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_announcement
    }

    override fun onInitContent(viewGroup: ViewGroup) {
        val tvContent = findViewById<TextView>(R.id.tvContent)
        val hand_iv = findViewById<TextView>(R.id.hand_iv)
        startHandAnimation(hand_iv)
        // Legacy mode parses the content string as HTML, so tags in it are rendered rather than
        // shown as text.
        tvContent.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
        hand_iv.setOnClick {
            dismiss()
        }
        // With back press and outside touches turned off, tapping hand_iv is this class's close
        // action; a zero duration removes the show and hide animation.
        popupInfo.isDismissOnBackPressed = false
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.animationDuration = 0
    }

    override fun onShow() {

    }

    fun startHandAnimation(ivHand: View) {
        // Both axes scale 1 to 1.2 and back, and the set's 1000 ms duration applies to each child,
        // so each pulse lasts one second and repeats forever.
        val scaleX = ObjectAnimator.ofFloat(ivHand, "scaleX", 1f, 1.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(ivHand, "scaleY", 1f, 1.2f, 1f)
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE

        val animatorSet = AnimatorSet()
        animatorSet.duration = 1000
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.start()
    }
}
