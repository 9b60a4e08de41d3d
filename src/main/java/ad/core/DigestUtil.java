package ad.core;

import java.security.MessageDigest;

/**
 * Digests as lower-case hex.
 */
public class DigestUtil {

    public static String sha1(String text) {
        return hex("SHA-1", text);
    }

    /** The digest of text's UTF-8 bytes with the given algorithm, as lower-case hex; "" for null or on failure. */
    static String hex(String algorithm, String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
