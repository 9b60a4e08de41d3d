/*
 * Wraps the given Context as is, without converting it to the application context.
 */
package com.open.ad.polyunion;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
