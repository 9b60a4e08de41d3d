/*
 * Builds a fixed-height title bar in code: a back icon on the left, a clickable text on the right
 * and a title centred between them, all children of the CustomLayout base. When XML attributes are
 * given, init reads them into the fields before any child is created, because the children read
 * those fields. onMeasure sizes the two side children first and gives the title the width left
 * over on both sides equally. onLayout then places each child. Clicks on the icon and the right
 * text are forwarded to the callbacks stored by the setters.
 */
package com.quabelio.qckj.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import cn.pelvano.clsz.R
import com.quabelio.qckj.R.styleable

class ToolBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : CustomLayout(context, attrs, defStyle, defStyleRes) {
    private var backCallback: (() -> Unit)? = null
    private var homeCallback: (() -> Unit)? = null
    private var rightCallback: (() -> Unit)? = null

    /**
     * Defaults that apply when no attrs are passed; with attrs, init overwrites them before
     * titleView reads them.
     */
    private var title: String? = ""
    private var rightText: String? = ""
    private var bold: Boolean = true
    private var visibleFlag: Boolean = false
    private var titleSize: Int = 18
    private var titleColor: Int = Color.BLACK


    //返回按钮 AppCompatImageView
    val backView: AppCompatImageView

    //标题 AppCompatTextView
    private val titleView: AppCompatTextView
    private val rightView: AppCompatTextView

    init {
        // Without attrs, neither the background nor the 10dp top and bottom padding is set.
        if (attrs != null) {
            val typeArray = context.obtainStyledAttributes(attrs, styleable.ToolBarView)
            // 按 ToolBarView 样式属性的下标读取
            title = typeArray.getString(styleable.ToolBarView_title)
            rightText = typeArray.getString(styleable.ToolBarView_right_title)
            bold = typeArray.getBoolean(styleable.ToolBarView_textBold, true)
            visibleFlag = typeArray.getBoolean(styleable.ToolBarView_homeVisible, false)
            // A colour of 0 counts as unset, so the existing background is kept and a fully
            // transparent bgColor has no effect.
            val backgroundColor = typeArray.getColor(styleable.ToolBarView_bgColor, 0)
            // getDimensionPixelSize has already converted this to pixels, so titleView applies it
            // with COMPLEX_UNIT_PX to avoid scaling it a second time.
            titleSize = typeArray.getDimensionPixelSize(styleable.ToolBarView_textSize, dpToPx(18))
            titleColor = typeArray.getColor(styleable.ToolBarView_textColor, resources.getColor(R.color.black))
            if (backgroundColor != 0)
                setBackgroundColor(backgroundColor)
            val padding = dpToPx(10)
            setPadding(0, padding, 0, padding)
            //回收内存
            typeArray.recycle()
        }
        //初始化布局
        backView = AppCompatImageView(context).apply {
            setImageResource(R.mipmap.icon_back)
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams =
                CustomLayoutParams(dpToPx(24), dpToPx(24)).apply { leftMargin = dpToPx(10) }
            setOnClickListener { onBackClick(this@ToolBarView, it) }
        }
        addView(backView)

        titleView = AppCompatTextView(context).apply {
            layoutParams =
                CustomLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setTextColor(titleColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
            gravity = Gravity.CENTER
            if (bold) {
                setTypeface(null, Typeface.BOLD)
            }
            text = title
        }
        addView(titleView)

        rightView = AppCompatTextView(context).apply {
            layoutParams =
                CustomLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    rightMargin = dpToPx(10)
                }
            text = rightText
            // The textSize setter takes sp, while the title size is applied in pixels.
            textSize = 20f
            setTextColor(Color.parseColor("#1a1a1a"))
            setOnClickListener { onRightClick(this@ToolBarView, it) }
        }
        addView(rightView)

    }

    /**
     * Does nothing until setBackCallback has been called.
     */
    private fun onBackClick(toolBar: ToolBarView, view: View) {
        backCallback?.invoke()
    }

    private fun onRightClick(toolBar: ToolBarView, view: View) {
        rightCallback?.invoke()
    }

    /**
     * Uses the sizes fixed in onMeasure. The back icon starts after the left padding and its
     * margin, the title is placed at its horizontal centring offset, and all three children are
     * centred vertically below the top padding.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        backView.layoutChild(
            paddingLeft + backView.leftMargin(),
            backView.verticalCenterOffset + paddingTop
        )
        // 右侧按钮
        rightView.layoutChild(
            paddingRight + rightView.rightMargin(), rightView.verticalCenterOffset + paddingTop, true
        )
        // 标题
        titleView.layoutChild(
            titleView.horizontalCenterOffset,
            titleView.verticalCenterOffset + paddingTop
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //设置容器的高度
        super.onMeasure(widthMeasureSpec, (dpToPx(44) + paddingTop).makeExactSpec())
        // 测量子孩子应该占用的宽高
        backView.measureChild()
        rightView.measureChild()
        //测量标题
        val w = measuredWidth - 2 * maxOf(
            backView.getMeasuredWidthWithMargins(),
            rightView.getMeasuredWidthWithMargins()
        )
        titleView.measure(
            (w - titleView.leftMargin() - titleView.rightMargin()).makeExactSpec(),
            titleView.getMeasureSpecForHeight(this)
        )
    }

    /**
     * Each setter replaces any callback stored before it.
     */
    fun setHomeCallback(callback: () -> Unit) {
        homeCallback = callback
    }

    fun setBackCallback(callback: () -> Unit) {
        backCallback = callback
    }

    fun setRightCallback(callback: () -> Unit) {
        rightCallback = callback
    }

    fun setRightText(title: String) {
        rightView.text = title
    }

    fun setRightVisible(visible: Boolean) {
        rightView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setTitleColor(@ColorInt color: Int) {
        titleView.setTextColor(color)
    }
}
