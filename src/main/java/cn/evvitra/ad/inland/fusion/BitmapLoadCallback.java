package cn.evvitra.ad.inland.fusion;

import android.graphics.Bitmap;

import cn.evvitra.ad.inland.base.network.BitmapCallback;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * Logs how a native ad's image load ended; the image itself is set by HttpRequestUtil.
 */
public class BitmapLoadCallback implements BitmapCallback {
    @Override
    public void onSuccess(Bitmap bitmap) {
        LogEvvitra.e("EvvitraZyNative image loaded");
    }

    @Override
    public void onFail(EvvitraAdBaseError error) {
        LogEvvitra.e("EvvitraZyNative image failed " + (error == null ? "" : error.getErrorMessage()));
    }
}
