/*
 * Maps animator resource names to int identifiers in the 0x7f02 range. Each one is a compile-time
 * constant inside a final class with a private constructor. The lower half climbs in name order
 * from 0x0002 to 0x0020, so each value is unique. Reading a field is the only thing the class
 * supports.
 */
package com.scwang.smart.refresh.footer.classics;

public final class R$animator {
    /**
     * The first identifier is 0x7f020002, not 0x7f020000, so no field in this class takes the two
     * lowest values.
     */
    public static final int design_appbar_state_list_animator = 0x7f020002;
    public static final int design_fab_hide_motion_spec = 0x7f020003;
    public static final int design_fab_show_motion_spec = 0x7f020004;
    /**
     * The six fragment entries hold the consecutive values 0x05 to 0x0a and follow straight on
     * from the design entries.
     */
    public static final int fragment_close_enter = 0x7f020005;
    public static final int fragment_close_exit = 0x7f020006;
    public static final int fragment_fade_enter = 0x7f020007;
    public static final int fragment_fade_exit = 0x7f020008;
    public static final int fragment_open_enter = 0x7f020009;
    public static final int fragment_open_exit = 0x7f02000a;
    /**
     * 0x7f02000b is skipped: fragment_open_exit ends at 0x0a and this field takes 0x0c. From here
     * to the end, every value is one above the previous one.
     */
    public static final int m3_appbar_state_list_animator = 0x7f02000c;
    public static final int m3_btn_elevated_btn_state_list_anim = 0x7f02000d;
    public static final int m3_btn_state_list_anim = 0x7f02000e;
    public static final int m3_card_elevated_state_list_anim = 0x7f02000f;
    public static final int m3_card_state_list_anim = 0x7f020010;
    public static final int m3_chip_state_list_anim = 0x7f020011;
    public static final int m3_elevated_chip_state_list_anim = 0x7f020012;
    public static final int m3_extended_fab_change_size_collapse_motion_spec = 0x7f020013;
    public static final int m3_extended_fab_change_size_expand_motion_spec = 0x7f020014;
    public static final int m3_extended_fab_hide_motion_spec = 0x7f020015;
    public static final int m3_extended_fab_show_motion_spec = 0x7f020016;
    public static final int m3_extended_fab_state_list_animator = 0x7f020017;
    /**
     * The mtrl entries continue the same run from 0x18 to 0x24. Swapping one of these fields for
     * its m3 counterpart therefore selects a different identifier.
     */
    public static final int mtrl_btn_state_list_anim = 0x7f020018;
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020019;
    public static final int mtrl_card_state_list_anim = 0x7f02001a;
    public static final int mtrl_chip_state_list_anim = 0x7f02001b;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f02001c;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f02001d;
    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f02001e;
    public static final int mtrl_extended_fab_show_motion_spec = 0x7f02001f;
    public static final int mtrl_extended_fab_state_list_animator = 0x7f020020;
    public static final int mtrl_fab_hide_motion_spec = 0x7f020021;
    public static final int mtrl_fab_show_motion_spec = 0x7f020022;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020023;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020024;

    /**
     * The private constructor blocks instances, so the class only serves as a holder for the
     * constants above.
     */
    private R$animator() {
    }
}
