package adconfig;

import android.app.Activity;

/**
 * Settings of the app's backend and ad platform: ServiceGenerator reads the base URL and the
 * debug flag from it, app.ads.ExternalAdHandler supplies them.
 */
public interface AdPlatformConfig {

    /** Called when the backend session is no longer valid for the given screen. */
    void handle(Activity activity);

    /** Base URL of the backend; it must end with a slash. */
    String getBaseUrl();

    void onEcpmTooLow();

    boolean isEnabled();

    /** Debug builds log request and response bodies. */
    default boolean isDebug() {
        return false;
    }
}
