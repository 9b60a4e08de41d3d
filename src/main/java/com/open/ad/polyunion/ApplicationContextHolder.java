/*
 * Holds an application-level Context: an Application is kept as given, and any other context is
 * replaced by its getApplicationContext(), so the holder does not keep an Activity.
 */
package com.open.ad.polyunion;

import android.app.Application;
import android.content.Context;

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
