/*
 * Pairs an Android Context with an enabled flag that starts true.
 */
package com.open.ad.polyunion;

import android.content.Context;

public class ContextHolder3 {

    public final Context context;
    public boolean enabled = true;

    public ContextHolder3(Context context) {
        this.context = context;
    }
}
