/*
 * Maps drawable resource names to the int IDs that drawable-loading APIs such as
 * ContextCompat.getDrawable accept. The class carries no logic, and each public static final int
 * is inlined into any code compiled against it. The number here and the resource table packaged
 * with the app must therefore agree, or a lookup returns the wrong drawable or throws
 * Resources.NotFoundException. Values climb with the alphabetical order of the names but leave
 * gaps, so arithmetic on IDs is not meaningful. The span used, 2131165233 to 2131166735, lies
 * above every animation and animator ID in the sibling classes.
 */
package com.scwang.smart.refresh.header.classics;

import androidx.annotation.DrawableRes;

/**
 * Final, with a private constructor, it acts only as a holder for constants, and nothing reads or
 * writes state at run time.
 */
public final class R$drawable {

    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165233;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2131165234;

    @DrawableRes
    public static final int abc_btn_borderless_material = 2131165235;

    @DrawableRes
    public static final int abc_btn_check_material = 2131165236;

    @DrawableRes
    public static final int abc_btn_check_material_anim = 2131165237;

    /**
     * The _000 and _015 frames are separate resources with IDs 2131165238 and 2131165239; they are
     * adjacent here, but adjacency holds only inside a run and must not be relied on.
     */
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165238;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165239;

    @DrawableRes
    public static final int abc_btn_colored_material = 2131165240;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 2131165241;

    @DrawableRes
    public static final int abc_btn_radio_material = 2131165242;

    @DrawableRes
    public static final int abc_btn_radio_material_anim = 2131165243;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165244;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165245;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165246;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165247;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 2131165248;

    @DrawableRes
    public static final int abc_cab_background_top_material = 2131165249;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 2131165250;

    @DrawableRes
    public static final int abc_control_background_material = 2131165251;

    @DrawableRes
    public static final int abc_dialog_material_background = 2131165252;

    @DrawableRes
    public static final int abc_edit_text_material = 2131165253;

    /**
     * Each value in this class is strictly greater than the one before, so no two names share a
     * number and two drawable IDs can be compared with a plain ==.
     */
    @DrawableRes
    public static final int abc_ic_ab_back_material = 2131165254;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165255;

    @DrawableRes
    public static final int abc_ic_clear_material = 2131165256;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165257;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 2131165258;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165259;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165260;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 2131165261;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165262;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165263;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165264;

    @DrawableRes
    public static final int abc_ic_search_api_material = 2131165265;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 2131165266;

    /**
     * The dark and light variants are distinct resources, 2131165267 and 2131165268, so choosing a
     * variant in code means choosing a different field.
     */
    @DrawableRes
    public static final int abc_item_background_holo_dark = 2131165267;

    @DrawableRes
    public static final int abc_item_background_holo_light = 2131165268;

    @DrawableRes
    public static final int abc_list_divider_material = 2131165269;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 2131165270;

    @DrawableRes
    public static final int abc_list_focused_holo = 2131165271;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 2131165272;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 2131165273;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 2131165274;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 2131165275;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 2131165276;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 2131165277;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 2131165278;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 2131165279;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 2131165280;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165281;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 2131165282;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 2131165283;

    @DrawableRes
    public static final int abc_ratingbar_material = 2131165284;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 2131165285;

    /**
     * The off state and the two pressed frames that follow take three consecutive IDs, 2131165286
     * to 2131165288, each of which must be referenced by its own name.
     */
    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165286;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165287;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165288;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165289;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 2131165290;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 2131165291;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 2131165292;

    @DrawableRes
    public static final int abc_seekbar_track_material = 2131165293;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 2131165294;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 2131165295;

    @DrawableRes
    public static final int abc_star_black_48dp = 2131165296;

    @DrawableRes
    public static final int abc_star_half_black_48dp = 2131165297;

    @DrawableRes
    public static final int abc_switch_thumb_material = 2131165298;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 2131165299;

    @DrawableRes
    public static final int abc_tab_indicator_material = 2131165300;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 2131165301;

    @DrawableRes
    public static final int abc_text_cursor_material = 2131165302;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl = 2131165303;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl = 2131165304;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl = 2131165305;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 2131165306;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 2131165307;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165308;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165309;

    @DrawableRes
    public static final int abc_textfield_search_material = 2131165310;

    /**
     * This entry ends the first run at 2131165311; the next field jumps to 2131165329, 18 higher.
     */
    @DrawableRes
    public static final int abc_vector_test = 2131165311;

    @DrawableRes
    public static final int avd_hide_password = 2131165329;

    /**
     * The value is 2131165331, not 2131165330, even though it directly follows avd_hide_password;
     * names that look paired do not imply adjacent numbers.
     */
    @DrawableRes
    public static final int avd_show_password = 2131165331;

    /**
     * The IDs leap from 2131165331 to 2131165599, 268 further on, before the btn_ entries resume a
     * consecutive run.
     */
    @DrawableRes
    public static final int btn_checkbox_checked_mtrl = 2131165599;

    @DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165600;

    @DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 2131165601;

    @DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165602;

    @DrawableRes
    public static final int btn_radio_off_mtrl = 2131165608;

    @DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165609;

    @DrawableRes
    public static final int btn_radio_on_mtrl = 2131165610;

    @DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165611;

    /**
     * The design_ entries start at 2131165676, 65 above btn_radio_on_to_off_mtrl_animation at
     * 2131165611, and then run without a gap to 2131165680.
     */
    @DrawableRes
    public static final int design_fab_background = 2131165676;

    @DrawableRes
    public static final int design_ic_visibility = 2131165677;

    @DrawableRes
    public static final int design_ic_visibility_off = 2131165678;

    @DrawableRes
    public static final int design_password_eye = 2131165679;

    @DrawableRes
    public static final int design_snackbar_background = 2131165680;

    /**
     * This ID, 2131165748, sits 68 above design_snackbar_background, and the ic_ entries that
     * follow are spaced unevenly: 20, 1, 9 and 3 apart.
     */
    @DrawableRes
    public static final int ic_arrow_back_black_24 = 2131165748;

    @DrawableRes
    public static final int ic_clear_black_24 = 2131165768;

    @DrawableRes
    public static final int ic_clock_black_24dp = 2131165769;

    @DrawableRes
    public static final int ic_keyboard_black_24dp = 2131165778;

    @DrawableRes
    public static final int ic_m3_chip_check = 2131165781;

    @DrawableRes
    public static final int ic_m3_chip_checked_circle = 2131165782;

    @DrawableRes
    public static final int ic_m3_chip_close = 2131165783;

    @DrawableRes
    public static final int ic_mtrl_checked_circle = 2131165784;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_black = 2131165785;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_circle = 2131165786;

    @DrawableRes
    public static final int ic_mtrl_chip_close_circle = 2131165787;

    @DrawableRes
    public static final int ic_search_black_24 = 2131165801;

    /**
     * The m3_ group begins at 2131166397, 596 above ic_search_black_24 at 2131165801, and runs
     * without a gap through m3_tabs_transparent_background.
     */
    @DrawableRes
    public static final int m3_appbar_background = 2131166397;

    @DrawableRes
    public static final int m3_avd_hide_password = 2131166398;

    @DrawableRes
    public static final int m3_avd_show_password = 2131166399;

    @DrawableRes
    public static final int m3_bottom_sheet_drag_handle = 2131166400;

    @DrawableRes
    public static final int m3_password_eye = 2131166401;

    @DrawableRes
    public static final int m3_popupmenu_background_overlay = 2131166402;

    @DrawableRes
    public static final int m3_radiobutton_ripple = 2131166403;

    @DrawableRes
    public static final int m3_selection_control_ripple = 2131166404;

    @DrawableRes
    public static final int m3_tabs_background = 2131166405;

    @DrawableRes
    public static final int m3_tabs_line_indicator = 2131166406;

    @DrawableRes
    public static final int m3_tabs_rounded_line_indicator = 2131166407;

    @DrawableRes
    public static final int m3_tabs_transparent_background = 2131166408;

    /**
     * The ten material_ entries occupy the unbroken range 2131166409 to 2131166418.
     */
    @DrawableRes
    public static final int material_cursor_drawable = 2131166409;

    @DrawableRes
    public static final int material_ic_calendar_black_24dp = 2131166410;

    @DrawableRes
    public static final int material_ic_clear_black_24dp = 2131166411;

    @DrawableRes
    public static final int material_ic_edit_black_24dp = 2131166412;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131166413;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131166414;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131166415;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131166416;

    @DrawableRes
    public static final int material_ic_menu_arrow_down_black_24dp = 2131166417;

    @DrawableRes
    public static final int material_ic_menu_arrow_up_black_24dp = 2131166418;

    /**
     * The run starting here at 2131166459, 41 above the last material_ ID, continues without a gap
     * for 38 values through navigation_empty_icon at 2131166496.
     */
    @DrawableRes
    public static final int mtrl_bottomsheet_drag_handle = 2131166459;

    @DrawableRes
    public static final int mtrl_checkbox_button = 2131166460;

    /**
     * Word order in these state names selects a different resource: checked_unchecked is
     * 2131166461 while unchecked_checked is 2131166469, so swapping the words picks another
     * drawable.
     */
    @DrawableRes
    public static final int mtrl_checkbox_button_checked_unchecked = 2131166461;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon = 2131166462;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131166463;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131166464;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131166465;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131166466;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131166467;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131166468;

    @DrawableRes
    public static final int mtrl_checkbox_button_unchecked_checked = 2131166469;

    @DrawableRes
    public static final int mtrl_dialog_background = 2131166470;

    @DrawableRes
    public static final int mtrl_dropdown_arrow = 2131166471;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_down = 2131166472;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_up = 2131166473;

    @DrawableRes
    public static final int mtrl_ic_cancel = 2131166474;

    @DrawableRes
    public static final int mtrl_ic_check_mark = 2131166475;

    @DrawableRes
    public static final int mtrl_ic_checkbox_checked = 2131166476;

    @DrawableRes
    public static final int mtrl_ic_checkbox_unchecked = 2131166477;

    @DrawableRes
    public static final int mtrl_ic_error = 2131166478;

    @DrawableRes
    public static final int mtrl_ic_indeterminate = 2131166479;

    @DrawableRes
    public static final int mtrl_navigation_bar_item_background = 2131166480;

    @DrawableRes
    public static final int mtrl_popupmenu_background = 2131166481;

    @DrawableRes
    public static final int mtrl_popupmenu_background_overlay = 2131166482;

    /**
     * The ten thumb IDs run from 2131166483 to 2131166492; checked_pressed at 2131166485 and
     * pressed_checked at 2131166488 are different entries.
     */
    @DrawableRes
    public static final int mtrl_switch_thumb = 2131166483;

    @DrawableRes
    public static final int mtrl_switch_thumb_checked = 2131166484;

    @DrawableRes
    public static final int mtrl_switch_thumb_checked_pressed = 2131166485;

    @DrawableRes
    public static final int mtrl_switch_thumb_checked_unchecked = 2131166486;

    @DrawableRes
    public static final int mtrl_switch_thumb_pressed = 2131166487;

    @DrawableRes
    public static final int mtrl_switch_thumb_pressed_checked = 2131166488;

    @DrawableRes
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131166489;

    @DrawableRes
    public static final int mtrl_switch_thumb_unchecked = 2131166490;

    @DrawableRes
    public static final int mtrl_switch_thumb_unchecked_checked = 2131166491;

    @DrawableRes
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131166492;

    @DrawableRes
    public static final int mtrl_switch_track = 2131166493;

    @DrawableRes
    public static final int mtrl_switch_track_decoration = 2131166494;

    @DrawableRes
    public static final int mtrl_tabs_default_indicator = 2131166495;

    @DrawableRes
    public static final int navigation_empty_icon = 2131166496;

    /**
     * The notification_ entries start at 2131166551, 55 after navigation_empty_icon.
     */
    @DrawableRes
    public static final int notification_action_background = 2131166551;

    @DrawableRes
    public static final int notification_bg = 2131166552;

    @DrawableRes
    public static final int notification_bg_low = 2131166553;

    @DrawableRes
    public static final int notification_bg_low_normal = 2131166554;

    @DrawableRes
    public static final int notification_bg_low_pressed = 2131166555;

    @DrawableRes
    public static final int notification_bg_normal = 2131166556;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 2131166557;

    @DrawableRes
    public static final int notification_icon_background = 2131166558;

    /**
     * The value 2131166560 skips 2131166559, which follows notification_icon_background at
     * 2131166558.
     */
    @DrawableRes
    public static final int notification_template_icon_bg = 2131166560;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 2131166561;

    @DrawableRes
    public static final int notification_tile_bg = 2131166562;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131166563;

    /**
     * This ID, 2131166729, lies 166 above notify_panel_notification_icon_bg at 2131166563.
     */
    @DrawableRes
    public static final int test_level_drawable = 2131166729;

    @DrawableRes
    public static final int tooltip_frame_dark = 2131166734;

    /**
     * At 2131166735, this is the highest ID in the class, one above tooltip_frame_dark.
     */
    @DrawableRes
    public static final int tooltip_frame_light = 2131166735;

    /**
     * Private so that the class is never instantiated; its fields are all read statically.
     */
    private R$drawable() {
    }
}
