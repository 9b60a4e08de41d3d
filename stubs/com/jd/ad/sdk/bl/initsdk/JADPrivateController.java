/* Stand-in for the JD union ad SDK (com.jd.ad.sdk), which is not served here: only the members the com.bririvan JD adapters and the com.open.ad library call. */
package com.jd.ad.sdk.bl.initsdk;

import com.jd.ad.sdk.dl.baseinfo.JADLocation;

/**
 * What the SDK may read, as the app allows it.
 */
public interface JADPrivateController {
    boolean isCanUseLocation();

    JADLocation getLocation();

    String getOaid();
}
