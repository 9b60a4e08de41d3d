// Stands in for the Kuaishou SDK (com.kwad.sdk.api.KsFeedAd): a feed ad rendered by the SDK.
// Only the members the ad libraries call.
package com.kwad.sdk.api;

public interface KsFeedAd {

    int getECPM();

    int getInteractionType();

    int getMaterialType();
}
