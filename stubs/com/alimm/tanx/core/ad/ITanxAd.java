// Stand-in for the Tanx ad SDK (com.alimm.tanx.core.ad.ITanxAd): any loaded ad.
package com.alimm.tanx.core.ad;

public interface ITanxAd {
}
