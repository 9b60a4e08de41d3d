package com.qualazo.saas.config.utils.net;

import com.qualazo.saas.config.utils.net.bean.Response;

public interface IJsonDataTrans<T> {
    void onSuccess(Response<T> result);

    void onFailure(int code, String errMsg);
}
