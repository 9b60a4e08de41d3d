package ad.core;

/**
 * Ids and file names derived from MD5 digests.
 */
public class AdFileNames {

    public static String md5(String text) {
        return DigestUtil.hex("MD5", text);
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
