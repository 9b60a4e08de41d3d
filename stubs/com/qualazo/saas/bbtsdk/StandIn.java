// Stand-in for the SaaS ad SDK (com.qualazo.saas.bbtsdk): what its interstitial and splash stand-ins share, not an SDK class.
package com.qualazo.saas.bbtsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qualazo.saas.config.exception.BbtError;
import com.qualazo.saas.config.exception.ErrorCodeConstant;

final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    /** The error a request with an empty key answers, or null when the key is there. */
    static BbtError noKey(String key) {
        return TextUtils.isEmpty(key) ? new BbtError(ErrorCodeConstant.POS_ID_ERROR, "key is empty") : null;
    }

}
