/*
 * Appends a text segment, optionally styled through a SpanBuilder init block.
 */
package com.common.ext

interface SpannableBuilder {

    fun addText(text: String, init: (SpanBuilder.() -> Unit)? = null)
}
