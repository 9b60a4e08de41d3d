// Stand-in for the iFly ad SDK (com.shu.priory.config.AdError): a load error.
package com.shu.priory.config;

public class AdError {
    private final int code;
    private final String description;

    public AdError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorDescription() {
        return description;
    }
}
