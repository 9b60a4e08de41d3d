// Stand-in for the Qumeng ad SDK (com.qumeng.advlib.core.IMultiAdObject): a loaded ad's material and view binding.
package com.qumeng.advlib.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface IMultiAdObject {
    interface ADEventListener {
        void onAdShow();

        void onAdClick();
    }

    String getTitle();

    String getDesc();

    String getAppName();

    List<String> getImageUrls();

    int getMaterialType();

    int getInteractionType();

    View getVideoView(Context context);

    void bindView(ViewGroup view, ADEventListener listener);

    void bindEvent(ViewGroup view, List<View> clickViews, ADEventListener listener);
}
