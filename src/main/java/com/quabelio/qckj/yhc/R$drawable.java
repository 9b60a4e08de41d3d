/*
 * Lists int constants for the yhc background shapes: blue filled and stroked buttons, black and
 * white cards, a gray shake background and two splash skip backgrounds; the private constructor
 * blocks instances.
 */
package com.quabelio.qckj.yhc;

/**
 * Resource IDs used for YHC AD SDK XML layouts and styles.
 */
public final class R$drawable {
    private R$drawable() {
    }

    public static final int yhc_button_bg_blue = 2131166998;
    public static final int yhc_card_bg_black_6 = 2131166999;
    public static final int yhc_card_bg_white = 2131167000;
    public static final int yhc_card_bg_white_6 = 2131167001;
    public static final int yhc_shake_bg_gray = 2131167002;
    public static final int yhc_splash_skip_bg = 2131167003;
    public static final int yhc_splash_skip_bg_4 = 2131167004;
    public static final int yhc_stroke_button_bg_blue = 2131167005;
}
