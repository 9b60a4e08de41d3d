package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

import cn.evvitra.ad.inland.base.natives.EvvitraNativeADEventListener;

/**
 * Holds an ad's video and reports its exposure once it is on screen; it checks again on every
 * scroll of the window.
 */
public class VideoExposureView extends FrameLayout {
    private final EvvitraNativeADEventListener listener;
    private ScrollChangeListener scrollChangeListener;
    private boolean exposed;

    public VideoExposureView(Context context, EvvitraNativeADEventListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scrollChangeListener = new ScrollChangeListener(this);
        getViewTreeObserver().addOnScrollChangedListener(scrollChangeListener);
        updateExposure(isViewVisible());
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangeListener);
        super.onDetachedFromWindow();
    }

    public boolean isViewVisible() {
        return isShown() && getLocalVisibleRect(new Rect());
    }

    public void updateExposure(boolean visible) {
        if (visible && !exposed) {
            exposed = true;
            if (listener != null) listener.onExposure();
        }
    }
}
