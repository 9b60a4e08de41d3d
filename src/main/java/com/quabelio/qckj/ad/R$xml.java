package com.quabelio.qckj.ad;

/**
 * The values must match the ids in the packaged resource table, or lookups hit the wrong resource.
 */
public final class R$xml {

    private R$xml() { }

    // aapt resource value: 0x7f140005
    public static final int bd_file_paths = 2132017157;
    // aapt resource value: 0x7f140009
    public static final int csj_file_paths = 2132017161;
    // aapt resource value: 0x7f140019
    public static final int sigmob_provider_paths = 2132017177;
}
