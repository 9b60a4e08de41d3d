/*
 * Floating view whose child is a square ImageView sized DimensUtils.dp(50) showing the iconRed
 * resource; iconRed must be set before initView calls getChildView, and nothing here calls
 * initView.
 */
package com.draletec.materialdesign.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.common.ext.DimensUtils
import com.common.utils.ImageLoader

class IconFloatView protected constructor(context: Context) :
    BaseFloatView(context) {
    var iconRed = 0

    var viewGroup: ViewGroup? = null

    override fun getChildView(): View {
        val imageView = ImageView(context)
        val layoutParams = LayoutParams(DimensUtils.dp(50), DimensUtils.dp(50))
        imageView.layoutParams = layoutParams
        ImageLoader.loadResource(iconRed, imageView)
        return imageView
    }

}
