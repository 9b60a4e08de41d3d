// Stand-in for the SaaS ad SDK (com.qualazo.saas.api.mixNative.NativePrepareInfo): what a native ad is prepared with.
package com.qualazo.saas.api.mixNative;

import android.app.Activity;

public class NativePrepareInfo {
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
