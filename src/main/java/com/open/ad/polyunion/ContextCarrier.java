/*
 * Carries a single Context in a final field, set once at construction.
 */
package com.open.ad.polyunion;

import android.content.Context;

public class ContextCarrier {

    public final Context context;

    public ContextCarrier(Context context) {
        this.context = context;
    }
}
