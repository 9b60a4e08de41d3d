/*
 * Keeps the Context it was built with in a public field and also hands it to
 * ApplicationContextHolder.
 */
package com.open.ad.polyunion;

import android.content.Context;

public class ContextHolderView extends ApplicationContextHolder {
    public final Context context;

    public ContextHolderView(Context context) {
        super(context);
        this.context = context;
    }
}
