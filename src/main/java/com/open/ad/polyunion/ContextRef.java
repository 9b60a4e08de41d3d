/*
 * Holds a Context given at construction in a final field.
 */
package com.open.ad.polyunion;

import android.content.Context;

public class ContextRef {
    public final Context context;

    public ContextRef(Context context) {
        this.context = context;
    }
}
