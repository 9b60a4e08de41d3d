/*
 * Four XML resource ids held as constants; the private constructor prevents instances.
 */
package com.quabelio.qckj.gromore;

public final class R$xml {
    public static final int bd_file_paths = 2132017157;
    public static final int csj_file_paths = 2132017161;
    public static final int gdt_file_paths = 2132017167;
    public static final int sigmob_provider_paths = 2132017177;

    private R$xml() {
    }
}
