/*
 * Holds the single layout resource id of this package.
 */
package com.quabelio.qckj.download;

public final class R$layout {
    public static final int app_update_dialog_update = 2131427413;

    private R$layout() {
    }
}
