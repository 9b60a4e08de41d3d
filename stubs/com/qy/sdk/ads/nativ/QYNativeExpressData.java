// Stand-in for the QY ad SDK (com.qy.sdk.ads.nativ.QYNativeExpressData): an express native ad the SDK hands out.
package com.qy.sdk.ads.nativ;

import android.view.View;

public interface QYNativeExpressData {
    View getExpressView();

    void setNativeExpressEventListener(QYNativeExpressEventListener listener);

    void setNativeExpressMediaListener(QYNativeExpressMediaListener listener);

    void destroy();
}
