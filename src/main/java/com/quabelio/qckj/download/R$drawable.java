/*
 * Drawable resource ids held as int constants in a class whose private constructor blocks
 * instances.
 */
package com.quabelio.qckj.download;

public final class R$drawable {
    public static final int app_update_bg_button = 2131165324;
    public static final int app_update_bg_white_radius_6 = 2131165325;
    public static final int app_update_dialog_close = 2131165326;
    public static final int app_update_dialog_default = 2131165327;

    private R$drawable() {
    }
}
