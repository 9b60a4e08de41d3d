package com.open.ad.polyunion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container a host lays its self-render native ad views in; NativeAdsResponse moves them into a
 * NativeSelfRenderAdInnerContainer at child 0 before a channel binds them.
 */
public class NativeSelfRenderAdContainer extends FrameLayout {

    public NativeSelfRenderAdContainer(Context context) {
        this(context, null);
    }

    public NativeSelfRenderAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
