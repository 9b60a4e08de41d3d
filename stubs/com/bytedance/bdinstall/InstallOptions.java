// Stand-in for the bdinstall device-registration SDK's options (only the member app.identity calls).
package com.bytedance.bdinstall;

import android.content.Context;

public class InstallOptions {
    private final Context context;

    public InstallOptions(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
