// Stand-in for the QY ad SDK (com.qy.sdk.ads.nativ.QYNativeAppInfo): an app ad's compliance details.
package com.qy.sdk.ads.nativ;

public interface QYNativeAppInfo {
    String getAppName();

    String getAuthorName();

    String getVersionName();

    String getPermissionsUrl();

    String getPrivacyAgreementUrl();
}
