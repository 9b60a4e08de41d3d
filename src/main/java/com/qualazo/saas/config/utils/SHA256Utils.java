package com.qualazo.saas.config.utils;

public class SHA256Utils {

    /**
     * Lower-case hex SHA-256 of the text ("" for null).
     */
    public static String getSHA256(String text) {
        return HexDigest.of("SHA-256", text);
    }
}
