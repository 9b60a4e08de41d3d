/*
 * Wraps one Context in a final field so it travels as a single object.
 */
package com.open.ad.polyunion;

import android.content.Context;

public class ContextBox {

    public final Context context;

    public ContextBox(Context context) {
        this.context = context;
    }
}
