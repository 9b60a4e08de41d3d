// Stand-in for the GDT/YLH SDK (com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo): an app ad's compliance details.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADAppMiitInfo {
    String getAppName();

    String getAuthorName();

    String getPermissionsUrl();

    String getPrivacyAgreement();

    String getVersionName();
}
