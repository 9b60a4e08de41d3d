package com.qualazo.saas.bbtsdk.api;

/**
 * Extra information a loaded ad gives the media: its eCPM.
 */
public interface MediaExtraInfo {
    Double getECPM();
}
