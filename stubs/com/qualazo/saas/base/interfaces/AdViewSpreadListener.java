// Stand-in for the SaaS ad SDK (com.qualazo.saas.base.interfaces.AdViewSpreadListener): a splash ad's events.
package com.qualazo.saas.base.interfaces;

import com.qualazo.saas.config.exception.BbtError;

public interface AdViewSpreadListener {
    void onAdFailed(BbtError error);

    void onAdDisplay();

    void onAdClick(String url);

    void onAdClose();
}
