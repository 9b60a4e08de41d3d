package cn.evvitra.ad.inland.base.network;

import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;

import okhttp3.ResponseBody;

public interface VideoCallback {
    void onFail(EvvitraAdBaseError error);

    void onSuccess(ResponseBody body);
}
