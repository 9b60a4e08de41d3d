/*
 * Groups int constants for named colors, among them black with a 50 variant, several gray shades,
 * red, white, a theme color and a default image background; the private constructor prevents
 * instances, so the constants are only read statically.
 */
package com.quabelio.qckj.yhc;

/**
 * Resource IDs used for YHC AD SDK XML layouts and styles.
 */
public final class R$color {
    private R$color() {
    }

    public static final int black = 2131034165;
    public static final int black_50 = 2131034166;
    public static final int ddd = 2131034315;
    public static final int def_bg_img = 2131034318;
    public static final int eee = 2131034404;
    public static final int gray_3 = 2131034420;
    public static final int gray_3_66 = 2131034421;
    public static final int gray_6 = 2131034423;
    public static final int gray_9 = 2131034425;
    public static final int gray_d = 2131034427;
    public static final int red = 2131035290;
    public static final int theme = 2131035330;
    public static final int white = 2131035467;
}
