// Stand-in for the SaaS ad SDK (com.qualazo.saas.base.interfaces.SpreadLoadListener): a splash ad's load, with its eCPM (cents).
package com.qualazo.saas.base.interfaces;

public interface SpreadLoadListener {
    interface SpreadAd {
        double getEcpm();
    }

    void onADLoaded(SpreadAd ad);
}
