package app.identity;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences the header's user_unique_id is kept in. */
public final class HeaderPrefs {
    private HeaderPrefs() {
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("header_prefs", Context.MODE_PRIVATE);
    }
}
