/*
 * Holds a single Context, fixed when the object is built.
 */
package com.open.ad.polyunion;

import android.content.Context;

public class ContextHolder6 {

    public final Context context;

    public ContextHolder6(Context context) {
        this.context = context;
    }
}
