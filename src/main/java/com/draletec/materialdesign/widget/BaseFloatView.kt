/*
 * Hosts a child supplied by the subclass in a FrameLayout that the user can drag within its parent
 * and that slides to the left or right edge when released. A subclass must call initView, which
 * sets wrap-content layout params with a top margin, adds getChildView's view and records the size
 * after layout. dispatchTouchEvent claims every gesture. onTouchEvent shares the moved flag, the
 * last raw touch point and the parent bounds across events: ACTION_DOWN measures the bounds,
 * ACTION_MOVE shifts x and y by the finger's delta clamped to them, and ACTION_UP either animates
 * to an edge or throttles a tap.
 */
package com.draletec.materialdesign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.common.ext.DimensUtils
import com.common.utils.LogUtils
import kotlin.math.sqrt

abstract class BaseFloatView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    var mOnFloatClickListener: OnFloatClickListener? = null
    private val clickEnabled = true//是否能点击
    private val touchEnabled = true //是否支持拖动
    private var viewWidth = 0
    private var viewHeight = 0
    private var parentWidth = 0
    private val touchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }
    /**
     * Time in milliseconds of the last accepted tap; a tap within clickTimeOut of it is only
     * logged and does not update it.
     */
    var preClickTime = 0L
    val clickTimeOut = 500

    /**
     * 顶部间距
     */
    private var topMargin = DimensUtils.dp(56)

    fun initView() {

        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.topMargin = topMargin.toInt()
        layoutParams = params

        addView(getChildView())

        // Posted so width and height are read after the first layout pass has set them.
        post {
            updateSize(this@BaseFloatView)
        }
    }


    /**
     * Horizontal inset in pixels, subtracted twice from the parent width and used as the lowest
     * allowed x.
     */
    private var sideMargin = DimensUtils.dp(5).toFloat()
    /**
     * Vertical inset in pixels, subtracted twice from the parent height and used as the lowest
     * allowed y.
     */
    private var verticalOffset: Float = DimensUtils.dp(50).toFloat()

    private var parentHeight = 0

    /**
     * Parent's top in window coordinates, refreshed on each ACTION_DOWN and added to the vertical
     * band that raw Y is checked against.
     */
    private var windowTop = 0

    /**
     * 是否滑动过
     */
    private var moved = true

    /**
     * Returning true even when super does not consume the event keeps this view as the target of
     * the whole gesture, so move and up events reach onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        super.dispatchTouchEvent(ev)
        return true
    }

    var mLastRawX = 0f
    var mLastRawY = 0f
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!touchEnabled) {
            return moved || super.onTouchEvent(ev)
        }
        val rawX = ev.rawX
        val rawY = ev.rawY
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // moved starts each gesture false and turns true once one step covers 2 px or
                // more; it decides the return value and whether ACTION_UP snaps or treats the
                // gesture as a tap.
                moved = false
                mLastRawX = rawX
                mLastRawY = rawY
                // Requires a ViewGroup parent; the cast throws otherwise.
                val parent: ViewGroup = parent as ViewGroup
                val location = IntArray(2)
                //获取父控件的高度，用于控制上下边界
                parent.getLocationInWindow(location)

                // Example: a 1920 px tall, 1080 px wide parent with verticalOffset 50 and
                // sideMargin 5 gives parentHeight 1820 and parentWidth 1070.
                parentHeight = (parent.measuredHeight - (verticalOffset * 2)).toInt()
                //获取父控件的宽度，用于控制左右边界
                parentWidth = (parent.measuredWidth - (sideMargin * 2)).toInt()

                windowTop = location[1]
            }
            MotionEvent.ACTION_MOVE -> {

                // Out-of-band events return without updating mLastRawX and mLastRawY, so the next
                // accepted delta is measured from the last accepted point.
                if (rawX < sideMargin || rawX > parentWidth - sideMargin) {
                    return moved || super.onTouchEvent(ev)
                }

                // With windowTop 0 and the example numbers, raw Y must stay between 50 and 1870.
                if (rawY < windowTop + verticalOffset || rawY > (parentHeight + windowTop + verticalOffset)) {
                    return moved || super.onTouchEvent(ev)
                }
                //计算位移偏移量
                val dx = rawX - mLastRawX
                val dy = rawY - mLastRawY
                // Example: dx 1, dy 1 gives about 1.41, below 2, so moved stays false; dx 3, dy 0
                // sets it. The position still shifts by the small steps.
                if (!moved) {
                    //判断位移的距离（位移的平方和开根号，得到合位移的距离）
                    moved =
                        !(sqrt((dx * dx + dy * dy).toDouble()) < 2)
                }
                //更新view位置
                val newX = x + dx
                val newY = y + dy
                //X轴边界控制
                val maxX = (parentWidth - width).toFloat()
                val maxY = (parentHeight - (height)).toFloat()
                val finalX: Float = when {
                    newX < sideMargin -> {
                        sideMargin
                    }
                    newX > maxX -> {
                        maxX
                    }
                    else -> {
                        newX
                    }
                }
                // Same clamping vertically: y stays between verticalOffset and parentHeight minus
                // the view height.
                val finalY: Float = when {
                    newY < verticalOffset -> {
                        verticalOffset
                    }
                    newY > maxY -> {
                        maxY
                    }
                    else -> {
                        newY
                    }
                }
                x = finalX
                y = finalY
                //重置坐标
                mLastRawX = rawX
                mLastRawY = rawY
            }
            MotionEvent.ACTION_UP -> {
                // Only a gesture that never reached the 2 px threshold counts as a tap.
                if (clickEnabled) {
                    if (moved) {
                        // parentWidth shr 1 is half the band width. A release on the left half
                        // snaps to sideMargin; otherwise the view snaps to the right edge.
                        if (mLastRawX <= parentWidth shr 1) {
                            mLastRawX = sideMargin
                            animate()
                                .setInterpolator(DecelerateInterpolator())
                                .setDuration(300)
                                .x(mLastRawX)
                                .start()
                        } else { //靠右吸边
                            // The right target equals maxX from dragging; mLastRawX holds the
                            // target until the next ACTION_DOWN overwrites it.
                            mLastRawX = (parentWidth - width).toFloat()
                            animate()
                                .setInterpolator(DecelerateInterpolator())
                                .setDuration(300)
                                .x(mLastRawX)
                                .start()
                        }
                    } else {
                        //防止多次点击
                        if (System.currentTimeMillis() - preClickTime > clickTimeOut) {
                            // Example: previous tap at 1000 ms and this one at 1300 ms gives 300,
                            // not over 500, so the else branch only logs and preClickTime stays
                            // 1000.
                            preClickTime = System.currentTimeMillis()
                        } else
                            LogUtils.info("悬浮按钮点击间隔太短")
                    }
                }
            }
        }
        // super.onTouchEvent is skipped whenever moved is true, so a drag never reaches the
        // default handling.
        return moved || super.onTouchEvent(ev)
    }

    /**
     * 设置点击回调
     *
     * @param listener 点击回调接口
     */
    fun setOnFloatClickListener(listener: OnFloatClickListener) {
        mOnFloatClickListener = listener
    }

    //点击事件接口
    interface OnFloatClickListener {
        fun onFloatClick(view: View?)
    }

    /**
     * Called once from initView; the returned view becomes the only child added there.
     */
    abstract fun getChildView(): View


    /**
     * Copies the laid-out size into viewWidth and viewHeight.
     */
    private fun updateSize(floatView: BaseFloatView) {
        floatView.viewWidth = floatView.width
        floatView.viewHeight = floatView.height
    }
}
