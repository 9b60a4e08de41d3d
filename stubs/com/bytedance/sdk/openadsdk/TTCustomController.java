// Stand-in for the CSJ/GroMore SDK class com.bytedance.sdk.openadsdk.TTCustomController: what the SDK may read, as the app allows it.
package com.bytedance.sdk.openadsdk;

public interface TTCustomController {
    boolean isCanUseLocation();

    boolean isCanUsePhoneState();

    boolean isCanUseWifiState();

    boolean isCanUseWriteExternal();

    boolean isCanUseAndroidId();

    boolean isCanUsePermissionRecordAudio();

    boolean alist();

    String getDevImei();

    String getDevOaid();

    String getAndroidId();

    String getMacAddress();
}
