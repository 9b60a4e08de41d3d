/*
 * Gives each animation resource name its own int identifier. Each field is a public static final
 * constant inside a final class that cannot be instantiated. All values share the upper half
 * 0x7f01. The lower half rises strictly with the alphabetical order of the names, so no two fields
 * share a value. The class keeps no state and computes nothing; callers only read the fields.
 */
package com.scwang.smart.refresh.footer.classics;

public final class R$anim {
    /**
     * Each field is a compile-time constant, so Java copies the number into every class that reads
     * it when that class is compiled. If a value here changes, those readers keep using the old
     * number until they are recompiled.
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
     * The numbering jumps from 0x7f01000b (11) to 0x7f010017 (23), so the eleven values between
     * them have no name in this class. Always take an identifier from its field; never work it out
     * by adding one to a neighbour's number.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010017;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010018;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010019;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01001a;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001b;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001c;
    /**
     * The radio entries continue directly from the checkbox entries: 0x7f01001d follows 0x7f01001c
     * with no gap.
     */
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001d;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001e;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001f;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010020;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010021;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010022;
    /**
     * Another jump, from 0x7f010022 (34) to 0x7f010032 (50), leaves fifteen values unnamed before
     * the four consecutive entries 0x32 to 0x35.
     */
    public static final int design_bottom_sheet_slide_in = 0x7f010032;
    public static final int design_bottom_sheet_slide_out = 0x7f010033;
    public static final int design_snackbar_in = 0x7f010034;
    public static final int design_snackbar_out = 0x7f010035;
    /**
     * The low part steps from 0x35 to 0x64 here. From this field to the last one, the values then
     * run without a break up to 0x73.
     */
    public static final int fragment_fast_out_extra_slow_in = 0x7f010064;
    public static final int linear_indeterminate_line1_head_interpolator = 0x7f010065;
    public static final int linear_indeterminate_line1_tail_interpolator = 0x7f010066;
    public static final int linear_indeterminate_line2_head_interpolator = 0x7f010067;
    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f010068;
    public static final int m3_bottom_sheet_slide_in = 0x7f010069;
    public static final int m3_bottom_sheet_slide_out = 0x7f01006a;
    public static final int m3_motion_fade_enter = 0x7f01006b;
    public static final int m3_motion_fade_exit = 0x7f01006c;
    public static final int m3_side_sheet_enter_from_left = 0x7f01006d;
    public static final int m3_side_sheet_enter_from_right = 0x7f01006e;
    public static final int m3_side_sheet_exit_to_left = 0x7f01006f;
    public static final int m3_side_sheet_exit_to_right = 0x7f010070;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010071;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010072;
    public static final int mtrl_card_lowers_interpolator = 0x7f010073;

    /**
     * The constructor is private, so the class can only be used through its static fields and is
     * never created.
     */
    private R$anim() {
    }
}
