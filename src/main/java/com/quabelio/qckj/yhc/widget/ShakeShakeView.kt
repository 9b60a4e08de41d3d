/*
 * Inflates the shake-shake layout as the single child of this LinearLayout and keeps its ivLogo
 * view rocking in a loop while the view is attached. The rotation animator is started at
 * construction, restarted on attach when it is not running, and cancelled on detach.
 */
package com.quabelio.qckj.yhc.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.CycleInterpolator
import android.widget.LinearLayout
import app.views.ViewAdRelativeBinding
import com.quabelio.qckj.yhc.R

class ShakeShakeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var vb: ViewAdRelativeBinding
    private var shakeAnimator: ObjectAnimator? = null

    init {
        initView(context)
    }

    private fun initView(ctx: Context) {
        // attachToRoot is false and addView follows, so the inflated root becomes one child of
        // this view.
        val root = LayoutInflater.from(ctx).inflate(R.layout.view_yhc_ad_shake_shake, this, false);
        addView(root)
        vb = ViewAdRelativeBinding.bind(root);
        //设置动画
        vb.ivLogo.run {
            val rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", -15f, 15f)
            // Two full -15 to 15 degree swings fit in each 3000 ms pass, which then restarts
            // without limit.
            rotateAnimator.interpolator = CycleInterpolator(2f) // 重复两次
            rotateAnimator.duration = 3000 // 每次振动时间
            rotateAnimator.repeatMode = ObjectAnimator.RESTART
            rotateAnimator.repeatCount = ObjectAnimator.INFINITE
            rotateAnimator.start()
            shakeAnimator = rotateAnimator
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only an animator that is not already running, such as one cancelled by an
        // earlier detach.
        shakeAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        shakeAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
