/*
 * View resource ids as int constants; the private constructor blocks instantiation, so they are
 * read only through the class.
 */
package com.quabelio.qckj.download;

public final class R$id {
    public static final int btn_update = 2131231093;
    public static final int ib_close = 2131231512;
    public static final int iv_bg = 2131231628;
    public static final int line = 2131232948;
    public static final int np_bar = 2131233402;
    public static final int tv_description = 2131234157;
    public static final int tv_size = 2131234196;
    public static final int tv_title = 2131234206;

    private R$id() {
    }
}
