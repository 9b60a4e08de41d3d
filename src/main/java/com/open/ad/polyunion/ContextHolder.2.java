package com.open.ad.polyunion;

import android.content.Context;

/**
 * Keeps the context exactly as given; an Activity passed here stays referenced.
 */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
