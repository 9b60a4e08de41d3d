/*
 * On every scroll change in the observed view tree, recomputes whether the video exposure view is
 * visible and passes that result to updateExposure.
 */
package cn.evvitra.ad.inland.base;

import android.view.ViewTreeObserver;

import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final VideoExposureView view;

    public ScrollChangeListener(VideoExposureView videoExposureView) {
        this.view = videoExposureView;
    }

    @Override
    public final void onScrollChanged() {
        LogEvvitra.e("EvvitraBaseAdVideoExposureView onScrollChanged");
        view.updateExposure(view.isViewVisible());
    }
}
