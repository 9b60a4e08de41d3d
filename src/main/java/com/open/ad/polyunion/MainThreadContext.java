/*
 * Pairs a Context with a Handler on the main looper, created once per instance, for posting work
 * to the UI thread.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MainThreadContext {

    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadContext(Context context) {
        this.context = context;
    }
}
