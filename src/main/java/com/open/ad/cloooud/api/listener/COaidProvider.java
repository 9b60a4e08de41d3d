package com.open.ad.cloooud.api.listener;

/**
 * Supplies the device's OAID, which the host reads with its own OAID library.
 */
public interface COaidProvider {
    String getOaid();
}
