/*
 * Unchecked exception for ad errors, built from either a message or a wrapped cause.
 */
package com.open.ad.polyunion;

public final class AdException extends RuntimeException {

    public AdException(String message) {
        super(message);
    }

    public AdException(Throwable cause) {
        super(cause);
    }
}
