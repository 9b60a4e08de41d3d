/*
 * Reads and writes int values in the private shared-preferences file named smartloan. Both methods
 * open the same file, so a value put under a key is what getInt later returns for that key.
 */
package com.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.App;

public class PreferenceUtils {

    public static int getInt(String key, int defValue) {
        int v;
        SharedPreferences spf = App.getContext().getSharedPreferences("smartloan", Context.MODE_PRIVATE);
        v = spf.getInt(key, defValue);
        return v;
    }

    public static void putInt(String key, int i) {
        SharedPreferences spf = App.getContext().getSharedPreferences("smartloan",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putInt(key, i);
        // apply writes to disk asynchronously, but the in-memory value is visible to getInt at
        // once.
        editor.apply();
    }

}
