// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api.KsCustomController): what the SDK may read, as the app allows it.
package com.kwad.sdk.api;

public interface KsCustomController {
    boolean canReadLocation();

    boolean canUsePhoneState();

    boolean canUseOaid();

    boolean canUseMacAddress();

    boolean canReadInstalledPackages();

    boolean canUseStoragePermission();

    boolean canUseNetworkState();

    String getImei();

    String getAndroidId();

    String getMacAddress();
}
