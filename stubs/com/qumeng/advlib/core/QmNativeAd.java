// Stand-in for the Qumeng ad SDK (com.qumeng.advlib.core.QmNativeAd): a loaded native ad.
package com.qumeng.advlib.core;

public interface QmNativeAd {
}
