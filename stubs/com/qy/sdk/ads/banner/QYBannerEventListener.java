// Stand-in for the QY ad SDK (com.qy.sdk.ads.banner.QYBannerEventListener): a banner's events (the library takes none).
package com.qy.sdk.ads.banner;

public interface QYBannerEventListener {
}
