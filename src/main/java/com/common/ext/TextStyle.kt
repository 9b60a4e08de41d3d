/*
 * Like buildSpannableString, but always enables link movement and makes the tap highlight
 * transparent.
 */
package com.common.ext

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.TextView

fun TextView.setSpanText(init: SpannableBuilder.() -> Unit) {
    val spanBuilder = SpanTextBuilder().apply(init)
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    text = spanBuilder.builder
}
