/*
 * Names int constants for the yhc layouts: video play and web activities, app download and
 * interstitial dialogs, and ad views for banner, native, splash, logo, shake hints and
 * image-and-text arrangements; the class cannot be instantiated.
 */
package com.quabelio.qckj.yhc;

/**
 * Resource IDs used for YHC AD SDK XML layouts and styles.
 */
public final class R$layout {
    private R$layout() {
    }

    /**
     * activity_yhc_videoplay has the same name as the layout VideoPlayActivity inflates before
     * binding its views.
     */
    public static final int activity_yhc_videoplay = 2131427405;
    public static final int activity_yhc_web = 2131427406;
    public static final int dialog_yhc_app_download = 2131427509;
    public static final int dialog_yhc_interstitial = 2131427510;
    public static final int view_yhc_ad_banner = 2131428165;
    public static final int view_yhc_ad_down_img_up_tex = 2131428166;
    public static final int view_yhc_ad_left_img_right_text = 2131428167;
    public static final int view_yhc_ad_logo = 2131428168;
    public static final int view_yhc_ad_native = 2131428169;
    public static final int view_yhc_ad_right_img_left_text = 2131428170;
    public static final int view_yhc_ad_shake_shake = 2131428171;
    public static final int view_yhc_ad_small_shake_shake = 2131428172;
    public static final int view_yhc_ad_splash = 2131428173;
}
