package com.open.ad.polyunion;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context, so holding this does not keep an Activity alive. The context must
 * be non-null.
 */
public class ApplicationContextHolder {
    public final Context context;

    public ApplicationContextHolder(Context context) {
        if (context instanceof Application) {
            this.context = context;
        } else {
            this.context = context.getApplicationContext();
        }
    }
}
