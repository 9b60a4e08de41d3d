package app.identity;

import android.content.Context;
import android.provider.Settings;

/** Reads the device id and hands it to its callback. */
public final class IdFetcher {
    public interface Callback {
        void onResult(String did);
    }

    private final Callback callback;

    public IdFetcher(Callback callback) {
        this.callback = callback;
    }

    public void fetch(Context context) {
        callback.onResult(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
