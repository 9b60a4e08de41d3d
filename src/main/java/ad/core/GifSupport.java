package ad.core;

/**
 * Whether the GIF library (android-gif-drawable) is on the class path.
 */
public class GifSupport {
    private static Boolean available;

    public static boolean isAvailable() {
        if (available == null) {
            try {
                Class.forName("pl.droidsonroids.gif.GifDrawable");
                available = true;
            } catch (Throwable t) {
                available = false;
            }
        }
        return available;
    }
}
