// Stand-in for the Qumeng ad SDK (com.qumeng.advlib.core.QmSplashAd): a loaded splash ad.
package com.qumeng.advlib.core;

public interface QmSplashAd {
}
