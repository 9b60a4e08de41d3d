// Stand-in for the QY ad SDK (com.qy.sdk.ads.nativ.QYNativeRenderData): a self-render native ad the SDK hands out.
package com.qy.sdk.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface QYNativeRenderData {
    String getTitle();

    String getDescription();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    int getMaterialType();

    int getInteractionType();

    int getAppStatus();

    QYNativeAppInfo getNativeAppInfo();

    View getMediaView(Context context);

    /** Binds the ad to the container and its click views; returns the view to show. */
    View bindAdToView(ViewGroup container, List<View> clickViews);

    void setNativeEventListener(QYNativeEventListener listener);

    void setNativeMediaListener(QYNativeMediaListener listener);
}
