/*
 * Integer handles for color resources, turned into actual color values at run time by the resource
 * lookup.
 */
package com.quabelio.qckj;

public final class R$color {
    /**
     * Values rise with name order, for example black 2131034165 and then blue 2131034180, but they
     * are not consecutive, so no handle can be worked out from its neighbour.
     */
    public static final int black = 2131034165;
    public static final int blue = 2131034180;
    public static final int color_BBBBBB = 2131034249;
    public static final int color_bg = 2131034250;
    public static final int color_main = 2131034281;
    public static final int ff132074 = 2131034407;
    public static final int gray_44 = 2131034422;
    public static final int gray_d4 = 2131034428;
    public static final int green1 = 2131034430;
    public static final int hint_color = 2131034445;
    public static final int home_text_color = 2131034446;
    public static final int orange_ff = 2131035213;
    public static final int red = 2131035290;
    /**
     * selector_income_tab also exists in R$drawable, with the value 2131166687. Which class the
     * code names decides which resource a lookup returns.
     */
    public static final int selector_income_tab = 2131035306;
    public static final int top_color2 = 2131035335;
    public static final int transparent = 2131035336;
    public static final int white = 2131035467;
    public static final int withdraw_text = 2131035478;

    private R$color() {
    }
}
