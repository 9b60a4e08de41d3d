/*
 * Style setters a caller may use inside one addText segment's init block.
 */
package com.common.ext

import android.view.View
import androidx.annotation.ColorInt

interface SpanBuilder {

    /**
     * 设置字体颜色
     */
    fun setForegroundColor(@ColorInt color: Int)

    /**
     * 设置 TextView 可点击文本
     */
    fun setClickListener(underline: Boolean = false, onClick: (View) -> Unit)
}
