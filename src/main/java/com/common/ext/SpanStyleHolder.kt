/*
 * Collects the styles one text segment asks for; SpanTextBuilder passes it to that segment's init
 * block, then turns each non-null field into a span over the segment.
 */
package com.common.ext

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt

class SpanStyleHolder : SpanBuilder {

    private class ClickCallbackSpan(private val onClick: (View) -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) = onClick.invoke(widget)
    }

    var foregroundSpan: ForegroundColorSpan? = null
    var backgroundSpan: BackgroundColorSpan? = null
    var clickSpan: ClickableSpan? = null
    var typeface: Typeface? = null
    var fontSize: Int? = null
    /**
     * Stays true unless setClickListener changes it, and SpanBuilder's default passes false; when
     * false, SpanTextBuilder adds NoUnderlineSpan over the segment.
     */
    var underline: Boolean = true

    override fun setClickListener(underline: Boolean, onClick: (View) -> Unit) {
        this.clickSpan = ClickCallbackSpan(onClick)
        this.underline = underline
    }

    @SuppressLint("ResourceAsColor")
    override fun setForegroundColor(@ColorInt color: Int) {
        this.foregroundSpan = ForegroundColorSpan(color)
    }


}
