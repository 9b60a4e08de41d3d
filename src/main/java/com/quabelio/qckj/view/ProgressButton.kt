/*
 * Text button that paints a progress fill over its background, sized by where progress sits
 * between minProgress and maxProgress. initAttributes reads the colors, corner radius, inset and
 * progress range from XML. setProgress switches to the progressing background and asks for a
 * redraw, and onDraw paints the fill before the text. Once a draw sees progress equal to
 * maxProgress, the normal background returns and hasCompleted blocks any further setProgress
 * calls.
 */
package com.quabelio.qckj.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quabelio.qckj.R

/**
 * 自定义进度按钮
 */
@Suppress("LiftReturnOrAssignment", "SameParameterValue")
class ProgressButton : AppCompatTextView {
    private var progress = 0 // 进度
    private var maxProgress = 100 // 完成值
    private var minProgress = 0 // 起始值
    lateinit var normalDrawable: GradientDrawable // 常规状态的背景Drawable
    lateinit var progressingDrawable: GradientDrawable // 进度中的背景Drawable
    lateinit var progressFillDrawable: GradientDrawable // 进度填充的背景Drawable
    var cornerRadius = 0f // 圆角大小
    var inset = 0F // 进度框与背景的间距
    /**
     * onDraw sets this when it draws the maximum; while it is true, setProgress is ignored and no
     * fill is painted.
     */
    var hasCompleted = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initAttributes(context, attrs)
    }

    /**
     * 初始化自定义属性
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        progressingDrawable = GradientDrawable()
        progressFillDrawable = GradientDrawable()
        normalDrawable = GradientDrawable()
        // Each attribute falls back to the field's current value, or to red for colors, when it is
        // absent. The array is recycled in finally even if a read throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton)
        try {
            inset = typedArray.getDimension(R.styleable.ProgressButton_inset, inset)
            // 圆角
            cornerRadius =
                typedArray.getDimension(R.styleable.ProgressButton_corner_radius, cornerRadius)
            // 按钮常规背景色
            normalDrawable.setColor(
                typedArray.getColor(
                    R.styleable.ProgressButton_normal_color, Color.RED
                )
            )
            // 按钮进度中背景色
            progressingDrawable.setColor(
                typedArray.getColor(
                    R.styleable.ProgressButton_progressing_color, Color.RED
                )
            )
            // 按钮进度填充色
            progressFillDrawable.setColor(
                typedArray.getColor(
                    R.styleable.ProgressButton_progress_fill_color, Color.RED
                )
            )
            progress = typedArray.getInteger(R.styleable.ProgressButton_progress, progress)
            minProgress =
                typedArray.getInteger(R.styleable.ProgressButton_minProgress, minProgress)
            maxProgress =
                typedArray.getInteger(R.styleable.ProgressButton_maxProgress, maxProgress)
        } finally {
            typedArray.recycle()
        }
        // 绑定到按钮
        normalDrawable.cornerRadius = cornerRadius
        progressingDrawable.cornerRadius = cornerRadius
        // The fill sits inside the button edges by the inset, so its corner radius is reduced by
        // the same amount.
        progressFillDrawable.cornerRadius = (cornerRadius - inset)
        this.background = normalDrawable
        hasCompleted = false
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is filled at or below minProgress or above maxProgress.
        if (progress > minProgress && progress <= maxProgress && !hasCompleted) {
            // 绘制进度填充条
            var drawRight = (measuredWidth) * minProgress.let {
                (progress - minProgress).toFloat() / (maxProgress - it)
            }
            // The fill width is measuredWidth times (progress - min) / (max - min); e.g. width
            // 200, range 0..100 and progress 30 give 60. The width is then raised to at least
            // twice the corner radius so the rounded ends fit.
            if (drawRight < cornerRadius * 2) {
                drawRight = cornerRadius * 2
            }
            progressFillDrawable.setBounds(
                inset.toInt(),
                inset.toInt(),
                (drawRight - inset).toInt(),
                measuredHeight - inset.toInt()
            )
            progressFillDrawable.draw(canvas)
            // The final fill is still drawn on this pass; only later draws skip it.
            if (progress == maxProgress) {
                this.background = normalDrawable
                hasCompleted = true
            }
        }
        // Calling super after the fill keeps the text drawn on top of it.
        super.onDraw(canvas)
    }

    // 设置进度
    fun setProgress(progress: Int) {
        if (!hasCompleted) {
            this.progress = progress
            this.background = progressingDrawable
            invalidate()
        }
    }

    // 设置最大进度
    fun setMaxProgress(maxProgress: Int) {
        // The range setters do not invalidate, so a change shows only on the next draw.
        this.maxProgress = maxProgress
    }

    // 设置最小进度
    fun setMinProgress(minProgress: Int) {
        this.minProgress = minProgress
    }
}
