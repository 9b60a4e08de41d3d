/*
 * Maps layout names to the integer handles passed to content-view setters and inflaters to build a
 * screen, dialog, list row or popup. The handle picks the layout resource; the ids of the views
 * inside it come from R$id. The values are static final ints set from literals, so they are
 * inlined into reading classes. The private constructor blocks instances.
 */
package com.quabelio.qckj;

public final class R$layout {
    /**
     * activity_agreement is 2131427373 = 0x7F0B002D. Every layout value here lies in 0x7F0Bxxxx,
     * and the next name, activity_common_web, is 2131427376, so entry numbers skip.
     */
    public static final int activity_agreement = 2131427373;
    public static final int activity_common_web = 2131427376;
    public static final int activity_download_app = 2131427377;
    public static final int activity_exchange_bag = 2131427378;
    public static final int activity_exchange_detail = 2131427379;
    public static final int activity_extend = 2131427380;
    public static final int activity_feed_back = 2131427381;
    public static final int activity_income_detail = 2131427383;
    public static final int activity_kefu = 2131427384;
    /**
     * activity_login, activity_login_phone and activity_login_phone_test are consecutive values
     * (2131427385 to 2131427387) for three different layouts. Inflating the wrong one still
     * succeeds, but the views that code then looks up may be absent.
     */
    public static final int activity_login = 2131427385;
    public static final int activity_login_phone = 2131427386;
    public static final int activity_login_phone_test = 2131427387;
    public static final int activity_main = 2131427388;
    public static final int activity_my_apprentice = 2131427391;
    public static final int activity_my_profit = 2131427392;
    public static final int activity_my_rights = 2131427393;
    public static final int activity_my_setting = 2131427394;
    public static final int activity_my_wallet = 2131427395;
    public static final int activity_my_withdraw = 2131427396;
    public static final int activity_splash = 2131427398;
    public static final int activity_st_withdraw = 2131427399;
    public static final int activity_withdraw_record = 2131427404;
    /**
     * The eleven dialog layouts run without gaps from 2131427498 to 2131427508. Their names still
     * decide which is used, not their order.
     */
    public static final int dialog_agreement = 2131427498;
    public static final int dialog_announcement = 2131427499;
    public static final int dialog_bind_phone = 2131427500;
    public static final int dialog_clean_catch = 2131427501;
  	public static final int dialog_invite = 2131427502;
  	/**
  	 * dialog_permission_tip (2131427503) and popup_permission_tip (2131428076) are separate
  	 * layouts with similar names. Code that shows the tip has to inflate the one whose view ids it
  	 * then looks up.
  	 */
  	public static final int dialog_permission_tip = 2131427503;
    public static final int dialog_real_name = 2131427504;
    public static final int dialog_share_common = 2131427505;
    public static final int dialog_update_version = 2131427506;
    public static final int dialog_wechat_custom = 2131427507;
    public static final int dialog_withdraw_success = 2131427508;
    public static final int fragment_app_manager = 2131427527;
    /**
     * fragment_he_video, fragment_short_video and fragment_video are three distinct layouts
     * (2131427531, 2131427541, 2131427544). A fragment inflating one cannot rely on views that
     * only the others declare.
     */
    public static final int fragment_he_video = 2131427531;
    public static final int fragment_income_detail = 2131427532;
    public static final int fragment_mine = 2131427536;
    public static final int fragment_my_invite = 2131427537;
    public static final int fragment_play_music = 2131427538;
    public static final int fragment_red_envelope = 2131427540;
  	public static final int fragment_short_video = 2131427541;
    public static final int fragment_task_manager = 2131427543;
    public static final int fragment_video = 2131427544;
    /**
     * The three gb_view layouts are consecutive values, 2131427545 to 2131427547.
     */
    public static final int gb_view_layout_music_word_select = 2131427545;
    public static final int gb_view_play_music = 2131427546;
    public static final int gb_view_play_music_disc = 2131427547;
    public static final int http_loading_dialog_layout = 2131427550;
    public static final int item_apprentice = 2131427554;
  	public static final int item_dm_view = 2131427555;
  	public static final int item_exchange_bag_details = 2131427556;
    public static final int item_fragment_app_manager = 2131427557;
  	public static final int item_fragment_task_manager = 2131427558;
    public static final int item_game = 2131427559;
    public static final int item_game_play_pic = 2131427560;
    public static final int item_game_play_video = 2131427561;
  	public static final int item_income = 2131427563;
    public static final int item_income_record_details = 2131427564;
    public static final int item_live_list = 2131427565;
    public static final int item_my_apprentice = 2131427567;
    public static final int item_red_envelope_ad = 2131427569;
    public static final int item_red_envelope_chat = 2131427570;
    public static final int item_red_envelope_red = 2131427571;
    public static final int item_relationship = 2131427572;
  	public static final int item_relationship_invite = 2131427573;
    public static final int item_shitu = 2131427574;
    public static final int item_withdraw = 2131427575;
    public static final int item_withdraw_list = 2131427576;
  	public static final int item_withdraw_money_list = 2131427577;
    public static final int item_withdraw_record = 2131427578;
    /**
     * After item_withdraw_record (2131427578), the next value, layout_gb_main_home_answer_group,
     * is 2131427917. This is a jump of 339 in the entry index between neighbouring names.
     */
    public static final int layout_gb_main_home_answer_group = 2131427917;
    public static final int list_view_main_home_app = 2131427949;
  	public static final int list_view_my_profit_day = 2131427950;
    public static final int list_view_my_profit_jiangli = 2131427951;
    /**
     * pop_ad_reward, pop_ad_reward2 and pop_ad_reward_loading are 2131428058 to 2131428060. The
     * digit suffix makes pop_ad_reward2 a different layout, not a variant chosen at run time.
     */
    public static final int pop_ad_reward = 2131428058;
    public static final int pop_ad_reward2 = 2131428059;
    public static final int pop_ad_reward_loading = 2131428060;
    public static final int pop_base_jw = 2131428061;
    public static final int pop_bottom_ad = 2131428062;
    public static final int pop_earn_more = 2131428063;
    public static final int pop_error_task = 2131428064;
    public static final int pop_finish_task = 2131428065;
  	public static final int pop_more_app = 2131428067;
    public static final int pop_start_task = 2131428068;
    public static final int pop_task_continue = 2131428069;
    public static final int pop_task_get_reward = 2131428070;
    public static final int pop_task_increase_reward = 2131428071;
    public static final int pop_task_reward_fail = 2131428072;
    public static final int pop_task_start_new = 2131428073;
    public static final int pop_tsjl_task = 2131428074;
    public static final int pop_waiting_task = 2131428075;
    public static final int popup_permission_tip = 2131428076;
    public static final int self_ui_gridview_item = 2131428126;
    public static final int view_empty = 2131428163;
    /**
     * view_reward_progress is the highest layout value here, 2131428164 = 0x7F0B0344.
     */
    public static final int view_reward_progress = 2131428164;

    private R$layout() {
    }
}
