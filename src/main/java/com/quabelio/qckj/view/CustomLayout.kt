/*
 * Abstract ViewGroup base that gives subclasses helpers for measuring and placing children.
 * measureChild turns a child's LayoutParams into measure specs and measures the child: fixed sizes
 * and MATCH_PARENT get exact specs, WRAP_CONTENT gets an AT_MOST spec, and margins are subtracted.
 * The center-offset, margin-width and layoutChild helpers then place the measured child.
 * MATCH_PARENT reads the parent's measured size, so a subclass needs its own measured dimensions
 * before it measures such children.
 */
package com.quabelio.qckj.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * 自定义布局
 */
abstract class CustomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
): ViewGroup(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Goes through getMeasureSpecForWidth and getMeasureSpecForHeight, so a child with a width or
     * height of 0 makes this throw IllegalAccessException.
     */
    fun measureChild(child: View) {
        val widthMeasureSpec = getMeasureSpecForWidth(child, this)
        val heightMeasureSpec = getMeasureSpecForHeight(child, this)
        child.measure(widthMeasureSpec, heightMeasureSpec)
    }

    fun getHorizontalCenterOffset(child: View): Int {
        // Gives the offset inside the padded area; e.g. width 300, a child of 100 and paddings of
        // 10 each give (300 - 100 - 20) / 2 = 90. The result goes negative when the child is
        // larger than that space.
        return (measuredWidth - child.measuredWidth-paddingLeft-paddingRight) / 2
    }

    fun getVerticalCenterOffset(child: View): Int {
        return (measuredHeight - child.measuredHeight-paddingTop-paddingBottom) / 2
    }

    fun getMeasureSpecForHeight(child: View, parent: ViewGroup): Int {
        // Margins are subtracted only when the params are MarginLayoutParams; otherwise they count
        // as 0.
        return when (child.layoutParams.height) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> {
                val measureSpec =
                    makeAtMostSpec(ViewGroup.LayoutParams.WRAP_CONTENT)
                measureSpec-((child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)-((child.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            }

            ViewGroup.LayoutParams.MATCH_PARENT -> {
                val measureSpec = makeExactSpec(parent.measuredHeight)
                measureSpec-((child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)-((child.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            }

            0 -> {
                throw IllegalAccessException("不支持")
            }

            else -> {
                // Any other value is taken as a fixed pixel height and measured exactly.
                makeExactSpec(child.layoutParams.height)
            }

        }
    }

    fun getMeasureSpecForWidth(child: View, parent: ViewGroup): Int {
        return when (child.layoutParams.width) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> {
                val measureSpec =
                    makeAtMostSpec(ViewGroup.LayoutParams.WRAP_CONTENT)
                measureSpec-((child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)-((child.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
            }

            ViewGroup.LayoutParams.MATCH_PARENT -> {
                val measureSpec = makeExactSpec(parent.measuredWidth)
                measureSpec-((child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)-((child.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
            }

            0 -> {
                throw IllegalAccessException("不支持")
            }

            else -> {
                makeExactSpec(child.layoutParams.width)

            }

        }
    }

    fun getMeasuredWidthWithMargins(child: View): Int {
        // Gives the horizontal space the child takes with its margins; e.g. 80 px wide with
        // margins of 8 and 12 gives 100.
        return child.measuredWidth +
                ((child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) +
                ((child.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
    }

    /**
     * Offsets are used as given and margins are not added here, so callers must include them.
     */
    fun layoutChild(child: View, leftOffset: Int, topOffset: Int, isRightAlign: Boolean = false) {
        if (!isRightAlign) {
            // 普通布局（左对齐）
            val left = leftOffset
            val right = left + child.measuredWidth
            val top = topOffset
            val bottom = top + child.measuredHeight
            child.layout(left, top, right, bottom)
        } else {
            // 靠右对齐布局
            val left = measuredWidth - leftOffset - child.measuredWidth
            // Right alignment turns the offset from the right edge into a left position and then
            // recurses in left-aligned mode; e.g. width 300, offset 16 and a child of 50 give a
            // left of 234.
            layoutChild(child, left, topOffset)
        }

    }

    fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel; e.g. 10 dp at density 2.75
        // gives 28 px.
        return (dp * density + 0.5f).toInt()
    }

    // 生成 AT_MOST 模式的测量规格
    fun makeAtMostSpec(size: Int): Int {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST)
    }

    fun makeExactSpec(size: Int): Int {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
    }

    /**
     * 自定义布局参数
     */
    /**
     * The child helpers above in receiver form, as [ToolBarView] calls them.
     */
    @JvmName("layoutChildAt")
    protected fun View.layoutChild(leftOffset: Int, topOffset: Int, isRightAlign: Boolean = false) =
        layoutChild(this, leftOffset, topOffset, isRightAlign)

    /**
     * Margins read as 0 when the params are not MarginLayoutParams.
     */
    protected fun View.leftMargin(): Int = (layoutParams as? MarginLayoutParams)?.leftMargin ?: 0

    protected fun View.rightMargin(): Int = (layoutParams as? MarginLayoutParams)?.rightMargin ?: 0

    protected val View.verticalCenterOffset: Int
        @JvmName("verticalCenterOffsetOf")
        get() = getVerticalCenterOffset(this)

    protected val View.horizontalCenterOffset: Int
        @JvmName("horizontalCenterOffsetOf")
        get() = getHorizontalCenterOffset(this)

    @JvmName("measureChildView")
    protected fun View.measureChild() = measureChild(this)

    @JvmName("measuredWidthWithMarginsOf")
    protected fun View.getMeasuredWidthWithMargins(): Int = getMeasuredWidthWithMargins(this)

    @JvmName("measureSpecForHeightOf")
    protected fun View.getMeasureSpecForHeight(parent: ViewGroup): Int = getMeasureSpecForHeight(this, parent)

    /**
     * The qualified call reaches the member that takes a size, so 48.makeExactSpec() equals
     * makeExactSpec(48).
     */
    @JvmName("exactSpecOf")
    protected fun Int.makeExactSpec(): Int = this@CustomLayout.makeExactSpec(this)

    /**
     * Because this extends MarginLayoutParams, the helpers above read margins from children that
     * carry these params.
     */
    class CustomLayoutParams(width: Int, height: Int) : MarginLayoutParams(width, height)
}
