/*
 * The array repeats the four R$attr ids in order. Each index constant is a position in it, so 2
 * picks progress_text_size.
 */
package com.quabelio.qckj.download;

public final class R$styleable {
    public static final int[] AppUpdate_NumberProgressBar = new int[]{2130904505, 2130904506, 2130904507, 2130904508};
    public static final int AppUpdate_NumberProgressBar_progress_reached_color = 0;
    public static final int AppUpdate_NumberProgressBar_progress_text_color = 1;
    public static final int AppUpdate_NumberProgressBar_progress_text_size = 2;
    public static final int AppUpdate_NumberProgressBar_progress_unreached_color = 3;

    private R$styleable() {
    }
}
