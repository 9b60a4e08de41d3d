/*
 * A private ImageView callback that, when invoked, calls onAdTimerTick(false) on the MainActivity
 * it was given.
 */
package com.quabelio.qckj

import android.widget.ImageView

private class FixImgClick(private val activity: MainActivity) : Function1<ImageView, Unit> {
    override fun invoke(it: ImageView) {
        activity.onAdTimerTick(false)
    }

}
