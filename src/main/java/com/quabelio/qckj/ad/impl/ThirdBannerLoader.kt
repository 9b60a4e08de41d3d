/*
 * Base for banner ad loaders that subclasses fill in. It reacts to lifecycle events once a caller
 * adds it as an observer to a Lifecycle, and ON_DESTROY then forwards to onDestroy. Loading itself
 * goes through loadAd on the UI thread.
 */
package com.quabelio.qckj.ad.impl

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import b6.AdCallback

abstract class ThirdBannerLoader : LifecycleEventObserver {

    /**
     * Only ON_DESTROY is acted on; every other event is ignored, so subclasses release their
     * resources in onDestroy.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_DESTROY) {
            onDestroy()
        }
    }

    @UiThread
    abstract fun loadAd(
        activity: Activity,
        adId: String,
        adContainer: ViewGroup,
        adWidth: Int,
        adHeight: Int,
        callback: AdCallback? = null
    )

    abstract fun onDestroy()
}
