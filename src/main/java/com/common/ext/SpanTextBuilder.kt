/*
 * Builds styled text by appending segments in order: addText appends the text, runs its init block
 * on a fresh SpanStyleHolder, then sets one span over that segment for each style held.
 * buildSpannableString runs a caller's block and puts the result on a TextView.
 */
package com.common.ext

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.widget.TextView

class SpanTextBuilder : SpannableBuilder {

    val builder = SpannableStringBuilder()
    /**
     * End offset of the text so far; each segment covers textStart to textEnd, e.g. "Hi" then
     * "there" give 0–2 and 2–7.
     */
    private var textEnd: Int = 0
    /**
     * Set once any segment gets a click span, so link movement is enabled only when needed.
     */
    var hasLink = false

    override fun addText(text: String, init: (SpanBuilder.() -> Unit)?) {
        val textStart = textEnd
        builder.append(text)
        textEnd += text.length
        val spanStyleHolder = SpanStyleHolder()
        init?.invoke(spanStyleHolder)
        spanStyleHolder.clickSpan?.let {
            builder.setSpan(it, textStart, textEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            hasLink = true
        }
        if (!spanStyleHolder.underline) {
            builder.setSpan(NoUnderlineSpan(), textStart, textEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        (spanStyleHolder.foregroundSpan)?.let {
            builder.setSpan(it, textStart, textEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        (spanStyleHolder.backgroundSpan)?.let {
            builder.setSpan(it, textStart, textEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Only the typeface's style, such as bold or italic, is applied, not its family.
        spanStyleHolder.typeface?.let {
            builder.setSpan(
                StyleSpan(it.style),
                textStart,
                textEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spanStyleHolder.fontSize?.let {
            // The true flag makes the size a dp value rather than pixels.
            builder.setSpan(
                AbsoluteSizeSpan(it, true),
                textStart,
                textEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

}

/**
 * Builds this TextView's text from the segments that init adds; links become clickable.
 */
fun TextView.buildSpannableString(init: SpannableBuilder.() -> Unit) {
    val spanTextBuilder = SpanTextBuilder()
    spanTextBuilder.init()
    if (spanTextBuilder.hasLink) {
        movementMethod = LinkMovementMethod.getInstance()
    }
    text = spanTextBuilder.builder
}
