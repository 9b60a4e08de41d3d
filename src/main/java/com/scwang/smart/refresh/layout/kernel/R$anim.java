/*
 * Holds int constants that name animation entries of an Android resource index, with no methods
 * and no state that changes. Each field is static final and set from an int literal, so Java
 * treats it as a constant expression. Code elsewhere that reads abc_fade_in gets 2130771968 copied
 * into its own class at compile time, and a changed value here reaches that code only once it is
 * recompiled. Values rise in declaration order but leave gaps, such as 2130771979 for
 * abc_tooltip_exit followed by 2130771991, so no id may be computed from another by adding an
 * offset.
 */
package com.scwang.smart.refresh.layout.kernel;

/**
  * An Android Resource Index.
 **/
public final class R$anim {
  /**
   * The only constructor is private and empty, so no other class can create an instance, and
   * because the class is final none can extend it. Every field is static and is read through the
   * class name, as in R$anim.design_snackbar_in, so an instance would carry nothing. All values
   * lie between 2130771968 and 2130772083, below the int maximum of 2147483647. Each is therefore
   * positive and none is zero, so a zero or negative int never matches a constant here. None of
   * them falls inside the ranges held by R$animator or R$drawable, so a number found here names
   * only this entry across the three classes.
   */
  private R$anim() {
  }

  /**
   * <p>id: {@code 2130771968}
   */
  public static final int abc_fade_in = 2130771968;

  /**
   * <p>id: {@code 2130771969}
   */
  public static final int abc_fade_out = 2130771969;

  /**
   * <p>id: {@code 2130771970}
   */
  public static final int abc_grow_fade_in_from_bottom = 2130771970;

  /**
   * <p>id: {@code 2130771971}
   */
  public static final int abc_popup_enter = 2130771971;

  /**
   * <p>id: {@code 2130771972}
   */
  public static final int abc_popup_exit = 2130771972;

  /**
   * <p>id: {@code 2130771973}
   */
  public static final int abc_shrink_fade_out_from_bottom = 2130771973;

  /**
   * <p>id: {@code 2130771974}
   */
  public static final int abc_slide_in_bottom = 2130771974;

  /**
   * <p>id: {@code 2130771975}
   */
  public static final int abc_slide_in_top = 2130771975;

  /**
   * <p>id: {@code 2130771976}
   */
  public static final int abc_slide_out_bottom = 2130771976;

  /**
   * <p>id: {@code 2130771977}
   */
  public static final int abc_slide_out_top = 2130771977;

  /**
   * <p>id: {@code 2130771978}
   */
  public static final int abc_tooltip_enter = 2130771978;

  /**
   * <p>id: {@code 2130771979}
   */
  public static final int abc_tooltip_exit = 2130771979;

  /**
   * <p>id: {@code 2130771991}
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771991;

  /**
   * <p>id: {@code 2130771992}
   */
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771992;

  /**
   * <p>id: {@code 2130771993}
   */
  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771993;

  /**
   * <p>id: {@code 2130771994}
   */
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771994;

  /**
   * <p>id: {@code 2130771995}
   */
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771995;

  /**
   * <p>id: {@code 2130771996}
   */
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771996;

  /**
   * <p>id: {@code 2130771997}
   */
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771997;

  /**
   * <p>id: {@code 2130771998}
   */
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771998;

  /**
   * <p>id: {@code 2130771999}
   */
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771999;

  /**
   * <p>id: {@code 2130772000}
   */
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772000;

  /**
   * <p>id: {@code 2130772001}
   */
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772001;

  /**
   * <p>id: {@code 2130772002}
   */
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772002;

  /**
   * <p>id: {@code 2130772018}
   */
  public static final int design_bottom_sheet_slide_in = 2130772018;

  /**
   * <p>id: {@code 2130772019}
   */
  public static final int design_bottom_sheet_slide_out = 2130772019;

  /**
   * <p>id: {@code 2130772020}
   */
  public static final int design_snackbar_in = 2130772020;

  /**
   * <p>id: {@code 2130772021}
   */
  public static final int design_snackbar_out = 2130772021;

  /**
   * <p>id: {@code 2130772068}
   */
  public static final int fragment_fast_out_extra_slow_in = 2130772068;

  /**
   * <p>id: {@code 2130772069}
   */
  public static final int linear_indeterminate_line1_head_interpolator = 2130772069;

  /**
   * <p>id: {@code 2130772070}
   */
  public static final int linear_indeterminate_line1_tail_interpolator = 2130772070;

  /**
   * <p>id: {@code 2130772071}
   */
  public static final int linear_indeterminate_line2_head_interpolator = 2130772071;

  /**
   * <p>id: {@code 2130772072}
   */
  public static final int linear_indeterminate_line2_tail_interpolator = 2130772072;

  /**
   * <p>id: {@code 2130772073}
   */
  public static final int m3_bottom_sheet_slide_in = 2130772073;

  /**
   * <p>id: {@code 2130772074}
   */
  public static final int m3_bottom_sheet_slide_out = 2130772074;

  /**
   * <p>id: {@code 2130772075}
   */
  public static final int m3_motion_fade_enter = 2130772075;

  /**
   * <p>id: {@code 2130772076}
   */
  public static final int m3_motion_fade_exit = 2130772076;

  /**
   * <p>id: {@code 2130772077}
   */
  public static final int m3_side_sheet_enter_from_left = 2130772077;

  /**
   * <p>id: {@code 2130772078}
   */
  public static final int m3_side_sheet_enter_from_right = 2130772078;

  /**
   * <p>id: {@code 2130772079}
   */
  public static final int m3_side_sheet_exit_to_left = 2130772079;

  /**
   * <p>id: {@code 2130772080}
   */
  public static final int m3_side_sheet_exit_to_right = 2130772080;

  /**
   * <p>id: {@code 2130772081}
   */
  public static final int mtrl_bottom_sheet_slide_in = 2130772081;

  /**
   * <p>id: {@code 2130772082}
   */
  public static final int mtrl_bottom_sheet_slide_out = 2130772082;

  /**
   * <p>id: {@code 2130772083}
   */
  public static final int mtrl_card_lowers_interpolator = 2130772083;
}
