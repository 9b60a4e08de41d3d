/*
 * Callback pair that reports an SDK bid result as a JSON object or as an error message.
 */
package com.qualazo.saas.common.listener;

import org.json.JSONObject;

public interface SdkBidListener {
    void onSuccess(JSONObject jsonObject);

    void onFailed(String errorMsg);
}
