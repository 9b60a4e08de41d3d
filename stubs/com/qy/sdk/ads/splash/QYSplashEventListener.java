// Stand-in for the QY ad SDK (com.qy.sdk.ads.splash.QYSplashEventListener): a splash ad's events.
package com.qy.sdk.ads.splash;

import android.content.Context;

public interface QYSplashEventListener {
    void onLoaded();

    void onLoaded(boolean fromCache);

    void onError(int code, String msg);

    void onViewShown();

    void onClick(Context context);

    void onStartDownload(Context context);

    void endShown(int reason);
}
