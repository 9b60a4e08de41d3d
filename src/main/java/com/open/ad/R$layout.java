/*
 * Int constants naming layout resources, each passed wherever a layout ID is expected. The c_*
 * entries run without gaps from 2131427458 to 2131427475 in name order. permissions_list_item
 * stands apart at 2131428057.
 */
package com.open.ad;

public final class R$layout {
  public static final int c_activity_web_view = 2131427458;

  public static final int c_ifly_download_bottom_sheet = 2131427459;

  public static final int c_ifly_reward_video = 2131427460;

  public static final int c_native_big_img_ad = 2131427461;

  public static final int c_native_down_layout = 2131427462;

  public static final int c_native_small_img_ad = 2131427463;

  public static final int c_native_text_ad = 2131427464;

  public static final int c_native_tri_img_ad = 2131427465;

  public static final int c_native_video_ad = 2131427466;

  public static final int c_poly_gdt_download_confirm_dialog = 2131427467;

  public static final int c_poly_native_interstial_ad_express = 2131427468;

  /**
   * c_poly_native_interstial_ad_type0 to type5 are six distinct layouts holding 2131427469 to
   * 2131427474; the digit suffix follows the order of the values.
   */
  public static final int c_poly_native_interstial_ad_type0 = 2131427469;

  public static final int c_poly_native_interstial_ad_type1 = 2131427470;

  public static final int c_poly_native_interstial_ad_type2 = 2131427471;

  public static final int c_poly_native_interstial_ad_type3 = 2131427472;

  public static final int c_poly_native_interstial_ad_type4 = 2131427473;

  public static final int c_poly_native_interstial_ad_type5 = 2131427474;

  public static final int c_poly_tt_dislike_dialog_item_layout = 2131427475;

  public static final int permissions_list_item = 2131428057;

  /**
   * Private, so the holder is never instantiated.
   */
  private R$layout() {
  }
}
