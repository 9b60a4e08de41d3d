package com.common.utils

import android.view.View
import android.view.ViewGroup

/**
 * Removes the view from its parent, if it has one, so it can be added to another container.
 */
fun detachFromParent(view: View) {
    (view.parent as? ViewGroup)?.removeView(view)
}
