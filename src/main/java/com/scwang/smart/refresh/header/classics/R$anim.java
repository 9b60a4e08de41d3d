/*
 * Holds the int identifiers for animation resources, so code can refer to an animation by name
 * instead of by a literal number. Each field is a public static final int, so Java copies its
 * value into any class that reads it when that class is compiled. A value changed here only
 * reaches callers that are recompiled. The numbers must agree with the resource table packaged
 * with the app, because the platform resolves the integer and not the name.
 */
package com.scwang.smart.refresh.header.classics;

import androidx.annotation.AnimRes;

/**
 * Final, with only a private constructor, so it serves purely as a namespace for constants and can
 * be neither subclassed nor instantiated.
 */
public final class R$anim {

    @AnimRes
    public static final int abc_fade_in = 2130771968;

    @AnimRes
    public static final int abc_fade_out = 2130771969;

    @AnimRes
    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    @AnimRes
    public static final int abc_popup_enter = 2130771971;

    @AnimRes
    public static final int abc_popup_exit = 2130771972;

    @AnimRes
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    @AnimRes
    public static final int abc_slide_in_bottom = 2130771974;

    @AnimRes
    public static final int abc_slide_in_top = 2130771975;

    @AnimRes
    public static final int abc_slide_out_bottom = 2130771976;

    @AnimRes
    public static final int abc_slide_out_top = 2130771977;

    @AnimRes
    public static final int abc_tooltip_enter = 2130771978;

    @AnimRes
    public static final int abc_tooltip_exit = 2130771979;

    /**
     * Numbering jumps here from 2130771979 to 2130771991, a step of 12, so an ID cannot be derived
     * from its neighbour by adding an offset; reference the named field instead.
     */
    @AnimRes
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771991;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771992;

    @AnimRes
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771993;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771994;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771995;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771996;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771997;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771998;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771999;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772000;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772001;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772002;

    /**
     * Values here rise with the alphabetical order of the names and all fall between 2130771968
     * and 2130772083, a span that no animator or drawable ID in the sibling classes enters.
     */
    @AnimRes
    public static final int design_bottom_sheet_slide_in = 2130772018;

    @AnimRes
    public static final int design_bottom_sheet_slide_out = 2130772019;

    @AnimRes
    public static final int design_snackbar_in = 2130772020;

    @AnimRes
    public static final int design_snackbar_out = 2130772021;

    @AnimRes
    public static final int fragment_fast_out_extra_slow_in = 2130772068;

    @AnimRes
    public static final int linear_indeterminate_line1_head_interpolator = 2130772069;

    @AnimRes
    public static final int linear_indeterminate_line1_tail_interpolator = 2130772070;

    @AnimRes
    public static final int linear_indeterminate_line2_head_interpolator = 2130772071;

    @AnimRes
    public static final int linear_indeterminate_line2_tail_interpolator = 2130772072;

    @AnimRes
    public static final int m3_bottom_sheet_slide_in = 2130772073;

    @AnimRes
    public static final int m3_bottom_sheet_slide_out = 2130772074;

    @AnimRes
    public static final int m3_motion_fade_enter = 2130772075;

    @AnimRes
    public static final int m3_motion_fade_exit = 2130772076;

    @AnimRes
    public static final int m3_side_sheet_enter_from_left = 2130772077;

    @AnimRes
    public static final int m3_side_sheet_enter_from_right = 2130772078;

    @AnimRes
    public static final int m3_side_sheet_exit_to_left = 2130772079;

    @AnimRes
    public static final int m3_side_sheet_exit_to_right = 2130772080;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_in = 2130772081;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_out = 2130772082;

    @AnimRes
    public static final int mtrl_card_lowers_interpolator = 2130772083;

    /**
     * Private so that no instance can exist; every member is reached statically.
     */
    private R$anim() {
    }
}
