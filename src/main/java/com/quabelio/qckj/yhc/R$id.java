/*
 * Collects int constants for view ids used across the yhc layouts, covering ad and logo images,
 * close, back and voice buttons, title and description texts, shake views, a web view and a video
 * view; a private constructor blocks instances.
 */
package com.quabelio.qckj.yhc;

/**
 * Resource IDs used for YHC AD SDK XML layouts and styles.
 */
public final class R$id {
    private R$id() {
    }

    /**
     * adLogo_ll, ivContent, iv_voice, rootView, shakeShakeView, smallShakeView, tvJump and
     * videoView share their names with the ids VideoPlayActivity looks up when it binds its video
     * layout.
     */
    public static final int adLogo_ll = 2131230824;
    public static final int circle = 2131231160;
    public static final int flContent = 2131231425;
    public static final int ivAd = 2131231570;
    public static final int ivContent = 2131231581;
    public static final int ivLogo = 2131231589;
    public static final int iv_ad = 2131231603;
    public static final int iv_back = 2131231609;
    public static final int iv_close = 2131231631;
    public static final int iv_logo = 2131231647;
    public static final int iv_voice = 2131231685;
    public static final int llBottom = 2131232964;
    public static final int ll_back = 2131232993;
    public static final int oval = 2131233426;
    public static final int rl_web = 2131233710;
    public static final int rootView = 2131233716;
    public static final int round = 2131233724;
    public static final int shakeShakeView = 2131233803;
    public static final int shakeView = 2131233804;
    public static final int shakeView_txt = 2131233805;
    public static final int smallShakeView = 2131233894;
    /**
     * The two statusbarutil entries sit apart from the ad views by their prefix, naming a fake
     * status bar view and a translucent view.
     */
    public static final int statusbarutil_fake_status_bar_view = 2131233943;
    public static final int statusbarutil_translucent_view = 2131233944;
    public static final int tvAdSourceName = 2131234060;
    public static final int tvCancel = 2131234069;
    public static final int tvConfirm = 2131234072;
    public static final int tvDes = 2131234075;
    public static final int tvJump = 2131234081;
    public static final int tvName = 2131234085;
    public static final int tv_des = 2131234153;
    public static final int tv_title = 2131234206;
    public static final int videoView = 2131234267;
    public static final int webView = 2131234438;
}
