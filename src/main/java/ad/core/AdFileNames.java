package ad.core;

import java.security.MessageDigest;

/**
 * Ids and file names derived from MD5 digests.
 */
public class AdFileNames {

    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** A request id made from the given seed. */
    public static String create(String seed) {
        return md5(seed);
    }

    public static String of(String value) {
        return md5(value);
    }

    public static String toFileName(String url) {
        return md5(url);
    }

    public static String getVideoFileName(String fileSize) {
        return md5(fileSize + "_" + System.currentTimeMillis()) + ".mp4";
    }
}
