package com.qualazo.saas.config.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

final class HexDigest {

    static String of(String algorithm, String text) {
        if (text == null) return "";
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(algorithm, e);
        }
    }
}
