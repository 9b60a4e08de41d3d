/*
 * View ids as int constants read as R$id fields; the private constructor prevents creating the
 * holder.
 */
package com.quabelio.qckj.gromore;

public final class R$id {
    public static final int img_logo = 2131231546;
    public static final int img_poster = 2131231547;
    public static final int iv_dislike = 2131231635;
    public static final int layoutClick = 2131232914;
    public static final int layout_img = 2131232926;
    public static final int media_video_layout = 2131233062;
    public static final int text_desc = 2131233986;
    public static final int text_title = 2131233991;

    private R$id() {
    }
}
