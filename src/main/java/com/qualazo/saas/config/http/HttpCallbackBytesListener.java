/*
 * Callback pair for raw byte responses, delivered by ResponseCall on the main thread.
 */
package com.qualazo.saas.config.http;

public interface HttpCallbackBytesListener {

    void onSuccess(byte[] data);

    void onError(Exception e);
}
