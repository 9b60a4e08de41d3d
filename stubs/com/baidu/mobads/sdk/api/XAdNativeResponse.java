// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.XAdNativeResponse): the feed ad the SDK hands out.
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse extends NativeResponse {
    NativeResponse.AdDislikeListener dislikeListener;

    XAdNativeResponse(String adPlaceId) {
        super(adPlaceId);
    }

    public void setAdDislikeListener(NativeResponse.AdDislikeListener l) {
        dislikeListener = l;
    }
}
