package com.bririvan.sdk.common.code;

/**
 * Result codes the SDK hands to its listeners.
 */
public class ErrorResult {
    public static final int FAILED = -1;

    public static int failed() {
        return FAILED;
    }
}
