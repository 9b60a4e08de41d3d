/*
 * Holds int constants for bitmap icons: launcher and logo images, back and close buttons in
 * several variants, shake hint graphics and volume on and off; the private constructor blocks
 * instances.
 */
package com.quabelio.qckj.yhc;

/**
 * Resource IDs used for YHC AD SDK XML layouts and styles.
 */
public final class R$mipmap {
    private R$mipmap() {
    }

    public static final int ic_launcher = 2131623967;
    public static final int m_ad_logo = 2131624003;
    public static final int m_back = 2131624004;
    public static final int m_icon_close = 2131624005;
    public static final int rect_gray_j = 2131624009;
    public static final int shake_txt = 2131624026;
    public static final int shake_white = 2131624027;
    /**
     * volume_close and volume_open share names with the two icons VideoPlayActivity swaps when
     * mute is toggled.
     */
    public static final int volume_close = 2131624042;
    public static final int volume_open = 2131624043;
    public static final int yhc_ad_white_logo = 2131624049;
    public static final int yhc_close_01 = 2131624050;
    public static final int yhc_close_03 = 2131624051;
    public static final int yhc_close_04 = 2131624052;
    public static final int yhc_logo2 = 2131624053;
}
