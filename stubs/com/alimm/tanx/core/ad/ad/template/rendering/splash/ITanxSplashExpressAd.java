// Stand-in for the Tanx ad SDK (com.alimm.tanx.core.ad.ad.template.rendering.splash.ITanxSplashExpressAd): a splash ad and its eCPM (cents).
package com.alimm.tanx.core.ad.ad.template.rendering.splash;

import com.alimm.tanx.core.ad.ITanxAd;

public interface ITanxSplashExpressAd extends ITanxAd {
    int getECPM();
}
