// Stand-in for the Tanx ad SDK (com.alimm.tanx.core.ad.ad.template.rendering.table.screen.ITanxTableScreenExpressAd): an interstitial ad.
package com.alimm.tanx.core.ad.ad.template.rendering.table.screen;

import com.alimm.tanx.core.ad.ITanxAd;

public interface ITanxTableScreenExpressAd extends ITanxAd {
}
