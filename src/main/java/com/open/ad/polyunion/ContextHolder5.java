/*
 * Holds one final Context reference.
 */
package com.open.ad.polyunion;

import android.content.Context;

public class ContextHolder5 {
    public final Context context;

    public ContextHolder5(Context context) {
        this.context = context;
    }
}
