package com.open.ad.polyunion.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The inner layer of a NativeSelfRenderAdContainer that holds the host's ad views.
 */
public class NativeSelfRenderAdInnerContainer extends FrameLayout {

    public NativeSelfRenderAdInnerContainer(Context context) {
        super(context);
    }
}
