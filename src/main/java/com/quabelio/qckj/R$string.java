/*
 * Two string handles, resolved to text at run time for the current locale.
 */
package com.quabelio.qckj;

public final class R$string {
  	public static final int appName = 2131820611;
    public static final int fdf = 2131820749;

    private R$string() {
    }
}
