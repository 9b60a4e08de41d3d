/*
 * A single raw resource handle; 2131755008 is 0x7F100000, the entry with index zero.
 */
package com.quabelio.qckj;

public final class R$raw {
    public static final int accept_the_gold_coins = 2131755008;

    private R$raw() {
    }
}
