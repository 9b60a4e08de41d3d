/*
 * Three drawable resource ids kept as constants in a class that cannot be instantiated.
 */
package com.quabelio.qckj.gromore;

public final class R$drawable {
    public static final int octlogo = 2131166564;
    public static final int tobid_btn_bg_creative = 2131166731;
    public static final int tobid_tt_dislike = 2131166732;

    private R$drawable() {
    }
}
