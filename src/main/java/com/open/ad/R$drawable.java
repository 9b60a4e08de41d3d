/*
 * Int constants naming drawable resources, grouped by name prefix, with values rising in
 * declaration order. Code passes these fields wherever a drawable ID is expected. Because each
 * field is a compile-time constant, it can also serve as a switch case label. Values must stay
 * distinct, since two drawables sharing one number could not be told apart.
 */
package com.open.ad;

public final class R$drawable {
  /**
   * adx_feed_border_download_btn has the lowest value, 2131165320, and is the only adx_ name here.
   */
  public static final int adx_feed_border_download_btn = 2131165320;

  /**
   * The four bga_banner_* entries form a consecutive run from 2131165593 to 2131165596.
   */
  public static final int bga_banner_point_disabled = 2131165593;

  public static final int bga_banner_point_enabled = 2131165594;

  public static final int bga_banner_selector_point_hollow = 2131165595;

  public static final int bga_banner_selector_point_solid = 2131165596;

  /**
   * From here through c_union_xx_on, every c_-prefixed drawable takes the next integer, 2131165618
   * to 2131165670: fifty-three values with no gaps.
   */
  public static final int c_ec_landing_page_close = 2131165618;

  public static final int c_ec_loading_page_progress_drawable = 2131165619;

  public static final int c_feed_border_download_btn = 2131165620;

  public static final int c_feed_group_image_ad_bg = 2131165621;

  public static final int c_ifly_video_skip = 2131165622;

  /**
   * c_poly_ad_tag, c_poly_ad_tag2 and c_poly_ad_tag3 are separate resources with adjacent values
   * 2131165623 to 2131165625; the suffix digits are only part of the names.
   */
  public static final int c_poly_ad_tag = 2131165623;

  public static final int c_poly_ad_tag2 = 2131165624;

  public static final int c_poly_ad_tag3 = 2131165625;

  public static final int c_poly_banner_close = 2131165626;

  public static final int c_poly_download_confirm_background_confirm = 2131165627;

  public static final int c_poly_download_confirm_background_landscape = 2131165628;

  public static final int c_poly_download_confirm_background_portrait = 2131165629;

  public static final int c_poly_hw_native_ad_flag_rounded_corners_shape = 2131165630;

  public static final int c_poly_hw_native_button_rounded_corners_shape = 2131165631;

  public static final int c_poly_ic_download_confirm_close = 2131165632;

  public static final int c_poly_native_interstitial_check_detail = 2131165633;

  public static final int c_poly_native_interstitial_check_detail2 = 2131165634;

  public static final int c_poly_native_interstitial_close = 2131165635;

  public static final int c_poly_native_interstitial_download = 2131165636;

  public static final int c_poly_native_interstitial_download2 = 2131165637;

  public static final int c_poly_shape_13dp_corners = 2131165638;

  /**
   * The c_union_* entries span 2131165639 to 2131165670. Several come in off/on pairs, such as
   * c_union_sound_off and c_union_sound_on, and each pair holds neighbouring values.
   */
  public static final int c_union_adicon = 2131165639;

  public static final int c_union_adicon2 = 2131165640;

  public static final int c_union_banner_back = 2131165641;

  public static final int c_union_banner_close2 = 2131165642;

  public static final int c_union_close = 2131165643;

  public static final int c_union_close_2 = 2131165644;

  public static final int c_union_cp_ad_txt = 2131165645;

  public static final int c_union_cp_ad_txt2 = 2131165646;

  public static final int c_union_cp_click_down = 2131165647;

  public static final int c_union_cp_click_lp = 2131165648;

  public static final int c_union_cp_close = 2131165649;

  public static final int c_union_cp_close_banner = 2131165650;

  public static final int c_union_down_action_1 = 2131165651;

  public static final int c_union_down_action_2 = 2131165652;

  public static final int c_union_download = 2131165653;

  public static final int c_union_end_page_close = 2131165654;

  public static final int c_union_ic_lp_title_close = 2131165655;

  public static final int c_union_icon_cancel = 2131165656;

  public static final int c_union_list_replay = 2131165657;

  public static final int c_union_list_video_btnback = 2131165658;

  public static final int c_union_list_voice_off = 2131165659;

  public static final int c_union_list_voice_on = 2131165660;

  public static final int c_union_lp_close_btn = 2131165661;

  public static final int c_union_play_video = 2131165662;

  public static final int c_union_sound_off = 2131165663;

  public static final int c_union_sound_on = 2131165664;

  public static final int c_union_video_down = 2131165665;

  public static final int c_union_video_lp = 2131165666;

  public static final int c_union_video_sound_off = 2131165667;

  public static final int c_union_video_sound_on = 2131165668;

  public static final int c_union_xx_off = 2131165669;

  public static final int c_union_xx_on = 2131165670;

  /**
   * The seventeen jz_* drawables run from 2131165875 to 2131165891 without gaps. Normal and
   * pressed variants sit next to each other, for example jz_play_normal at 2131165886 and
   * jz_play_pressed at 2131165887.
   */
  public static final int jz_back_normal = 2131165875;

  public static final int jz_back_pressed = 2131165876;

  public static final int jz_back_tiny_normal = 2131165877;

  public static final int jz_back_tiny_pressed = 2131165878;

  /**
   * jz_battery_level_10 is the only battery entry; its numeric suffix is part of the name and is
   * not read as a value.
   */
  public static final int jz_battery_level_10 = 2131165879;

  public static final int jz_click_back_selector = 2131165880;

  public static final int jz_close_volume = 2131165881;

  public static final int jz_enlarge = 2131165882;

  public static final int jz_loading_bg = 2131165883;

  public static final int jz_pause_normal = 2131165884;

  public static final int jz_pause_pressed = 2131165885;

  public static final int jz_play_normal = 2131165886;

  public static final int jz_play_pressed = 2131165887;

  public static final int jz_restart_normal = 2131165888;

  public static final int jz_restart_pressed = 2131165889;

  public static final int jz_share_normal = 2131165890;

  public static final int jz_share_pressed = 2131165891;

  /**
   * Private constructor; the fields are read statically and no instance is needed.
   */
  private R$drawable() {
  }
}
