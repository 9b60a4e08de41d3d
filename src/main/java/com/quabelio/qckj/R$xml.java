/*
 * Two XML resource handles, read through the resource system by name or id.
 */
package com.quabelio.qckj;

public final class R$xml {
    public static final int file_path = 2132017165;
    public static final int network_security_config = 2132017172;

    private R$xml() {
    }
}
