/*
 * Integer handles for four animation resources; the private constructor keeps the class from being
 * instantiated.
 */
package com.quabelio.qckj;

public final class R$anim {
    public static final int disc_bar_in_rotate = 2130772042;
    public static final int disc_bar_out_rotate = 2130772043;
    public static final int disc_rotate = 2130772044;
    public static final int word_scale = 2130772101;

    private R$anim() {
    }
}
