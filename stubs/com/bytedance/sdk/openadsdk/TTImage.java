// Stand-in for the CSJ/GroMore SDK class com.bytedance.sdk.openadsdk.TTImage (only the members the ad library calls): one of an ad's images.
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    String getImageUrl();
}
