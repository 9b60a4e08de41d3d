// Stand-in for the CSJ/GroMore SDK class com.bytedance.sdk.openadsdk.ComplianceInfo (only the members the ad library calls): an app ad's
// compliance details.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface ComplianceInfo {
    String getAppName();

    String getAppVersion();

    String getDeveloperName();

    String getPrivacyUrl();

    Map<String, String> getPermissionsMap();
}
