// Stands in for the CSJ/Pangle SDK (com.bytedance.sdk.openadsdk.TTNativeExpressAd): an express
// (SDK-rendered) ad. Only the members the ad libraries call.
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {

    int getInteractionType();

    int getImageMode();
}
