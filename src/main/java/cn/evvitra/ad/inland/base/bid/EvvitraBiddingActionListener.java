package cn.evvitra.ad.inland.base.bid;

import android.view.View;

public interface EvvitraBiddingActionListener {
    void onAdRenderSuccess(View view);

    void onAdRenderFailure(int code, String msg);

    void onAdShowFailure(int code, String msg);

    void onAdClick();

    void onAdExposure();

    void onAdClose();
}
