package cn.evvitra.ad.inland.base.network;

import android.graphics.Bitmap;

import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;

public interface BitmapCallback {
    void onSuccess(Bitmap bitmap);

    void onFail(EvvitraAdBaseError error);
}
