/*
 * Callback pair for a request that yields either an AdPlace or an error message.
 */
package com.qualazo.saas.common.listener;

import com.qualazo.saas.common.saas.bean.AdPlace;

public interface ApiSaaSListener {

    public void onSuccess(AdPlace adPlace);

    public void onFailed(String errorMsg);
}
