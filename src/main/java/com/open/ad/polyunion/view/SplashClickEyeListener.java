package com.open.ad.polyunion.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.open.ad.polyunion.util.SplashClickEyeManager;

/**
 * The CSJ splash "click eye": when the ad asks for it, the splash container shrinks to the
 * manager's eye size in the bottom-right corner of the screen; when the eye closes it is emptied.
 */
public class SplashClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
    private final Activity activity;
    private final ViewGroup container;

    public SplashClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container, boolean loop) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
        SplashClickEyeManager manager = SplashClickEyeManager.getInstance(activity);
        View decor = activity.getWindow().getDecorView();
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        lp.width = manager.width;
        lp.height = manager.height;
        container.setLayoutParams(lp);
        container.setX(decor.getWidth() - manager.width - manager.margin);
        container.setY(decor.getHeight() - manager.height - manager.margin);
        manager.setEyeShown(true);
    }

    @Override
    public void onSplashClickEyeClose() {
        container.removeAllViews();
        SplashClickEyeManager.getInstance(activity).setEyeShown(false);
        SplashClickEyeManager.getInstance(activity).clear();
    }
}
