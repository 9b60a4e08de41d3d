/*
 * Callback set for text responses; ResponseCall routes message codes 0, 1 and 302 here.
 */
package com.qualazo.saas.config.http;

public interface HttpCallbackStringListener {

    void onSuccess(String data);

    void onError(Exception e);

    void onJump(String url);
}
