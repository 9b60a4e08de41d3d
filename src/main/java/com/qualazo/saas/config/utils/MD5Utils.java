package com.qualazo.saas.config.utils;


public class MD5Utils {

    /**
     * Lower-case hex MD5 of the text ("" for null).
     */
    public static String getMD5(String text) {
        return HexDigest.of("MD5", text);
    }
}
