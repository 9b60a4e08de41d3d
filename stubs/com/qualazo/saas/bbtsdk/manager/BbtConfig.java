// Stand-in for the SaaS ad SDK (com.qualazo.saas.bbtsdk.manager.BbtConfig): init keeps the app's ids.
package com.qualazo.saas.bbtsdk.manager;

import android.content.Context;

public class BbtConfig {
    private static final BbtConfig INSTANCE = new BbtConfig();
    private String appId;
    private String account;
    private String appKey;

    public static BbtConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String account, String appKey) {
        this.appId = appId;
        this.account = account;
        this.appKey = appKey;
    }
}
