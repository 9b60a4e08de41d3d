/*
 * Lists drawable resource identifiers as int constants that share the upper half 0x7f07. They live
 * in a final class whose private constructor leaves the static fields as its only use. The values
 * rise strictly with the alphabetical order of the names, so none repeat. They come in separate
 * runs, from a block starting at 0x0031 up to a highest value of 0x060f. Because the fields are
 * compile-time constants, code compiled against them holds the numbers themselves rather than a
 * reference to this class.
 */
package com.scwang.smart.refresh.footer.classics;

public final class R$drawable {
    /**
     * The first entry takes 0x7f070031. It and the next 78 fields, through abc_vector_test at
     * 0x7f07007f, form one unbroken run where each value is exactly one above the last.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070031;
    public static final int abc_action_bar_item_background_material = 0x7f070032;
    public static final int abc_btn_borderless_material = 0x7f070033;
    public static final int abc_btn_check_material = 0x7f070034;
    public static final int abc_btn_check_material_anim = 0x7f070035;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070036;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070037;
    public static final int abc_btn_colored_material = 0x7f070038;
    public static final int abc_btn_default_mtrl_shape = 0x7f070039;
    public static final int abc_btn_radio_material = 0x7f07003a;
    public static final int abc_btn_radio_material_anim = 0x7f07003b;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07003c;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07003d;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07003e;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07003f;
    public static final int abc_cab_background_internal_bg = 0x7f070040;
    public static final int abc_cab_background_top_material = 0x7f070041;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070042;
    public static final int abc_control_background_material = 0x7f070043;
    public static final int abc_dialog_material_background = 0x7f070044;
    public static final int abc_edit_text_material = 0x7f070045;
    public static final int abc_ic_ab_back_material = 0x7f070046;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070047;
    public static final int abc_ic_clear_material = 0x7f070048;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070049;
    public static final int abc_ic_go_search_api_material = 0x7f07004a;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07004b;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07004c;
    public static final int abc_ic_menu_overflow_material = 0x7f07004d;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07004e;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07004f;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070050;
    public static final int abc_ic_search_api_material = 0x7f070051;
    public static final int abc_ic_voice_search_api_material = 0x7f070052;
    public static final int abc_item_background_holo_dark = 0x7f070053;
    public static final int abc_item_background_holo_light = 0x7f070054;
    public static final int abc_list_divider_material = 0x7f070055;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070056;
    public static final int abc_list_focused_holo = 0x7f070057;
    public static final int abc_list_longpressed_holo = 0x7f070058;
    public static final int abc_list_pressed_holo_dark = 0x7f070059;
    public static final int abc_list_pressed_holo_light = 0x7f07005a;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f07005b;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f07005c;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f07005d;
    public static final int abc_list_selector_disabled_holo_light = 0x7f07005e;
    public static final int abc_list_selector_holo_dark = 0x7f07005f;
    public static final int abc_list_selector_holo_light = 0x7f070060;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070061;
    public static final int abc_popup_background_mtrl_mult = 0x7f070062;
    public static final int abc_ratingbar_indicator_material = 0x7f070063;
    public static final int abc_ratingbar_material = 0x7f070064;
    public static final int abc_ratingbar_small_material = 0x7f070065;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070066;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070067;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070068;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070069;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07006a;
    public static final int abc_seekbar_thumb_material = 0x7f07006b;
    public static final int abc_seekbar_tick_mark_material = 0x7f07006c;
    public static final int abc_seekbar_track_material = 0x7f07006d;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f07006e;
    public static final int abc_spinner_textfield_background_material = 0x7f07006f;
    public static final int abc_star_black_48dp = 0x7f070070;
    public static final int abc_star_half_black_48dp = 0x7f070071;
    public static final int abc_switch_thumb_material = 0x7f070072;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070073;
    public static final int abc_tab_indicator_material = 0x7f070074;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070075;
    public static final int abc_text_cursor_material = 0x7f070076;
    public static final int abc_text_select_handle_left_mtrl = 0x7f070077;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f070078;
    public static final int abc_text_select_handle_right_mtrl = 0x7f070079;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07007a;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f07007b;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07007c;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07007d;
    public static final int abc_textfield_search_material = 0x7f07007e;
    public static final int abc_vector_test = 0x7f07007f;
    /**
     * After 0x7f07007f (127) the next value is 0x7f070091 (145), so seventeen values between them
     * have no name here. Adding one to a neighbour's number is therefore not a reliable way to
     * reach an entry.
     */
    public static final int avd_hide_password = 0x7f070091;
    /**
     * 0x7f070092 is skipped, which puts avd_show_password two above avd_hide_password even though
     * no field sits between them.
     */
    public static final int avd_show_password = 0x7f070093;
    /**
     * The values jump from 0x93 (147) to 0x19f (415) here, leaving 267 values unnamed before the
     * four consecutive checkbox entries 0x19f to 0x1a2.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f07019f;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0701a0;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0701a1;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0701a2;
    /**
     * From 0x1a2 (418) to 0x1a8 (424), five values are skipped between the checkbox and radio
     * entries. The four radio entries then run consecutively to 0x1ab.
     */
    public static final int btn_radio_off_mtrl = 0x7f0701a8;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0701a9;
    public static final int btn_radio_on_mtrl = 0x7f0701aa;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0701ab;
    /**
     * The values go from 0x1ab (427) to 0x1ec (492), so 64 are unnamed. The five design entries
     * then take 0x1ec to 0x1f0 in a row.
     */
    public static final int design_fab_background = 0x7f0701ec;
    public static final int design_ic_visibility = 0x7f0701ed;
    public static final int design_ic_visibility_off = 0x7f0701ee;
    public static final int design_password_eye = 0x7f0701ef;
    public static final int design_snackbar_background = 0x7f0701f0;
    /**
     * From 0x1f0 (496) to 0x234 (564), 67 values have no field in this class.
     */
    public static final int ic_arrow_back_black_24 = 0x7f070234;
    /**
     * Nineteen values are skipped between 0x234 and 0x248. The clock icon then follows directly at
     * 0x249.
     */
    public static final int ic_clear_black_24 = 0x7f070248;
    public static final int ic_clock_black_24dp = 0x7f070249;
    /**
     * 0x252 comes eight values after 0x249. The m3 chip icons then start at 0x255, skipping two
     * more, and run with the mtrl icons to 0x25b.
     */
    public static final int ic_keyboard_black_24dp = 0x7f070252;
    public static final int ic_m3_chip_check = 0x7f070255;
    public static final int ic_m3_chip_checked_circle = 0x7f070256;
    public static final int ic_m3_chip_close = 0x7f070257;
    public static final int ic_mtrl_checked_circle = 0x7f070258;
    public static final int ic_mtrl_chip_checked_black = 0x7f070259;
    public static final int ic_mtrl_chip_checked_circle = 0x7f07025a;
    public static final int ic_mtrl_chip_close_circle = 0x7f07025b;
    /**
     * From 0x25b (603) to 0x269 (617), thirteen values are unnamed.
     */
    public static final int ic_search_black_24 = 0x7f070269;
    /**
     * The largest jump in the class is from 0x269 (617) to 0x4bd (1213), leaving 595 unnamed
     * values. It starts a run of 22 consecutive identifiers through
     * material_ic_menu_arrow_up_black_24dp at 0x4d2.
     */
    public static final int m3_appbar_background = 0x7f0704bd;
    public static final int m3_avd_hide_password = 0x7f0704be;
    public static final int m3_avd_show_password = 0x7f0704bf;
    public static final int m3_bottom_sheet_drag_handle = 0x7f0704c0;
    public static final int m3_password_eye = 0x7f0704c1;
    public static final int m3_popupmenu_background_overlay = 0x7f0704c2;
    public static final int m3_radiobutton_ripple = 0x7f0704c3;
    public static final int m3_selection_control_ripple = 0x7f0704c4;
    public static final int m3_tabs_background = 0x7f0704c5;
    public static final int m3_tabs_line_indicator = 0x7f0704c6;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0704c7;
    public static final int m3_tabs_transparent_background = 0x7f0704c8;
    public static final int material_cursor_drawable = 0x7f0704c9;
    public static final int material_ic_calendar_black_24dp = 0x7f0704ca;
    public static final int material_ic_clear_black_24dp = 0x7f0704cb;
    public static final int material_ic_edit_black_24dp = 0x7f0704cc;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0704cd;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0704ce;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0704cf;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0704d0;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0704d1;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0704d2;
    /**
     * After 0x4d2 (1234), forty values are skipped. Then 38 consecutive identifiers follow, 0x4fb
     * (1275) through navigation_empty_icon at 0x520 (1312).
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f0704fb;
    public static final int mtrl_checkbox_button = 0x7f0704fc;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0704fd;
    public static final int mtrl_checkbox_button_icon = 0x7f0704fe;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0704ff;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f070500;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f070501;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f070502;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f070503;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f070504;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f070505;
    public static final int mtrl_dialog_background = 0x7f070506;
    public static final int mtrl_dropdown_arrow = 0x7f070507;
    public static final int mtrl_ic_arrow_drop_down = 0x7f070508;
    public static final int mtrl_ic_arrow_drop_up = 0x7f070509;
    public static final int mtrl_ic_cancel = 0x7f07050a;
    public static final int mtrl_ic_check_mark = 0x7f07050b;
    public static final int mtrl_ic_checkbox_checked = 0x7f07050c;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f07050d;
    public static final int mtrl_ic_error = 0x7f07050e;
    public static final int mtrl_ic_indeterminate = 0x7f07050f;
    public static final int mtrl_navigation_bar_item_background = 0x7f070510;
    public static final int mtrl_popupmenu_background = 0x7f070511;
    public static final int mtrl_popupmenu_background_overlay = 0x7f070512;
    /**
     * The ten switch thumb variants each take their own consecutive value, 0x513 to 0x51c.
     * Choosing the wrong field among them yields a neighbouring identifier, not an error.
     */
    public static final int mtrl_switch_thumb = 0x7f070513;
    public static final int mtrl_switch_thumb_checked = 0x7f070514;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f070515;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f070516;
    public static final int mtrl_switch_thumb_pressed = 0x7f070517;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f070518;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f070519;
    public static final int mtrl_switch_thumb_unchecked = 0x7f07051a;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f07051b;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f07051c;
    public static final int mtrl_switch_track = 0x7f07051d;
    public static final int mtrl_switch_track_decoration = 0x7f07051e;
    public static final int mtrl_tabs_default_indicator = 0x7f07051f;
    public static final int navigation_empty_icon = 0x7f070520;
    /**
     * From 0x520 (1312) to 0x557 (1367), 54 values are unnamed. A run of eight consecutive entries
     * then follows, ending at 0x55e.
     */
    public static final int notification_action_background = 0x7f070557;
    public static final int notification_bg = 0x7f070558;
    public static final int notification_bg_low = 0x7f070559;
    public static final int notification_bg_low_normal = 0x7f07055a;
    public static final int notification_bg_low_pressed = 0x7f07055b;
    public static final int notification_bg_normal = 0x7f07055c;
    public static final int notification_bg_normal_pressed = 0x7f07055d;
    public static final int notification_icon_background = 0x7f07055e;
    /**
     * 0x55f has no field, so notification_template_icon_bg starts a short run of four at 0x560
     * that ends at 0x563.
     */
    public static final int notification_template_icon_bg = 0x7f070560;
    public static final int notification_template_icon_low_bg = 0x7f070561;
    public static final int notification_tile_bg = 0x7f070562;
    public static final int notify_panel_notification_icon_bg = 0x7f070563;
    /**
     * The values go from 0x563 (1379) to 0x609 (1545), leaving 165 unnamed.
     */
    public static final int test_level_drawable = 0x7f070609;
    /**
     * Four values are skipped after 0x609. The two tooltip frames take 0x60e and 0x60f, the
     * highest identifiers in the class.
     */
    public static final int tooltip_frame_dark = 0x7f07060e;
    public static final int tooltip_frame_light = 0x7f07060f;

    /**
     * The private constructor means no instance is ever made, so the class is reached only through
     * its static fields.
     */
    private R$drawable() {
    }
}
