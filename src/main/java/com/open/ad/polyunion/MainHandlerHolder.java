/*
 * Holds a Context together with a Handler on the main looper, so work can be posted to the UI
 * thread.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MainHandlerHolder {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Context context;

    public MainHandlerHolder(Context context) {
        this.context = context;
    }
}
