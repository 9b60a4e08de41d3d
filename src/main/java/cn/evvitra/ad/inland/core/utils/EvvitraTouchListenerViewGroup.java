package cn.evvitra.ad.inland.core.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

/**
 * Container of a splash ad that notes on the source's config that the user touched the ad.
 */
public class EvvitraTouchListenerViewGroup extends FrameLayout {
    private EvvitraAdapterADConfig evvitraAdapterADConfig;

    public EvvitraTouchListenerViewGroup(Context context) {
        super(context);
    }

    public void setEvvitraAdapterADConfig(EvvitraAdapterADConfig evvitraAdapterADConfig) {
        this.evvitraAdapterADConfig = evvitraAdapterADConfig;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev != null && ev.getAction() == MotionEvent.ACTION_UP && evvitraAdapterADConfig != null) {
            evvitraAdapterADConfig.setOnTouch(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
