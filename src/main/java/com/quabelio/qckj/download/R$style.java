/*
 * Two style resource ids kept as constants.
 */
package com.quabelio.qckj.download;

public final class R$style {
    public static final int AppUpdate_DialogActivity = 2131886100;
    public static final int AppUpdate_UpdateDialog = 2131886101;

    private R$style() {
    }
}
