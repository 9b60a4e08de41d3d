/*
 * Base for interstitial loaders that subclasses fill in. Once it is added as a Lifecycle observer,
 * ON_DESTROY is routed to onDestroy.
 */
package com.quabelio.qckj.ad.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.common.utils.LogUtils

abstract class ThirdInsertScreenLoader : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        LogUtils.info("Insert ad destroy......")
        // Only ON_DESTROY triggers cleanup; other events pass through without effect.
        if (event === Lifecycle.Event.ON_DESTROY) {
            onDestroy()
        }
    }

    abstract fun onDestroy()
}
