/*
 * Holds a Context given at construction in a final field.
 */
package com.open.ad.polyunion;

import android.content.Context;

public class ContextHolder7 {
    public final Context context;

    public ContextHolder7(Context context) {
        this.context = context;
    }
}
