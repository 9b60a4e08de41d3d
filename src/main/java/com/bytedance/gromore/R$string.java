/*
 * Holds a fixed table of named int identifiers that other code reads statically; nothing here
 * computes or changes at run time. The class cannot be instantiated or subclassed, so each value
 * is read as a static field. Every field except live_in_loading_failed has a constant initializer.
 * Java treats those as constant expressions, so code that uses them keeps a copy of the number
 * rather than reading this class. live_in_loading_failed is assigned in the static initializer
 * instead. That makes it an ordinary static final read when the program runs, which requires this
 * class to be initialized first. Across the whole list the values rise strictly in declaration
 * order, so no two fields share a number.
 */
package com.bytedance.gromore;

/**
 * Being final, no subclass can declare fields with the same names and shadow these; callers always
 * name this class directly to reach a value.
 */
public final class R$string
{
    /**
     * The only constructor is private and empty, so outside code cannot create an instance; all
     * access goes through the static fields below.
     */
    private R$string()
    {
    }

    /**
     * These 27 fields run without a break from 2131820546 to 2131820572, one higher per field in
     * the order written, so the last of them is 2131820546 + 26.
     */
    public static final int abc_action_bar_home_description = 2131820546;
    public static final int abc_action_bar_up_description = 2131820547;
    public static final int abc_action_menu_overflow_description = 2131820548;
    public static final int abc_action_mode_done = 2131820549;
    public static final int abc_activity_chooser_view_see_all = 2131820550;
    public static final int abc_activitychooserview_choose_application = 2131820551;
    public static final int abc_capital_off = 2131820552;
    public static final int abc_capital_on = 2131820553;
    public static final int abc_menu_alt_shortcut_label = 2131820554;
    public static final int abc_menu_ctrl_shortcut_label = 2131820555;
    public static final int abc_menu_delete_shortcut_label = 2131820556;
    public static final int abc_menu_enter_shortcut_label = 2131820557;
    public static final int abc_menu_function_shortcut_label = 2131820558;
    public static final int abc_menu_meta_shortcut_label = 2131820559;
    public static final int abc_menu_shift_shortcut_label = 2131820560;
    public static final int abc_menu_space_shortcut_label = 2131820561;
    public static final int abc_menu_sym_shortcut_label = 2131820562;
    public static final int abc_prepend_shortcut_label = 2131820563;
    public static final int abc_search_hint = 2131820564;
    public static final int abc_searchview_description_clear = 2131820565;
    public static final int abc_searchview_description_query = 2131820566;
    public static final int abc_searchview_description_search = 2131820567;
    public static final int abc_searchview_description_submit = 2131820568;
    public static final int abc_searchview_description_voice = 2131820569;
    public static final int abc_shareactionprovider_share_with = 2131820570;
    public static final int abc_shareactionprovider_share_with_application = 2131820571;
    public static final int abc_toolbar_collapse_description = 2131820572;
    /**
     * The sequence jumps here: the previous value is 2131820572 and this one is 2131820612, a gap
     * of 40. Neighbouring fields are therefore not always neighbouring numbers, and no code should
     * derive one value from another by adding an offset.
     */
    public static final int app_name = 2131820612;
    /**
     * Another gap follows: 2131820689 is 77 above app_name's 2131820612.
     */
    public static final int common_google_play_services_unknown_issue = 2131820689;
    /**
     * The field below takes 2131820925, exactly one above this value, so the pair keeps the rising
     * order even though the second is set in the static initializer.
     */
    public static final int live_in_loading = 2131820924;
    /**
     * This is a blank final without an initializer, so it is not a constant expression. Code that
     * uses it reads the field when it runs, and that read forces this class to be initialized. It
     * also means it cannot serve as a case label in a switch, which requires constant expressions,
     * unlike the other fields here.
     */
    public static final int live_in_loading_failed;
    /**
     * After live_in_loading_failed's 2131820925 the next value is 2131821145, a gap of 220, and
     * the run does not resume until tt_00_00.
     */
    public static final int search_menu_title = 2131821145;
    /**
     * The 14-value gap between this 2131821207 and tt_00_00's 2131821221 is the last break;
     * everything after it is contiguous.
     */
    public static final int status_bar_notification_info_overflow = 2131821207;
    /**
     * From here to the end, 171 fields run without a break from 2131821221 to 2131821391 in
     * alphabetical name order. Each value is the start plus the field's position in this run;
     * tt_app_name, the fifth, is 2131821221 + 4 = 2131821225, and the last, tt_will_play, is
     * 2131821221 + 170.
     */
    public static final int tt_00_00 = 2131821221;
    public static final int tt_ad = 2131821222;
    public static final int tt_ad_logo_txt = 2131821223;
    public static final int tt_agg_page_close = 2131821224;
    public static final int tt_app_name = 2131821225;
    public static final int tt_app_privacy_dialog_title = 2131821226;
    /**
     * Fields sharing the tt_appdownloader_ prefix run from 2131821227 to 2131821275, 49 values in
     * a row, with no other field mixed in.
     */
    public static final int tt_appdownloader_button_cancel_download = 2131821227;
    public static final int tt_appdownloader_button_queue_for_wifi = 2131821228;
    public static final int tt_appdownloader_button_start_now = 2131821229;
    public static final int tt_appdownloader_download_percent = 2131821230;
    public static final int tt_appdownloader_download_remaining = 2131821231;
    public static final int tt_appdownloader_download_unknown_title = 2131821232;
    public static final int tt_appdownloader_duration_hours = 2131821233;
    public static final int tt_appdownloader_duration_minutes = 2131821234;
    public static final int tt_appdownloader_duration_seconds = 2131821235;
    public static final int tt_appdownloader_jump_unknown_source = 2131821236;
    /**
     * Several fields in this class have similar cancel or ok names in different prefixed groups,
     * for example this one, tt_label_cancel and tt_mediation_label_cancel. Each holds its own
     * distinct number, so swapping one for another changes which identifier a caller passes.
     */
    public static final int tt_appdownloader_label_cancel = 2131821237;
    public static final int tt_appdownloader_label_cancel_directly = 2131821238;
    public static final int tt_appdownloader_label_ok = 2131821239;
    public static final int tt_appdownloader_label_reserve_wifi = 2131821240;
    public static final int tt_appdownloader_notification_download = 2131821241;
    public static final int tt_appdownloader_notification_download_complete_open = 2131821242;
    public static final int tt_appdownloader_notification_download_complete_with_install = 2131821243;
    public static final int tt_appdownloader_notification_download_complete_without_install = 2131821244;
    public static final int tt_appdownloader_notification_download_continue = 2131821245;
    public static final int tt_appdownloader_notification_download_delete = 2131821246;
    public static final int tt_appdownloader_notification_download_failed = 2131821247;
    public static final int tt_appdownloader_notification_download_install = 2131821248;
    public static final int tt_appdownloader_notification_download_open = 2131821249;
    public static final int tt_appdownloader_notification_download_pause = 2131821250;
    public static final int tt_appdownloader_notification_download_restart = 2131821251;
    public static final int tt_appdownloader_notification_download_resume = 2131821252;
    public static final int tt_appdownloader_notification_download_space_failed = 2131821253;
    public static final int tt_appdownloader_notification_download_waiting_net = 2131821254;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131821255;
    public static final int tt_appdownloader_notification_downloading = 2131821256;
    public static final int tt_appdownloader_notification_install_finished_open = 2131821257;
    public static final int tt_appdownloader_notification_insufficient_space_error = 2131821258;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131821259;
    public static final int tt_appdownloader_notification_no_internet_error = 2131821260;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131821261;
    public static final int tt_appdownloader_notification_paused_in_background = 2131821262;
    public static final int tt_appdownloader_notification_pausing = 2131821263;
    public static final int tt_appdownloader_notification_prepare = 2131821264;
    public static final int tt_appdownloader_notification_request_btn_no = 2131821265;
    public static final int tt_appdownloader_notification_request_btn_yes = 2131821266;
    public static final int tt_appdownloader_notification_request_message = 2131821267;
    public static final int tt_appdownloader_notification_request_title = 2131821268;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131821269;
    public static final int tt_appdownloader_resume_in_wifi = 2131821270;
    public static final int tt_appdownloader_tip = 2131821271;
    public static final int tt_appdownloader_wifi_recommended_body = 2131821272;
    public static final int tt_appdownloader_wifi_recommended_title = 2131821273;
    public static final int tt_appdownloader_wifi_required_body = 2131821274;
    public static final int tt_appdownloader_wifi_required_title = 2131821275;
    public static final int tt_application_detail = 2131821276;
    public static final int tt_auto_play_cancel_text = 2131821277;
    /**
     * tt_cancel (2131821278) is separate from tt_common_download_cancel (2131821286) and
     * tt_label_cancel (2131821307), despite the overlapping wording.
     */
    public static final int tt_cancel = 2131821278;
    public static final int tt_change_other = 2131821279;
    public static final int tt_click_replay = 2131821280;
    public static final int tt_comment_num = 2131821281;
    public static final int tt_comment_num_backup = 2131821282;
    public static final int tt_comment_score = 2131821283;
    public static final int tt_common_download_app_detail = 2131821284;
    public static final int tt_common_download_app_privacy = 2131821285;
    public static final int tt_common_download_cancel = 2131821286;
    public static final int tt_confirm_download = 2131821287;
    public static final int tt_confirm_download_have_app_name = 2131821288;
    public static final int tt_dislike_comment_hint = 2131821289;
    public static final int tt_dislike_feedback_repeat = 2131821290;
    public static final int tt_dislike_feedback_success = 2131821291;
    public static final int tt_dislike_header_tv_back = 2131821292;
    public static final int tt_dislike_header_tv_title = 2131821293;
    public static final int tt_dislike_other_suggest = 2131821294;
    public static final int tt_dislike_other_suggest_out = 2131821295;
    public static final int tt_dislike_submit = 2131821296;
    public static final int tt_download = 2131821297;
    public static final int tt_download_finish = 2131821298;
    public static final int tt_ecomm_page_reward_acquire = 2131821299;
    public static final int tt_ecomm_page_reward_slide_tip = 2131821300;
    public static final int tt_ecomm_page_reward_tip = 2131821301;
    public static final int tt_ensure_exit = 2131821302;
    public static final int tt_feedback = 2131821303;
    public static final int tt_full_screen_skip_tx = 2131821304;
    public static final int tt_image_download_apk = 2131821305;
    public static final int tt_install = 2131821306;
    public static final int tt_label_cancel = 2131821307;
    public static final int tt_label_ok = 2131821308;
    public static final int tt_live_back_btn = 2131821309;
    public static final int tt_live_fans_text = 2131821310;
    public static final int tt_live_feed_btn = 2131821311;
    public static final int tt_live_feed_logo = 2131821312;
    public static final int tt_live_finish = 2131821313;
    public static final int tt_live_full_reward_btn = 2131821314;
    public static final int tt_live_loading_btn = 2131821315;
    public static final int tt_live_loading_text = 2131821316;
    public static final int tt_live_watch_text = 2131821317;
    public static final int tt_logo_cn = 2131821318;
    public static final int tt_logo_en = 2131821319;
    /**
     * The tt_mediation_ group spans 2131821320 to 2131821331, twelve consecutive values.
     */
    public static final int tt_mediation_format_adapter_name = 2131821320;
    public static final int tt_mediation_format_error_msg = 2131821321;
    public static final int tt_mediation_format_no_ad_error_msg = 2131821322;
    public static final int tt_mediation_format_setting_error_msg = 2131821323;
    public static final int tt_mediation_format_show_success_msg = 2131821324;
    public static final int tt_mediation_format_success_msg = 2131821325;
    public static final int tt_mediation_label_cancel = 2131821326;
    public static final int tt_mediation_label_ok = 2131821327;
    public static final int tt_mediation_permission_denied = 2131821328;
    /**
     * These three tt_mediation_request_permission_ fields and the three tt_request_permission_
     * fields further down use the same suffixes but have different values. For example,
     * external_storage is 2131821329 here and 2131821345 there, 16 apart.
     */
    public static final int tt_mediation_request_permission_descript_external_storage = 2131821329;
    public static final int tt_mediation_request_permission_descript_location = 2131821330;
    public static final int tt_mediation_request_permission_descript_read_phone_state = 2131821331;
    public static final int tt_no_network = 2131821332;
    public static final int tt_open_app_detail_developer = 2131821333;
    public static final int tt_open_app_detail_privacy = 2131821334;
    public static final int tt_open_app_detail_privacy_list = 2131821335;
    public static final int tt_open_app_name = 2131821336;
    public static final int tt_open_app_version = 2131821337;
    public static final int tt_open_landing_page_app_name = 2131821338;
    public static final int tt_permission_denied = 2131821339;
    public static final int tt_permission_list = 2131821340;
    public static final int tt_privacy_back = 2131821341;
    public static final int tt_privacy_policy = 2131821342;
    public static final int tt_privacy_start_download = 2131821343;
    public static final int tt_quit = 2131821344;
    /**
     * Here the suffixes match the mediation trio above, but the numbers are 2131821345 to
     * 2131821347, not 2131821329 to 2131821331.
     */
    public static final int tt_request_permission_descript_external_storage = 2131821345;
    public static final int tt_request_permission_descript_location = 2131821346;
    public static final int tt_request_permission_descript_read_phone_state = 2131821347;
    public static final int tt_retain_tips_message = 2131821348;
    public static final int tt_reward_auto_jump_live = 2131821349;
    public static final int tt_reward_empty = 2131821350;
    public static final int tt_reward_feedback = 2131821351;
    public static final int tt_reward_full_skip_count_down = 2131821352;
    public static final int tt_reward_live_dialog_btn_text = 2131821353;
    public static final int tt_reward_live_dialog_cancel_count_down_text = 2131821354;
    public static final int tt_reward_live_dialog_cancel_text = 2131821355;
    public static final int tt_reward_live_grant = 2131821356;
    public static final int tt_reward_screen_skip_tx = 2131821357;
    public static final int tt_reward_slip_up_lp_tip = 2131821358;
    public static final int tt_reward_slip_up_tip = 2131821359;
    public static final int tt_reward_slip_up_tip2 = 2131821360;
    public static final int tt_slide_up_3d = 2131821361;
    public static final int tt_splash_backup_ad_btn = 2131821362;
    public static final int tt_splash_backup_ad_title = 2131821363;
    public static final int tt_splash_brush_mask_hint = 2131821364;
    public static final int tt_splash_brush_mask_title = 2131821365;
    public static final int tt_splash_click_bar_text = 2131821366;
    public static final int tt_splash_default_click_shake = 2131821367;
    public static final int tt_splash_rock_desc = 2131821368;
    public static final int tt_splash_rock_text = 2131821369;
    public static final int tt_splash_rock_top = 2131821370;
    public static final int tt_splash_rock_top_text = 2131821371;
    public static final int tt_splash_skip_tv_text = 2131821372;
    public static final int tt_splash_wriggle_text = 2131821373;
    public static final int tt_splash_wriggle_top_text = 2131821374;
    public static final int tt_splash_wriggle_top_text_style_17 = 2131821375;
    public static final int tt_text_privacy_app_version = 2131821376;
    public static final int tt_text_privacy_development = 2131821377;
    public static final int tt_tip = 2131821378;
    public static final int tt_unlike = 2131821379;
    /**
     * Field names are case sensitive, so tt_video_bytesize, tt_video_bytesize_M and
     * tt_video_bytesize_MB are three separate fields with values 2131821380, 2131821381 and
     * 2131821382.
     */
    public static final int tt_video_bytesize = 2131821380;
    public static final int tt_video_bytesize_M = 2131821381;
    public static final int tt_video_bytesize_MB = 2131821382;
    public static final int tt_video_continue_play = 2131821383;
    public static final int tt_video_dial_phone = 2131821384;
    public static final int tt_video_dial_replay = 2131821385;
    public static final int tt_video_download_apk = 2131821386;
    public static final int tt_video_mobile_go_detail = 2131821387;
    public static final int tt_video_retry_des_txt = 2131821388;
    public static final int tt_video_without_wifi_tips = 2131821389;
    public static final int tt_web_title_default = 2131821390;
    /**
     * As the last field of the contiguous run, this holds the highest value in the class,
     * 2131821391.
     */
    public static final int tt_will_play = 2131821391;

    /**
     * Runs once, when the class is initialized, before any read of live_in_loading_failed can
     * complete. Java requires a blank static final to be assigned exactly once in static
     * initialization, and this single assignment satisfies that rule.
     */
    static
    {
        // 2131820925 is live_in_loading's 2131820924 plus one, which keeps the strictly rising
        // order even though the value is not written next to its declaration.
        live_in_loading_failed = 2131820925;
    }
}
