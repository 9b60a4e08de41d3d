/*
 * Holds int constants that name drawable entries of an Android resource index, as plain static
 * fields with no methods, no logic and no changing state. Each one is static final with a literal,
 * so Java treats it as a compile-time constant. A reader such as code using
 * R$drawable.mtrl_ic_error gets 2131166478 built into its own class, and editing the value here
 * does not reach that code until it is recompiled. The same rule lets these names appear as case
 * labels when a switch tests a drawable id. Values rise with declaration order, which also follows
 * the names alphabetically, but they jump in places. One jump is from abc_vector_test at
 * 2131165311 to avd_hide_password at 2131165329, and a larger one runs from navigation_empty_icon
 * at 2131166496 to notification_action_background at 2131166551. Because of these gaps, an id must
 * be taken from its own field and never found by counting from another.
 */
package com.scwang.smart.refresh.layout.kernel;

/**
  * An Android Resource Index.
 **/
public final class R$drawable {
  /**
   * Only this private, empty constructor exists, so instances cannot be made outside the class,
   * and since the class is final it cannot be subclassed either. Each field is static and reached
   * through the class name, so an object would hold nothing. Values span 2131165233 to 2131166735,
   * all positive and under the int limit of 2147483647, so none is zero or negative. Within this
   * class no value appears twice. The span begins above the highest R$anim value, 2130772083, and
   * the highest R$animator value, 2130837540, so any number here names one drawable field and
   * nothing in the other two classes. Some pairs are not adjacent even when their names look
   * paired. For example, avd_hide_password is 2131165329 and avd_show_password is 2131165331, and
   * notification_icon_background at 2131166558 is followed by notification_template_icon_bg at
   * 2131166560.
   */
  private R$drawable() {
  }

  /**
   * <p>id: {@code 2131165233}
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165233;

  /**
   * <p>id: {@code 2131165234}
   */
  public static final int abc_action_bar_item_background_material = 2131165234;

  /**
   * <p>id: {@code 2131165235}
   */
  public static final int abc_btn_borderless_material = 2131165235;

  /**
   * <p>id: {@code 2131165236}
   */
  public static final int abc_btn_check_material = 2131165236;

  /**
   * <p>id: {@code 2131165237}
   */
  public static final int abc_btn_check_material_anim = 2131165237;

  /**
   * <p>id: {@code 2131165238}
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165238;

  /**
   * <p>id: {@code 2131165239}
   */
  public static final int abc_btn_check_to_on_mtrl_015 = 2131165239;

  /**
   * <p>id: {@code 2131165240}
   */
  public static final int abc_btn_colored_material = 2131165240;

  /**
   * <p>id: {@code 2131165241}
   */
  public static final int abc_btn_default_mtrl_shape = 2131165241;

  /**
   * <p>id: {@code 2131165242}
   */
  public static final int abc_btn_radio_material = 2131165242;

  /**
   * <p>id: {@code 2131165243}
   */
  public static final int abc_btn_radio_material_anim = 2131165243;

  /**
   * <p>id: {@code 2131165244}
   */
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165244;

  /**
   * <p>id: {@code 2131165245}
   */
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165245;

  /**
   * <p>id: {@code 2131165246}
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165246;

  /**
   * <p>id: {@code 2131165247}
   */
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165247;

  /**
   * <p>id: {@code 2131165248}
   */
  public static final int abc_cab_background_internal_bg = 2131165248;

  /**
   * <p>id: {@code 2131165249}
   */
  public static final int abc_cab_background_top_material = 2131165249;

  /**
   * <p>id: {@code 2131165250}
   */
  public static final int abc_cab_background_top_mtrl_alpha = 2131165250;

  /**
   * <p>id: {@code 2131165251}
   */
  public static final int abc_control_background_material = 2131165251;

  /**
   * <p>id: {@code 2131165252}
   */
  public static final int abc_dialog_material_background = 2131165252;

  /**
   * <p>id: {@code 2131165253}
   */
  public static final int abc_edit_text_material = 2131165253;

  /**
   * <p>id: {@code 2131165254}
   */
  public static final int abc_ic_ab_back_material = 2131165254;

  /**
   * <p>id: {@code 2131165255}
   */
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165255;

  /**
   * <p>id: {@code 2131165256}
   */
  public static final int abc_ic_clear_material = 2131165256;

  /**
   * <p>id: {@code 2131165257}
   */
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165257;

  /**
   * <p>id: {@code 2131165258}
   */
  public static final int abc_ic_go_search_api_material = 2131165258;

  /**
   * <p>id: {@code 2131165259}
   */
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165259;

  /**
   * <p>id: {@code 2131165260}
   */
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165260;

  /**
   * <p>id: {@code 2131165261}
   */
  public static final int abc_ic_menu_overflow_material = 2131165261;

  /**
   * <p>id: {@code 2131165262}
   */
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165262;

  /**
   * <p>id: {@code 2131165263}
   */
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165263;

  /**
   * <p>id: {@code 2131165264}
   */
  public static final int abc_ic_menu_share_mtrl_alpha = 2131165264;

  /**
   * <p>id: {@code 2131165265}
   */
  public static final int abc_ic_search_api_material = 2131165265;

  /**
   * <p>id: {@code 2131165266}
   */
  public static final int abc_ic_voice_search_api_material = 2131165266;

  /**
   * <p>id: {@code 2131165267}
   */
  public static final int abc_item_background_holo_dark = 2131165267;

  /**
   * <p>id: {@code 2131165268}
   */
  public static final int abc_item_background_holo_light = 2131165268;

  /**
   * <p>id: {@code 2131165269}
   */
  public static final int abc_list_divider_material = 2131165269;

  /**
   * <p>id: {@code 2131165270}
   */
  public static final int abc_list_divider_mtrl_alpha = 2131165270;

  /**
   * <p>id: {@code 2131165271}
   */
  public static final int abc_list_focused_holo = 2131165271;

  /**
   * <p>id: {@code 2131165272}
   */
  public static final int abc_list_longpressed_holo = 2131165272;

  /**
   * <p>id: {@code 2131165273}
   */
  public static final int abc_list_pressed_holo_dark = 2131165273;

  /**
   * <p>id: {@code 2131165274}
   */
  public static final int abc_list_pressed_holo_light = 2131165274;

  /**
   * <p>id: {@code 2131165275}
   */
  public static final int abc_list_selector_background_transition_holo_dark = 2131165275;

  /**
   * <p>id: {@code 2131165276}
   */
  public static final int abc_list_selector_background_transition_holo_light = 2131165276;

  /**
   * <p>id: {@code 2131165277}
   */
  public static final int abc_list_selector_disabled_holo_dark = 2131165277;

  /**
   * <p>id: {@code 2131165278}
   */
  public static final int abc_list_selector_disabled_holo_light = 2131165278;

  /**
   * <p>id: {@code 2131165279}
   */
  public static final int abc_list_selector_holo_dark = 2131165279;

  /**
   * <p>id: {@code 2131165280}
   */
  public static final int abc_list_selector_holo_light = 2131165280;

  /**
   * <p>id: {@code 2131165281}
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165281;

  /**
   * <p>id: {@code 2131165282}
   */
  public static final int abc_popup_background_mtrl_mult = 2131165282;

  /**
   * <p>id: {@code 2131165283}
   */
  public static final int abc_ratingbar_indicator_material = 2131165283;

  /**
   * <p>id: {@code 2131165284}
   */
  public static final int abc_ratingbar_material = 2131165284;

  /**
   * <p>id: {@code 2131165285}
   */
  public static final int abc_ratingbar_small_material = 2131165285;

  /**
   * <p>id: {@code 2131165286}
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165286;

  /**
   * <p>id: {@code 2131165287}
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165287;

  /**
   * <p>id: {@code 2131165288}
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165288;

  /**
   * <p>id: {@code 2131165289}
   */
  public static final int abc_scrubber_primary_mtrl_alpha = 2131165289;

  /**
   * <p>id: {@code 2131165290}
   */
  public static final int abc_scrubber_track_mtrl_alpha = 2131165290;

  /**
   * <p>id: {@code 2131165291}
   */
  public static final int abc_seekbar_thumb_material = 2131165291;

  /**
   * <p>id: {@code 2131165292}
   */
  public static final int abc_seekbar_tick_mark_material = 2131165292;

  /**
   * <p>id: {@code 2131165293}
   */
  public static final int abc_seekbar_track_material = 2131165293;

  /**
   * <p>id: {@code 2131165294}
   */
  public static final int abc_spinner_mtrl_am_alpha = 2131165294;

  /**
   * <p>id: {@code 2131165295}
   */
  public static final int abc_spinner_textfield_background_material = 2131165295;

  /**
   * <p>id: {@code 2131165296}
   */
  public static final int abc_star_black_48dp = 2131165296;

  /**
   * <p>id: {@code 2131165297}
   */
  public static final int abc_star_half_black_48dp = 2131165297;

  /**
   * <p>id: {@code 2131165298}
   */
  public static final int abc_switch_thumb_material = 2131165298;

  /**
   * <p>id: {@code 2131165299}
   */
  public static final int abc_switch_track_mtrl_alpha = 2131165299;

  /**
   * <p>id: {@code 2131165300}
   */
  public static final int abc_tab_indicator_material = 2131165300;

  /**
   * <p>id: {@code 2131165301}
   */
  public static final int abc_tab_indicator_mtrl_alpha = 2131165301;

  /**
   * <p>id: {@code 2131165302}
   */
  public static final int abc_text_cursor_material = 2131165302;

  /**
   * <p>id: {@code 2131165303}
   */
  public static final int abc_text_select_handle_left_mtrl = 2131165303;

  /**
   * <p>id: {@code 2131165304}
   */
  public static final int abc_text_select_handle_middle_mtrl = 2131165304;

  /**
   * <p>id: {@code 2131165305}
   */
  public static final int abc_text_select_handle_right_mtrl = 2131165305;

  /**
   * <p>id: {@code 2131165306}
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131165306;

  /**
   * <p>id: {@code 2131165307}
   */
  public static final int abc_textfield_default_mtrl_alpha = 2131165307;

  /**
   * <p>id: {@code 2131165308}
   */
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165308;

  /**
   * <p>id: {@code 2131165309}
   */
  public static final int abc_textfield_search_default_mtrl_alpha = 2131165309;

  /**
   * <p>id: {@code 2131165310}
   */
  public static final int abc_textfield_search_material = 2131165310;

  /**
   * <p>id: {@code 2131165311}
   */
  public static final int abc_vector_test = 2131165311;

  /**
   * <p>id: {@code 2131165329}
   */
  public static final int avd_hide_password = 2131165329;

  /**
   * <p>id: {@code 2131165331}
   */
  public static final int avd_show_password = 2131165331;

  /**
   * <p>id: {@code 2131165599}
   */
  public static final int btn_checkbox_checked_mtrl = 2131165599;

  /**
   * <p>id: {@code 2131165600}
   */
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165600;

  /**
   * <p>id: {@code 2131165601}
   */
  public static final int btn_checkbox_unchecked_mtrl = 2131165601;

  /**
   * <p>id: {@code 2131165602}
   */
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165602;

  /**
   * <p>id: {@code 2131165608}
   */
  public static final int btn_radio_off_mtrl = 2131165608;

  /**
   * <p>id: {@code 2131165609}
   */
  public static final int btn_radio_off_to_on_mtrl_animation = 2131165609;

  /**
   * <p>id: {@code 2131165610}
   */
  public static final int btn_radio_on_mtrl = 2131165610;

  /**
   * <p>id: {@code 2131165611}
   */
  public static final int btn_radio_on_to_off_mtrl_animation = 2131165611;

  /**
   * <p>id: {@code 2131165676}
   */
  public static final int design_fab_background = 2131165676;

  /**
   * <p>id: {@code 2131165677}
   */
  public static final int design_ic_visibility = 2131165677;

  /**
   * <p>id: {@code 2131165678}
   */
  public static final int design_ic_visibility_off = 2131165678;

  /**
   * <p>id: {@code 2131165679}
   */
  public static final int design_password_eye = 2131165679;

  /**
   * <p>id: {@code 2131165680}
   */
  public static final int design_snackbar_background = 2131165680;

  /**
   * <p>id: {@code 2131165748}
   */
  public static final int ic_arrow_back_black_24 = 2131165748;

  /**
   * <p>id: {@code 2131165768}
   */
  public static final int ic_clear_black_24 = 2131165768;

  /**
   * <p>id: {@code 2131165769}
   */
  public static final int ic_clock_black_24dp = 2131165769;

  /**
   * <p>id: {@code 2131165778}
   */
  public static final int ic_keyboard_black_24dp = 2131165778;

  /**
   * <p>id: {@code 2131165781}
   */
  public static final int ic_m3_chip_check = 2131165781;

  /**
   * <p>id: {@code 2131165782}
   */
  public static final int ic_m3_chip_checked_circle = 2131165782;

  /**
   * <p>id: {@code 2131165783}
   */
  public static final int ic_m3_chip_close = 2131165783;

  /**
   * <p>id: {@code 2131165784}
   */
  public static final int ic_mtrl_checked_circle = 2131165784;

  /**
   * <p>id: {@code 2131165785}
   */
  public static final int ic_mtrl_chip_checked_black = 2131165785;

  /**
   * <p>id: {@code 2131165786}
   */
  public static final int ic_mtrl_chip_checked_circle = 2131165786;

  /**
   * <p>id: {@code 2131165787}
   */
  public static final int ic_mtrl_chip_close_circle = 2131165787;

  /**
   * <p>id: {@code 2131165801}
   */
  public static final int ic_search_black_24 = 2131165801;

  /**
   * <p>id: {@code 2131166397}
   */
  public static final int m3_appbar_background = 2131166397;

  /**
   * <p>id: {@code 2131166398}
   */
  public static final int m3_avd_hide_password = 2131166398;

  /**
   * <p>id: {@code 2131166399}
   */
  public static final int m3_avd_show_password = 2131166399;

  /**
   * <p>id: {@code 2131166400}
   */
  public static final int m3_bottom_sheet_drag_handle = 2131166400;

  /**
   * <p>id: {@code 2131166401}
   */
  public static final int m3_password_eye = 2131166401;

  /**
   * <p>id: {@code 2131166402}
   */
  public static final int m3_popupmenu_background_overlay = 2131166402;

  /**
   * <p>id: {@code 2131166403}
   */
  public static final int m3_radiobutton_ripple = 2131166403;

  /**
   * <p>id: {@code 2131166404}
   */
  public static final int m3_selection_control_ripple = 2131166404;

  /**
   * <p>id: {@code 2131166405}
   */
  public static final int m3_tabs_background = 2131166405;

  /**
   * <p>id: {@code 2131166406}
   */
  public static final int m3_tabs_line_indicator = 2131166406;

  /**
   * <p>id: {@code 2131166407}
   */
  public static final int m3_tabs_rounded_line_indicator = 2131166407;

  /**
   * <p>id: {@code 2131166408}
   */
  public static final int m3_tabs_transparent_background = 2131166408;

  /**
   * <p>id: {@code 2131166409}
   */
  public static final int material_cursor_drawable = 2131166409;

  /**
   * <p>id: {@code 2131166410}
   */
  public static final int material_ic_calendar_black_24dp = 2131166410;

  /**
   * <p>id: {@code 2131166411}
   */
  public static final int material_ic_clear_black_24dp = 2131166411;

  /**
   * <p>id: {@code 2131166412}
   */
  public static final int material_ic_edit_black_24dp = 2131166412;

  /**
   * <p>id: {@code 2131166413}
   */
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131166413;

  /**
   * <p>id: {@code 2131166414}
   */
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131166414;

  /**
   * <p>id: {@code 2131166415}
   */
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131166415;

  /**
   * <p>id: {@code 2131166416}
   */
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131166416;

  /**
   * <p>id: {@code 2131166417}
   */
  public static final int material_ic_menu_arrow_down_black_24dp = 2131166417;

  /**
   * <p>id: {@code 2131166418}
   */
  public static final int material_ic_menu_arrow_up_black_24dp = 2131166418;

  /**
   * <p>id: {@code 2131166459}
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131166459;

  /**
   * <p>id: {@code 2131166460}
   */
  public static final int mtrl_checkbox_button = 2131166460;

  /**
   * <p>id: {@code 2131166461}
   */
  public static final int mtrl_checkbox_button_checked_unchecked = 2131166461;

  /**
   * <p>id: {@code 2131166462}
   */
  public static final int mtrl_checkbox_button_icon = 2131166462;

  /**
   * <p>id: {@code 2131166463}
   */
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131166463;

  /**
   * <p>id: {@code 2131166464}
   */
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131166464;

  /**
   * <p>id: {@code 2131166465}
   */
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131166465;

  /**
   * <p>id: {@code 2131166466}
   */
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131166466;

  /**
   * <p>id: {@code 2131166467}
   */
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131166467;

  /**
   * <p>id: {@code 2131166468}
   */
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131166468;

  /**
   * <p>id: {@code 2131166469}
   */
  public static final int mtrl_checkbox_button_unchecked_checked = 2131166469;

  /**
   * <p>id: {@code 2131166470}
   */
  public static final int mtrl_dialog_background = 2131166470;

  /**
   * <p>id: {@code 2131166471}
   */
  public static final int mtrl_dropdown_arrow = 2131166471;

  /**
   * <p>id: {@code 2131166472}
   */
  public static final int mtrl_ic_arrow_drop_down = 2131166472;

  /**
   * <p>id: {@code 2131166473}
   */
  public static final int mtrl_ic_arrow_drop_up = 2131166473;

  /**
   * <p>id: {@code 2131166474}
   */
  public static final int mtrl_ic_cancel = 2131166474;

  /**
   * <p>id: {@code 2131166475}
   */
  public static final int mtrl_ic_check_mark = 2131166475;

  /**
   * <p>id: {@code 2131166476}
   */
  public static final int mtrl_ic_checkbox_checked = 2131166476;

  /**
   * <p>id: {@code 2131166477}
   */
  public static final int mtrl_ic_checkbox_unchecked = 2131166477;

  /**
   * <p>id: {@code 2131166478}
   */
  public static final int mtrl_ic_error = 2131166478;

  /**
   * <p>id: {@code 2131166479}
   */
  public static final int mtrl_ic_indeterminate = 2131166479;

  /**
   * <p>id: {@code 2131166480}
   */
  public static final int mtrl_navigation_bar_item_background = 2131166480;

  /**
   * <p>id: {@code 2131166481}
   */
  public static final int mtrl_popupmenu_background = 2131166481;

  /**
   * <p>id: {@code 2131166482}
   */
  public static final int mtrl_popupmenu_background_overlay = 2131166482;

  /**
   * <p>id: {@code 2131166483}
   */
  public static final int mtrl_switch_thumb = 2131166483;

  /**
   * <p>id: {@code 2131166484}
   */
  public static final int mtrl_switch_thumb_checked = 2131166484;

  /**
   * <p>id: {@code 2131166485}
   */
  public static final int mtrl_switch_thumb_checked_pressed = 2131166485;

  /**
   * <p>id: {@code 2131166486}
   */
  public static final int mtrl_switch_thumb_checked_unchecked = 2131166486;

  /**
   * <p>id: {@code 2131166487}
   */
  public static final int mtrl_switch_thumb_pressed = 2131166487;

  /**
   * <p>id: {@code 2131166488}
   */
  public static final int mtrl_switch_thumb_pressed_checked = 2131166488;

  /**
   * <p>id: {@code 2131166489}
   */
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131166489;

  /**
   * <p>id: {@code 2131166490}
   */
  public static final int mtrl_switch_thumb_unchecked = 2131166490;

  /**
   * <p>id: {@code 2131166491}
   */
  public static final int mtrl_switch_thumb_unchecked_checked = 2131166491;

  /**
   * <p>id: {@code 2131166492}
   */
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131166492;

  /**
   * <p>id: {@code 2131166493}
   */
  public static final int mtrl_switch_track = 2131166493;

  /**
   * <p>id: {@code 2131166494}
   */
  public static final int mtrl_switch_track_decoration = 2131166494;

  /**
   * <p>id: {@code 2131166495}
   */
  public static final int mtrl_tabs_default_indicator = 2131166495;

  /**
   * <p>id: {@code 2131166496}
   */
  public static final int navigation_empty_icon = 2131166496;

  /**
   * <p>id: {@code 2131166551}
   */
  public static final int notification_action_background = 2131166551;

  /**
   * <p>id: {@code 2131166552}
   */
  public static final int notification_bg = 2131166552;

  /**
   * <p>id: {@code 2131166553}
   */
  public static final int notification_bg_low = 2131166553;

  /**
   * <p>id: {@code 2131166554}
   */
  public static final int notification_bg_low_normal = 2131166554;

  /**
   * <p>id: {@code 2131166555}
   */
  public static final int notification_bg_low_pressed = 2131166555;

  /**
   * <p>id: {@code 2131166556}
   */
  public static final int notification_bg_normal = 2131166556;

  /**
   * <p>id: {@code 2131166557}
   */
  public static final int notification_bg_normal_pressed = 2131166557;

  /**
   * <p>id: {@code 2131166558}
   */
  public static final int notification_icon_background = 2131166558;

  /**
   * <p>id: {@code 2131166560}
   */
  public static final int notification_template_icon_bg = 2131166560;

  /**
   * <p>id: {@code 2131166561}
   */
  public static final int notification_template_icon_low_bg = 2131166561;

  /**
   * <p>id: {@code 2131166562}
   */
  public static final int notification_tile_bg = 2131166562;

  /**
   * <p>id: {@code 2131166563}
   */
  public static final int notify_panel_notification_icon_bg = 2131166563;

  /**
   * <p>id: {@code 2131166729}
   */
  public static final int test_level_drawable = 2131166729;

  /**
   * <p>id: {@code 2131166734}
   */
  public static final int tooltip_frame_dark = 2131166734;

  /**
   * <p>id: {@code 2131166735}
   */
  public static final int tooltip_frame_light = 2131166735;
}
