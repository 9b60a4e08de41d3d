/*
 * Holds integer IDs for animation and interpolator resources, grouped by name prefix, so code can
 * refer to each one through a named constant instead of a raw number. The class only stores
 * constants and cannot be created.
 */
package com.bytedance.gromore;

/**
 * Final, with only static members, so it acts as a constant holder that cannot be subclassed.
 */
public final class R$anim {
  /**
   * Each field is a static final int with a literal value, so Java copies the value into any class
   * that uses it when that class is compiled; if a value here changes, those classes must be
   * recompiled or they keep the old number.
   */
  public static final int abc_fade_in = 0x7f010000;
  public static final int abc_fade_out = 0x7f010001;
  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static final int abc_popup_enter = 0x7f010003;
  public static final int abc_popup_exit = 0x7f010004;
  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static final int abc_slide_in_bottom = 0x7f010006;
  public static final int abc_slide_in_top = 0x7f010007;
  public static final int abc_slide_out_bottom = 0x7f010008;
  public static final int abc_slide_out_top = 0x7f010009;
  public static final int abc_tooltip_enter = 0x7f01000a;
  public static final int abc_tooltip_exit = 0x7f01000b;
  /**
   * The values are unique within this class but do not run in one unbroken sequence, so do not
   * derive an ID by adding to a neighbouring constant.
   */
  public static final int bullet_bottom_dialog_enter = 0x7f010023;
  public static final int bullet_bottom_dialog_exit = 0x7f010024;
  public static final int cj_pay_activity_add_in_animation = 0x7f010027;
  public static final int cj_pay_activity_fade_in_animation = 0x7f010028;
  public static final int cj_pay_activity_fade_out_animation = 0x7f010029;
  public static final int cj_pay_activity_remove_out_animation = 0x7f01002a;
  /**
   * Interpolator entries share this class and ID range with the animations.
   */
  public static final int cj_pay_expo_easeout_interpolator = 0x7f01002b;
  public static final int cj_pay_fragment_down_out_animation = 0x7f01002c;
  public static final int cj_pay_fragment_up_in_animation = 0x7f01002d;
  public static final int cj_pay_quadratic_easein_interpolator = 0x7f01002e;
  public static final int cj_pay_slide_in_from_bottom_with_bezier = 0x7f01002f;
  public static final int cj_pay_slide_out_to_bottom_with_bezier = 0x7f010030;
  public static final int cj_pay_slide_right_in = 0x7f010031;
  public static final int ec_alpha_in = 0x7f010053;
  public static final int ec_alpha_out = 0x7f010054;
  public static final int ec_base_enter = 0x7f010055;
  public static final int ec_base_exit = 0x7f010056;
  public static final int ec_bottom_in = 0x7f010057;
  public static final int ec_bottom_out = 0x7f010058;
  public static final int ec_commerce_activity_in = 0x7f010059;
  public static final int ec_commerce_activity_out = 0x7f01005a;
  public static final int ec_commerce_pre_out = 0x7f01005b;
  public static final int ec_pop_bottom_in = 0x7f01005c;
  public static final int ec_pop_bottom_out = 0x7f01005d;
  public static final int ec_pop_slide_in = 0x7f01005e;
  public static final int ec_pop_slide_out = 0x7f01005f;
  public static final int ec_slide_in = 0x7f010060;
  public static final int ec_slide_out = 0x7f010061;
  public static final int ec_zoom_in = 0x7f010062;
  public static final int ec_zoom_out = 0x7f010063;
  public static final int shopping_popup_fade_in = 0x7f01007a;
  public static final int shopping_popup_fade_out = 0x7f01007b;
  public static final int tt_text_animation_x_in = 0x7f010080;
  public static final int tt_text_animation_y_in = 0x7f010081;
  public static final int tt_text_animation_y_out = 0x7f010082;

  /**
   * The private constructor blocks creating instances, so the class is used only through its
   * static fields.
   */
  private R$anim() {
    }
}
