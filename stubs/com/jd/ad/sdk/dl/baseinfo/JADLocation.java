/* Stand-in for the JD union ad SDK (com.jd.ad.sdk), which is not served here: only the members the com.bririvan JD adapters and the com.open.ad library call. */
package com.jd.ad.sdk.dl.baseinfo;

/**
 * A location the app hands the SDK (empty: none).
 */
public class JADLocation {
}
