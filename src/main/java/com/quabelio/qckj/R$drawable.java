/*
 * Maps each drawable name to the integer handle that code and layouts use to fetch that image,
 * shape or selector from the app resources. The constants carry identity only; what a handle draws
 * is decided by the resource it names. Each field is a static final int set from a literal, so
 * Java copies the value into every class that reads it. A changed value therefore only reaches
 * classes that are compiled again. The private constructor blocks instances.
 */
package com.quabelio.qckj;

public final class R$drawable {
    /**
     * bg_add_group_button is 2131165477 = 0x7F070125. Every drawable value in this class lies
     * between 0x7F070000 and 0x7F07FFFF, so only the low 16 bits, here 0x0125, tell entries apart.
     */
    public static final int bg_add_group_button = 2131165477;
    public static final int bg_app_manager_header = 2131165478;
    public static final int bg_app_manager_item_btn = 2131165479;
    public static final int bg_appmanager_header1 = 2131165480;
    public static final int bg_base_dialog = 2131165481;
    public static final int bg_black_alpha = 2131165482;
    public static final int bg_blue = 2131165483;
    public static final int bg_blue_rectangle_99 = 2131165484;
    public static final int bg_btn_app_list_hot = 2131165485;
    public static final int bg_btn_app_list_open = 2131165486;
    public static final int bg_choose = 2131165487;
    public static final int bg_choose_not = 2131165488;
    public static final int bg_commit = 2131165489;
    public static final int bg_cream_yellow = 2131165490;
    public static final int bg_custom_service = 2131165491;
    public static final int bg_download_progress = 2131165492;
    public static final int bg_download_progress_1 = 2131165493;
    public static final int bg_earnings = 2131165494;
    public static final int bg_exchange_bag = 2131165495;
    public static final int bg_exchange_edit = 2131165496;
    public static final int bg_extend = 2131165497;
    /**
     * Values skip numbers. bg_ffd3ba is 2131165498 and the next name, bg_gold_withdraw_num, is
     * 2131165500, so a handle must never be computed by adding an offset to another one.
     */
    public static final int bg_ffd3ba = 2131165498;
    public static final int bg_gold_withdraw_num = 2131165500;
    public static final int bg_gong_kao = 2131165501;
    public static final int bg_gray_rectangle_99 = 2131165502;
    public static final int bg_i_bottom = 2131165503;
    public static final int bg_i_want_extend = 2131165504;
    public static final int bg_im_withdraw = 2131165505;
    /**
     * bg_income_tab_check (2131165506) and bg_income_tab_uncheck (2131165507) are two separate
     * handles. Code that swaps images by state has to name both explicitly.
     */
    public static final int bg_income_tab_check = 2131165506;
    public static final int bg_income_tab_uncheck = 2131165507;
    public static final int bg_income_total = 2131165508;
    public static final int bg_input = 2131165509;
    public static final int bg_invite_all = 2131165510;
    public static final int bg_invite_button = 2131165511;
    public static final int bg_invite_money = 2131165512;
    public static final int bg_invite_people = 2131165513;
    public static final int bg_invite_people1 = 2131165514;
    public static final int bg_invite_people_num = 2131165515;
    public static final int bg_invite_quanyi = 2131165516;
    public static final int bg_invite_share = 2131165517;
    public static final int bg_invite_share_1 = 2131165518;
    public static final int bg_invite_user = 2131165519;
    /**
     * bg_login also exists in R$mipmap, as 2131623956. Both are plain ints, so passing the wrong
     * class's constant compiles without error and loads the other image.
     */
    public static final int bg_login = 2131165520;
    public static final int bg_lucky_bag = 2131165521;
    /**
     * The names bg_main_54000000 and bg_main_54000000111 differ only by their suffix. Their values
     * are 2131165522 and 2131165523, so mixing them up shows the neighbouring resource with no
     * error.
     */
    public static final int bg_main_54000000 = 2131165522;
    public static final int bg_main_54000000111 = 2131165523;
    public static final int bg_marqueue = 2131165524;
    public static final int bg_mine_bag = 2131165525;
    public static final int bg_mine_exchange = 2131165526;
    public static final int bg_mine_fragment = 2131165527;
    public static final int bg_mine_header = 2131165528;
    public static final int bg_mine_master = 2131165529;
    public static final int bg_mine_userid = 2131165530;
    public static final int bg_mine_withdraw = 2131165531;
    public static final int bg_mine_withdraw_12 = 2131165532;
    public static final int bg_mine_withdraw_group = 2131165533;
    public static final int bg_mine_withdraw_strock = 2131165534;
    public static final int bg_my_earnings = 2131165535;
    public static final int bg_my_fragment = 2131165536;
    public static final int bg_my_fragment_1 = 2131165537;
    public static final int bg_my_fragment_2 = 2131165538;
    public static final int bg_my_fragment_go_withdrawal = 2131165539;
    public static final int bg_my_promote = 2131165540;
    public static final int bg_my_promotion = 2131165541;
    public static final int bg_new_ren_blue = 2131165542;
    public static final int bg_new_ren_red = 2131165543;
    public static final int bg_new_ren_yellow = 2131165544;
    public static final int bg_orange_rectangle = 2131165545;
    public static final int bg_orange_rectangle2 = 2131165546;
    public static final int bg_orange_rectangle3 = 2131165547;
    /**
     * bg_oval_2 is 2131165549 and the next name, bg_pop_invite, is 2131165551. This is another
     * skipped value, so handle order cannot stand in for resource order.
     */
    public static final int bg_oval_1 = 2131165548;
    public static final int bg_oval_2 = 2131165549;
    public static final int bg_pop_invite = 2131165551;
    public static final int bg_pop_more_app = 2131165552;
    public static final int bg_pop_share_common = 2131165553;
    public static final int bg_pop_task_get_reward = 2131165554;
    public static final int bg_pop_task_new = 2131165555;
    public static final int bg_real_name = 2131165556;
    public static final int bg_rectangle = 2131165557;
    public static final int bg_red_envelope_chat = 2131165558;
    public static final int bg_red_rectangle = 2131165559;
    public static final int bg_red_rectangle_99 = 2131165560;
    /**
     * The two reward loading drawables are adjacent entries, 2131165561 and 2131165562. The next
     * listed value, 2131165565, skips two numbers.
     */
    public static final int bg_reward_loading_1 = 2131165561;
    public static final int bg_reward_loading_2 = 2131165562;
    public static final int bg_share_common_save = 2131165565;
    public static final int bg_solid_ff_10 = 2131165566;
    public static final int bg_st_withdraw_num = 2131165567;
    public static final int bg_st_withdraw_record = 2131165568;
    public static final int bg_task_manager_bottom = 2131165569;
    public static final int bg_task_manager_header = 2131165570;
    public static final int bg_task_manager_header2 = 2131165571;
    public static final int bg_to_withdraw = 2131165572;
    public static final int bg_update_rights = 2131165573;
    public static final int bg_update_version_2 = 2131165574;
    public static final int bg_update_version_btn = 2131165575;
    public static final int bg_wallet = 2131165576;
    public static final int bg_wallet_invite = 2131165577;
    public static final int bg_white = 2131165578;
    public static final int bg_white_rectangle = 2131165579;
    public static final int bg_white_rectangle_8 = 2131165580;
    public static final int bg_white_rectangle_99 = 2131165581;
    public static final int bg_white_top_left_right_10 = 2131165582;
    public static final int bg_white_user = 2131165583;
    public static final int bg_withdraw_all = 2131165584;
    public static final int bg_withdraw_coin = 2131165585;
    public static final int bg_withdraw_countdown = 2131165586;
    public static final int bg_withdraw_num_check = 2131165587;
    public static final int bg_withdraw_pay_type_check = 2131165588;
    public static final int bg_withdraw_pay_type_uncheck = 2131165589;
    public static final int bg_withdraw_wechat = 2131165590;
    public static final int bg_withdrawal = 2131165591;
    public static final int bg_wx_et = 2131165592;
    public static final int btn_exchange_bag_details = 2131165603;
    public static final int btn_go_withdraw = 2131165604;
    public static final int btn_mine_bag_withdraw = 2131165605;
    public static final int btn_mine_customer_service = 2131165606;
    public static final int btn_mine_invitation = 2131165607;
    public static final int btn_task_manager_withdraw = 2131165613;
    /**
     * After btn_wallet_withdraw (2131165614) the next value, copy_logo, jumps to 2131165674.
     * Neighbours in this listing can be far apart in number.
     */
    public static final int btn_wallet_withdraw = 2131165614;
    public static final int copy_logo = 2131165674;
    public static final int detail_logo = 2131165681;
    public static final int download_app_progress = 2131165725;
    public static final int download_app_progressbar_progress = 2131165726;
    public static final int empty_date = 2131165730;
    public static final int game_center = 2131165731;
    public static final int game_disc = 2131165732;
    public static final int game_disc_light = 2131165733;
    public static final int game_line = 2131165734;
    public static final int game_start_sel = 2131165735;
    public static final int game_title = 2131165736;
    /**
     * game_word0, game_word1 and game_wordblank are the consecutive values 2131165737 to
     * 2131165739. They are still independent handles, so code that picks one must name it rather
     * than add an index to game_word0.
     */
    public static final int game_word0 = 2131165737;
    public static final int game_word1 = 2131165738;
    public static final int game_wordblank = 2131165739;
    public static final int gif_blessing_bag = 2131165742;
    public static final int gif_loading = 2131165743;
    public static final int hitext = 2131165745;
    /**
     * home_select and home_unselect are also declared in R$mipmap, with different values
     * (2131623962 and 2131623963). Code that toggles a tab icon must take both from the same class
     * so the pair matches.
     */
    public static final int home_select = 2131165746;
    public static final int home_unselect = 2131165747;
    public static final int icon_app_list_not = 2131165806;
    public static final int icon_app_sanjiao_left = 2131165807;
    public static final int icon_app_sanjiao_right = 2131165808;
    public static final int icon_appmanager_kefu = 2131165809;
    public static final int icon_appmanager_more = 2131165810;
    /**
     * icon_classroom is also a mipmap (2131623975). The drawable handle here, 2131165812, names a
     * different resource even though the name is the same.
     */
    public static final int icon_classroom = 2131165812;
    public static final int icon_coin_1 = 2131165813;
    public static final int icon_empty = 2131165816;
    public static final int icon_exchange_gold = 2131165817;
    public static final int icon_fudai = 2131165818;
    public static final int icon_group = 2131165819;
    public static final int icon_kefu = 2131165820;
    public static final int icon_mine_bag_details = 2131165821;
    public static final int icon_mine_classroom = 2131165822;
    public static final int icon_mine_coin_details = 2131165823;
    public static final int icon_mine_gold = 2131165824;
    public static final int icon_pop_red_animat = 2131165825;
    public static final int icon_pop_red_fix = 2131165826;
    public static final int icon_pop_red_progress = 2131165827;
    public static final int icon_pop_red_random = 2131165828;
    public static final int icon_pop_task_increase = 2131165829;
    public static final int icon_setting = 2131165830;
    public static final int icon_st_withdraw_max = 2131165831;
    public static final int icon_task_fail_pop = 2131165832;
    public static final int icon_task_start_new = 2131165833;
    public static final int icon_vip_level = 2131165834;
    public static final int icon_withdraw = 2131165835;
    /**
     * The collapse and expand icons are adjacent values, 2131165836 and 2131165837. A toggle
     * between them has to keep both names straight, because swapping them reverses the shown state
     * with no error.
     */
    public static final int icon_withdraw_activity_collapse = 2131165836;
    public static final int icon_withdraw_activity_expand = 2131165837;
    public static final int icon_withdraw_back = 2131165838;
    public static final int icon_withdraw_detail = 2131165839;
    public static final int icon_withdraw_duihao = 2131165840;
    /**
     * icon_withdraw_wx and icon_withdraw_wx_1 are distinct resources (2131165841 and 2131165842).
     * The suffix is part of the name and changes which image loads.
     */
    public static final int icon_withdraw_wx = 2131165841;
    public static final int icon_withdraw_wx_1 = 2131165842;
    public static final int icon_withdraw_zfb = 2131165843;
    public static final int index_pin = 2131165844;
    public static final int index_start = 2131165845;
    public static final int index_start_sel = 2131165846;
    public static final int input_text_cursor = 2131165847;
    /**
     * invite_select and invite_unselect repeat in R$mipmap as 2131623998 and 2131623999, another
     * pair of names whose class has to be chosen on purpose.
     */
    public static final int invite_select = 2131165849;
    public static final int invite_unselect = 2131165850;
    public static final int join_user_group_bg = 2131165874;
    /**
     * launch_screen_background is 2131166391 = 0x7F0704B7, while the name before it,
     * join_user_group_bg, is 2131165874 = 0x7F0702B2. The entry index jumps by 0x205 between
     * neighbours.
     */
    public static final int launch_screen_background = 2131166391;
    public static final int login_radio_selector = 2131166394;
    public static final int logo_real_name = 2131166395;
    /**
     * person_select and person_unselect also exist as mipmaps, 2131624007 and 2131624008. The
     * drawable pair here, 2131166565 and 2131166566, is a separate set.
     */
    public static final int person_select = 2131166565;
    public static final int person_unselect = 2131166566;
    /**
     * pic_appmanager_1 to pic_appmanager_3 are the consecutive values 2131166567 to 2131166569.
     * The numbering in the names matches the order of the handles, but each must still be
     * referenced by name.
     */
    public static final int pic_appmanager_1 = 2131166567;
    public static final int pic_appmanager_2 = 2131166568;
    public static final int pic_appmanager_3 = 2131166569;
    public static final int pic_earning_1 = 2131166570;
    public static final int pic_earning_2 = 2131166571;
    public static final int pic_income_1 = 2131166572;
    public static final int pic_invite_1 = 2131166573;
    public static final int pic_kefu = 2131166574;
    public static final int pic_mine_invite = 2131166575;
    public static final int pic_more_app_title = 2131166576;
    public static final int pic_rights_title = 2131166577;
    public static final int pic_task_manager_add_reward = 2131166578;
    public static final int pic_task_manager_list_title = 2131166579;
    public static final int pic_wallet_1 = 2131166580;
    public static final int pic_withdraw_activity = 2131166581;
    public static final int placeholder_img = 2131166582;
    public static final int pop_ad_reward_btn_bg = 2131166583;
    public static final int pop_ad_reward_cancel = 2131166584;
    public static final int pop_ad_reward_time = 2131166585;
    public static final int pop_bg_reward = 2131166586;
    public static final int pop_bg_reward2 = 2131166587;
    public static final int pop_bg_update_version_1 = 2131166588;
    public static final int radio_check_login = 2131166668;
    public static final int radio_check_withdraw = 2131166669;
    public static final int radio_uncheck_withdraw = 2131166670;
    public static final int red_packet_select = 2131166671;
    public static final int red_packet_unselect = 2131166672;
    /**
     * selector_income_tab shares its name with a color handle in R$color (2131035306). A
     * background setter and a color-state lookup expect different resource types, so the class
     * chosen matters.
     */
    public static final int selector_income_tab = 2131166687;
    public static final int selector_withdraw_pay_type = 2131166688;
    public static final int shape_rectangle_white_14 = 2131166694;
    public static final int short_video_task_bg = 2131166698;
    public static final int small_bg_withdraw = 2131166725;
    public static final int small_red = 2131166726;
    public static final int tongzhigonggao = 2131166733;
    /**
     * tui1 to tui4 are 2131166891 to 2131166894. The value just before them, tongzhigonggao at
     * 2131166733, shows another large jump in the entry index.
     */
    public static final int tui1 = 2131166891;
    public static final int tui2 = 2131166892;
    public static final int tui3 = 2131166893;
    public static final int tui4 = 2131166894;
    public static final int video_play_logo = 2131166917;
    /**
     * video_select and video_unselect repeat as mipmaps, 2131624031 and 2131624032. Each class's
     * pair refers to its own files.
     */
    public static final int video_select = 2131166918;
    public static final int video_unselect = 2131166919;
    public static final int vip_logo = 2131166920;
    public static final int wallet_center_logo = 2131166973;
    public static final int wallet_logo = 2131166974;
    /**
     * wechat_logo here (2131166975) is an image handle. R$id has a view id with the same name
     * (2131234443), and both are ints, so passing one where the other belongs compiles but finds
     * nothing or the wrong thing.
     */
    public static final int wechat_logo = 2131166975;
    public static final int wechat_real_logo = 2131166976;
    public static final int white_border = 2131166977;
    public static final int white_progress_bar = 2131166978;
    public static final int withdraw_radio_selector = 2131166979;
    public static final int withdraw_success_bg = 2131166980;
    /**
     * word_btn_sel is the highest value in this class, 2131166981 = 0x7F070705, so the entry
     * indexes used here stay under 0x0706.
     */
    public static final int word_btn_sel = 2131166981;

    private R$drawable() {
    }
}
