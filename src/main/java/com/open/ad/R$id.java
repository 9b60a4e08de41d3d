/*
 * Int constants naming view IDs and other identifiers, each distinct so that a lookup by ID finds
 * one element. The values rise with the alphabetical order of the names. As compile-time
 * constants, they can be compared with == or used as switch case labels. The private constructor
 * keeps the class purely static.
 */
package com.open.ad;

public final class R$id {
  /**
   * accordion, alpha, cube, defaultEffect, depth, fade, flip, rotate, stack, zoom, zoomCenter,
   * zoomFade and zoomStack carry no prefix. They are spread among the other IDs by name order
   * rather than grouped together.
   */
  public static final int accordion = 2131230798;

  public static final int alpha = 2131230840;

  /**
   * banner_indicatorId is the only banner_ ID here, with the value 2131230869.
   */
  public static final int banner_indicatorId = 2131230869;

  public static final int btn_complete = 2131231083;

  /**
   * c_native_ad_layout through c_poly_tt_dislike_item_title occupy 2131231108 to 2131231128 with
   * no gaps: twenty-one IDs in name order.
   */
  public static final int c_native_ad_layout = 2131231108;

  public static final int c_native_close = 2131231109;

  public static final int c_native_down_layout = 2131231110;

  public static final int c_poly_ad = 2131231111;

  public static final int c_poly_click_bt = 2131231112;

  public static final int c_poly_close_iv = 2131231113;

  public static final int c_poly_desc_tv = 2131231114;

  /**
   * The seven c_poly_download_confirm_* IDs, close through root, hold adjacent values from
   * 2131231115 to 2131231121.
   */
  public static final int c_poly_download_confirm_close = 2131231115;

  public static final int c_poly_download_confirm_confirm = 2131231116;

  public static final int c_poly_download_confirm_content = 2131231117;

  public static final int c_poly_download_confirm_holder = 2131231118;

  public static final int c_poly_download_confirm_progress_bar = 2131231119;

  public static final int c_poly_download_confirm_reload_button = 2131231120;

  public static final int c_poly_download_confirm_root = 2131231121;

  public static final int c_poly_logo_iv = 2131231122;

  public static final int c_poly_main_container = 2131231123;

  public static final int c_poly_main_iv = 2131231124;

  public static final int c_poly_time_tv = 2131231125;

  public static final int c_poly_title_container = 2131231126;

  public static final int c_poly_title_tv = 2131231127;

  public static final int c_poly_tt_dislike_item_title = 2131231128;

  public static final int cloud_view_web = 2131231178;

  public static final int cube = 2131231219;

  public static final int defaultEffect = 2131231233;

  public static final int depth = 2131231238;

  public static final int fade = 2131231405;

  public static final int feed_item_title = 2131231408;

  public static final int flip = 2131231446;

  public static final int icon = 2131231514;

  /**
   * The five ifly_reward_* IDs take the values 2131231517 to 2131231521 consecutively.
   */
  public static final int ifly_reward_close = 2131231517;

  public static final int ifly_reward_detail = 2131231518;

  public static final int ifly_reward_skip = 2131231519;

  public static final int ifly_reward_video = 2131231520;

  public static final int ifly_reward_video_cover = 2131231521;

  public static final int imgContainer = 2131231537;

  public static final int img_dismiss = 2131231545;

  /**
   * linear_layout_buttons jumps to 2131232952, well above img_dismiss at 2131231545, so values
   * here are ordered but not contiguous.
   */
  public static final int linear_layout_buttons = 2131232952;

  /**
   * native_big_img_desc through native_video_title fill 2131233339 to 2131233374 without gaps:
   * thirty-six IDs covering the big_img, down, shake, small_img, text, tri_img and video name
   * groups.
   */
  public static final int native_big_img_desc = 2131233339;

  public static final int native_big_img_down_btn = 2131233340;

  public static final int native_big_img_down_name = 2131233341;

  public static final int native_big_img_pic = 2131233342;

  public static final int native_big_img_pic_layout = 2131233343;

  public static final int native_big_img_shake_layout = 2131233344;

  public static final int native_big_img_title = 2131233345;

  public static final int native_down_developer = 2131233346;

  public static final int native_down_intro = 2131233347;

  public static final int native_down_permission = 2131233348;

  public static final int native_down_privacy = 2131233349;

  public static final int native_down_version = 2131233350;

  public static final int native_shake_img = 2131233351;

  public static final int native_shake_layout = 2131233352;

  public static final int native_small_img_desc = 2131233353;

  public static final int native_small_img_down_btn = 2131233354;

  public static final int native_small_img_down_name = 2131233355;

  public static final int native_small_img_pic = 2131233356;

  public static final int native_small_img_title = 2131233357;

  public static final int native_text_desc = 2131233358;

  public static final int native_text_down_btn = 2131233359;

  public static final int native_text_title = 2131233360;

  public static final int native_tri_img_desc = 2131233361;

  public static final int native_tri_img_down_btn = 2131233362;

  public static final int native_tri_img_down_icon = 2131233363;

  public static final int native_tri_img_down_name = 2131233364;

  /**
   * native_tri_img_pic_1 to native_tri_img_pic_3 are three separate IDs with the values
   * 2131233365, 2131233366 and 2131233367; the trailing digit follows the order of the values.
   */
  public static final int native_tri_img_pic_1 = 2131233365;

  public static final int native_tri_img_pic_2 = 2131233366;

  public static final int native_tri_img_pic_3 = 2131233367;

  public static final int native_tri_img_pic_layout = 2131233368;

  public static final int native_tri_img_title = 2131233369;

  public static final int native_video_cover = 2131233370;

  public static final int native_video_desc = 2131233371;

  public static final int native_video_down_btn = 2131233372;

  public static final int native_video_root_view = 2131233373;

  public static final int native_video_title = 2131233374;

  public static final int relative_layout = 2131233665;

  public static final int rotate = 2131233718;

  public static final int stack = 2131233929;

  /**
   * tv_desc1 and tv_desc2 are adjacent at 2131234155 and 2131234156, while most of the other tv_*
   * IDs leave gaps between them.
   */
  public static final int tv_desc1 = 2131234155;

  public static final int tv_desc2 = 2131234156;

  public static final int tv_download_complete = 2131234161;

  public static final int tv_function = 2131234165;

  public static final int tv_name = 2131234168;

  public static final int tv_permissions = 2131234189;

  public static final int tv_privacy = 2131234190;

  public static final int tv_title = 2131234206;

  public static final int web_back = 2131234439;

  /**
   * zoom, zoomCenter, zoomFade and zoomStack close the list at 2131234525 to 2131234528, the
   * highest values in the class.
   */
  public static final int zoom = 2131234525;

  public static final int zoomCenter = 2131234526;

  public static final int zoomFade = 2131234527;

  public static final int zoomStack = 2131234528;

  /**
   * Private constructor blocks instances; callers only read the static fields.
   */
  private R$id() {
  }
}
