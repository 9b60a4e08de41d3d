/*
 * Maps view id names to the integers that layouts assign to views and that code passes to view
 * lookups such as findViewById. A lookup searches only the view hierarchy it is called on, and
 * returns null if no view there carries that id. The same id may be used in several layouts, so
 * the hierarchy searched decides which view comes back. Every value is a static final int set from
 * a literal, so Java inlines it into the classes that read it. The private constructor blocks
 * instances.
 */
package com.quabelio.qckj;

public final class R$id {
    /**
     * adContainer is 2131230823 = 0x7F080067. Every id in this class lies between 0x7F080000 and
     * 0x7F08FFFF, so only the low 16 bits tell ids apart.
     */
    public static final int adContainer = 2131230823;
    public static final int answerViewGroup = 2131230846;
    public static final int answerViewInclude = 2131230847;
    public static final int apprentice_rlv = 2131230851;
    public static final int bag_detail_cl = 2131230865;
    public static final int balance_tv = 2131230866;
    public static final int banner_ad_container = 2131230867;
    public static final int btnActivityExpand = 2131231038;
    public static final int btnAddGroup = 2131231039;
    public static final int btnAlipay = 2131231040;
    public static final int btnBack = 2131231041;
    public static final int btnBackendDownload = 2131231042;
    public static final int btnBagExchange = 2131231043;
    /**
     * btnBidWx (2131231044) and btnBindWx (2131231045) differ by one letter but are two separate
     * ids. A lookup with the wrong one finds whatever view, if any, carries that other id.
     */
    public static final int btnBidWx = 2131231044;
    public static final int btnBindWx = 2131231045;
    public static final int btnCancel = 2131231046;
    public static final int btnClassroom = 2131231047;
    public static final int btnCoinDetails = 2131231049;
    public static final int btnContinue = 2131231051;
    public static final int btnDetails = 2131231052;
    public static final int btnDownload = 2131231053;
    public static final int btnExchange = 2131231054;
    public static final int btnGoWithdraw = 2131231055;
    public static final int btnIinvite = 2131231056;
    public static final int btnImprove = 2131231057;
    public static final int btnIncomeDetails = 2131231058;
    public static final int btnIncrease = 2131231059;
    public static final int btnIncreaseReward = 2131231060;
    public static final int btnInstall = 2131231061;
    public static final int btnKeep = 2131231062;
    /**
     * btnKefu (2131231063) and btn_kefu (2131231086) are distinct ids. A layout that sets one
     * spelling cannot be reached through the other, and the lookup returns null.
     */
    public static final int btnKefu = 2131231063;
    public static final int btnLeft = 2131231064;
    /**
     * btnLogin is 2131231065 and btn_login is 2131231087. The camel-case and underscore forms name
     * different views, and code must use the one its layout declares.
     */
    public static final int btnLogin = 2131231065;
    public static final int btnLogout = 2131231066;
    public static final int btnMax = 2131231067;
    public static final int btnMore = 2131231068;
    public static final int btnReceive = 2131231069;
    public static final int btnRecord = 2131231070;
    public static final int btnRight = 2131231071;
    public static final int btnSave = 2131231072;
    public static final int btnSaveAliInfo = 2131231073;
    public static final int btnSetting = 2131231074;
    public static final int btnSmallWithdrawal = 2131231075;
    /**
     * btnStart (2131231076), btn_start (2131231092), btn_game_start (2131231084) and start_task
     * (2131233936) are four different ids despite similar meaning. Picking by name alone is not
     * enough; the layout being searched decides which one exists.
     */
    public static final int btnStart = 2131231076;
    public static final int btnStartNew = 2131231077;
    public static final int btnTeamDetails = 2131231078;
    public static final int btnUpdate = 2131231079;
  	/**
  	 * Names sort by character code, so the capital letters in btnWx come before the underscore in
  	 * btn_game_start, and the values rise in the same order, 2131231081 and then 2131231084.
  	 */
  	public static final int btnWithdrawal = 2131231080;
    public static final int btnWx = 2131231081;
    public static final int btn_game_start = 2131231084;
    public static final int btn_gridview_item = 2131231085;
    public static final int btn_kefu = 2131231086;
    public static final int btn_login = 2131231087;
    public static final int btn_num = 2131231088;
    public static final int btn_num_ll = 2131231089;
    public static final int btn_open = 2131231090;
    public static final int btn_send = 2131231091;
    public static final int btn_start = 2131231092;
    public static final int check_earnings_rlv = 2131231154;
    public static final int circleprogress = 2131231163;
    public static final int cl_feedback = 2131231165;
    public static final int cl_share_menu = 2131231166;
    public static final int clear_cache_rlv = 2131231169;
    /**
     * codeEt (2131231180) and et_code (2131231382) are separate ids, as are phoneEt, et_phone and
     * et_phone_num. A lookup has to use the exact id of the field in the inflated layout.
     */
    public static final int codeEt = 2131231180;
    public static final int coin_notice = 2131231181;
    public static final int connection_tv = 2131231198;
    public static final int container = 2131231200;
    public static final int copy_add_tv = 2131231211;
    public static final int cv_content_0 = 2131231224;
    public static final int downloadProgressBar = 2131231336;
    public static final int earning_money_tv = 2131231359;
    public static final int edAliAccount = 2131231364;
    public static final int edAliUserName = 2131231365;
    /**
     * emptyLl (2131231371) and llEmpty (2131232972) name different views. Showing or hiding one
     * leaves any view with the other id unchanged.
     */
    public static final int emptyLl = 2131231371;
    public static final int etBagNum = 2131231381;
    public static final int et_code = 2131231382;
    public static final int et_contract = 2131231383;
    public static final int et_feedback_content = 2131231384;
    public static final int et_id_card = 2131231385;
    public static final int et_phone = 2131231387;
    public static final int et_phone_num = 2131231388;
    public static final int et_real_name = 2131231389;
    public static final int expand_fans_tv = 2131231392;
    public static final int expand_todayAdd_tv = 2131231393;
    public static final int expand_todayEarn_tv = 2131231394;
    public static final int expand_total_tv = 2131231395;
    public static final int expand_yesterdayAdd_tv = 2131231396;
    /**
     * expense_rb and income_rb are 2131231398 and 2131231557. Code that switches on a checked id
     * has to compare against these exact constants, because a different but similar name will
     * never match.
     */
    public static final int expense_rb = 2131231398;
    public static final int extend_fans = 2131231401;
    public static final int extend_my_tv = 2131231402;
    public static final int extend_num = 2131231403;
    public static final int extend_rlv = 2131231404;
    public static final int fans_num = 2131231406;
    public static final int fd_bt = 2131231407;
    public static final int flAd = 2131231424;
    public static final int game_iv = 2131231461;
    public static final int game_start_bt = 2131231462;
    public static final int game_txt_tv = 2131231463;
    public static final int gp_bottom_tv = 2131231478;
    public static final int gp_pic_iv = 2131231479;
    public static final int gp_pic_topic_tv = 2131231480;
    public static final int gp_pic_tv = 2131231481;
    public static final int gp_topic_tv = 2131231482;
    public static final int gp_video_iv = 2131231483;
    public static final int gridview = 2131231487;
    public static final int hand_iv = 2131231499;
    public static final int headImg = 2131231502;
    public static final int imWithdrawbt = 2131231524;
    public static final int im_invite = 2131231525;
    public static final int imgAvatar = 2131231534;
    public static final int incomeTabRb = 2131231554;
    public static final int income_bag_tv = 2131231555;
    public static final int income_coins_tv = 2131231556;
    public static final int income_rb = 2131231557;
    public static final int income_time_tv = 2131231558;
    public static final int income_vp = 2131231559;
    public static final int iv1 = 2131231568;
    public static final int iv2 = 2131231569;
    public static final int ivApp = 2131231571;
    public static final int ivApprentice = 2131231572;
    public static final int ivAvatar = 2131231573;
    public static final int ivBdgWithdraw = 2131231575;
    public static final int ivBg = 2131231576;
    public static final int ivBlessingBag = 2131231577;
    public static final int ivCheck = 2131231578;
    public static final int ivCode = 2131231579;
    public static final int ivCodeInvite = 2131231580;
    public static final int ivGoldNum = 2131231583;
    public static final int ivGoldNumCash = 2131231584;
    public static final int ivIcon = 2131231585;
    public static final int ivIncome = 2131231586;
    public static final int ivIncomeRight = 2131231587;
    /**
     * ivLoading (2131231588), iv_loading (2131231646) and pb_loading (2131233439) are three
     * different ids. Each is found only in a layout that declares that exact one.
     */
    public static final int ivLoading = 2131231588;
    public static final int ivLogo = 2131231589;
    public static final int ivPromotion = 2131231590;
    public static final int ivPromotionRight = 2131231591;
    public static final int ivRedAdCenter = 2131231593;
    public static final int ivRedAdLeft = 2131231594;
    public static final int ivRedAdRight = 2131231595;
    public static final int ivRedClick = 2131231596;
    public static final int ivRedProgress = 2131231597;
    public static final int ivRewardRedAnimat = 2131231598;
    public static final int ivRewardRedRandom = 2131231599;
    public static final int ivWallet = 2131231601;
    public static final int ivWalletRight = 2131231602;
    public static final int iv_app_icon = 2131231606;
    public static final int iv_bag_detail = 2131231610;
    public static final int iv_invite_friend_cl = 2131231644;
    public static final int iv_loading = 2131231646;
    public static final int iv_my_set_cl = 2131231649;
    public static final int iv_orientation_course_iv = 2131231677;
    public static final int iv_want_extend = 2131231686;
    public static final int join_user_group_iv = 2131231738;
    /**
     * Values jump here: join_user_group_iv is 2131231738 and layoutAd is 2131232908, a gap of
     * 1170. Ids cannot be compared or ranged by position in this listing.
     */
    public static final int layoutAd = 2131232908;
    public static final int layoutAd_top = 2131232909;
    public static final int layoutApprentice = 2131232910;
    public static final int layoutBanner = 2131232911;
    public static final int layoutBannerAd = 2131232912;
    public static final int layoutBottom = 2131232913;
    /**
     * layoutContent is 2131232915 and layoutIncome is 2131232916, while 2131232914 is skipped.
     * Consecutive names do not guarantee consecutive values even inside a run.
     */
    public static final int layoutContent = 2131232915;
    public static final int layoutIncome = 2131232916;
    public static final int layoutMoney = 2131232917;
    public static final int layoutProgress = 2131232918;
    public static final int layoutPromotion = 2131232919;
    public static final int layoutRoot = 2131232920;
    public static final int layoutTop = 2131232921;
    public static final int layoutUpdate = 2131232922;
    public static final int layoutUser = 2131232923;
    public static final int layoutWallet = 2131232924;
    public static final int layout_word_sel = 2131232937;
    public static final int live_ing = 2131232956;
    public static final int live_list_iv = 2131232957;
    public static final int live_name = 2131232958;
    public static final int live_status = 2131232960;
    public static final int live_status_1 = 2131232961;
    public static final int llAliInfo = 2131232962;
    public static final int llAppInfo = 2131232963;
    public static final int llBottom = 2131232964;
    public static final int llBtn = 2131232965;
    public static final int llCheckVersion = 2131232966;
    public static final int llClassroom = 2131232967;
    /**
     * llContent (2131232968) and ll_content (2131232996) are different ids. The same holds for
     * tvContent and tv_content, and for tvTitle and tv_title.
     */
    public static final int llContent = 2131232968;
    public static final int llCopyLink = 2131232969;
    public static final int llDate = 2131232970;
    public static final int llEdit = 2131232971;
    public static final int llEmpty = 2131232972;
    public static final int llFraction = 2131232973;
    public static final int llInviteNew = 2131232974;
    public static final int llKefu = 2131232975;
    public static final int llLoading = 2131232976;
    public static final int llLocalSave = 2131232977;
    public static final int llMoney = 2131232978;
    public static final int llOrdinaryWithdraw = 2131232979;
    public static final int llProgress = 2131232980;
    public static final int llPromotion = 2131232981;
    public static final int llRoot = 2131232982;
    public static final int llSubsidyActivity = 2131232983;
    public static final int llSubsidyActivityTip = 2131232984;
    public static final int llTeam = 2131232985;
    public static final int llTop = 2131232986;
    public static final int llTotal = 2131232987;
    public static final int llTotalWithdrawCount = 2131232988;
    public static final int llWxFriend = 2131232989;
    public static final int llWxShare = 2131232990;
    public static final int ll_content = 2131232996;
    public static final int local_button = 2131233021;
    /**
     * mWebView is a view id like the others; the lookup result must be cast by the caller to the
     * view type the layout gives it, or the cast fails at run time.
     */
    public static final int mWebView = 2131233030;
    public static final int mainTabLayout = 2131233031;
    public static final int mainViewPager = 2131233032;
    /**
     * native_ad_container is 2131233316 while mainViewPager just before it is 2131233032, another
     * gap in the entry index.
     */
    public static final int native_ad_container = 2131233316;
  	public static final int need_count_tv = 2131233384;
  	public static final int nextLevelTv = 2131233390;
    public static final int pb_loading = 2131233439;
    public static final int phoneEt = 2131233447;
    public static final int pic1 = 2131233449;
    public static final int pic2 = 2131233450;
    public static final int pic3 = 2131233451;
    /**
     * progressBar, progressSeekBar and progressView are consecutive ids (2131233464 to 2131233466)
     * for three separate views. Casting the result of a lookup to the wrong widget type throws at
     * run time.
     */
    public static final int progressBar = 2131233464;
    public static final int progressSeekBar = 2131233465;
    public static final int progressView = 2131233466;
    public static final int rbActivityCoin = 2131233657;
    public static final int rbOrdinaryCoin = 2131233658;
    public static final int real_commit_bt = 2131233660;
    public static final int recyclerView = 2131233662;
    public static final int rlBagGoldNum = 2131233684;
    public static final int rlBottom = 2131233685;
    public static final int rlGoldNum = 2131233687;
    public static final int rlRedAd = 2131233690;
    public static final int rlRoot = 2131233691;
    public static final int rlRootTop = 2131233692;
    public static final int rlSplash = 2131233694;
    public static final int rlTop = 2131233695;
    public static final int rlWeb = 2131233696;
    public static final int rlWithdrawRecord = 2131233697;
    public static final int rvAppHeadList = 2131233729;
    public static final int rvAppList = 2131233730;
    public static final int scrollview = 2131233785;
    public static final int set_back_iv = 2131233801;
    public static final int set_version = 2131233802;
    public static final int shitu_rlv = 2131233809;
    public static final int shitu_tv1 = 2131233810;
    public static final int shitu_tv2 = 2131233811;
    public static final int shitu_tv3 = 2131233812;
    public static final int simplehud_message = 2131233886;
  	public static final int splash_second_tv = 2131233912;
    public static final int start_task = 2131233936;
    public static final int tabLayout = 2131233958;
    public static final int team_count_tv = 2131233977;
    public static final int tjr_tv = 2131234010;
  	public static final int to_top_ll = 2131234011;
    public static final int to_wait_price = 2131234012;
    public static final int to_withdraw_rlv = 2131234013;
    public static final int todayEarn = 2131234014;
    public static final int toolbarView = 2131234017;
    public static final int tv = 2131234052;
    /**
     * tv1 to tv5 are the consecutive values 2131234053 to 2131234057. Code that loops over them
     * should still list the constants rather than add an index to tv1, since nothing guarantees
     * the values stay consecutive.
     */
    public static final int tv1 = 2131234053;
    public static final int tv2 = 2131234054;
    public static final int tv3 = 2131234055;
    public static final int tv4 = 2131234056;
    public static final int tv5 = 2131234057;
    public static final int tvActivityCoinNum = 2131234058;
    public static final int tvActivityRule = 2131234059;
    public static final int tvAliTitle1 = 2131234062;
    public static final int tvAliTitle2 = 2131234063;
    public static final int tvAllCoinNum = 2131234064;
    public static final int tvAppName = 2131234065;
    public static final int tvBagGoldNum = 2131234066;
    public static final int tvBalance = 2131234067;
    public static final int tvBalance1 = 2131234068;
    public static final int tvCode = 2131234070;
    public static final int tvCoinNum = 2131234071;
    public static final int tvContent = 2131234073;
    public static final int tvCount = 2131234074;
    public static final int tvDesc = 2131234076;
    public static final int tvDismiss = 2131234077;
    public static final int tvGoldNum = 2131234079;
    public static final int tvIncomeNum = 2131234080;
    public static final int tvKefu = 2131234082;
    public static final int tvMoney = 2131234083;
    public static final int tvMoneyNum = 2131234084;
    public static final int tvName = 2131234085;
    public static final int tvNum = 2131234086;
    public static final int tvOk = 2131234087;
    public static final int tvOrdinaryCoinNum = 2131234088;
    public static final int tvOrdinaryTitle1 = 2131234089;
    public static final int tvPrivacy = 2131234091;
    public static final int tvStatus = 2131234094;
    public static final int tvSubsidyActiveCoinNum = 2131234095;
    public static final int tvSubsidyCoinNum = 2131234096;
    public static final int tvTaskCount = 2131234097;
  	public static final int tvTaskReward = 2131234098;
    public static final int tvTeamTitle = 2131234099;
    public static final int tvTeamWithDraw = 2131234100;
    public static final int tvTeamWithDrawed = 2131234101;
    public static final int tvTime = 2131234102;
    /**
     * tvTimeDay, tvTimeHour, tvTimeMinutes and tvTimeSeconds are 2131234103 to 2131234106. A
     * countdown that fills them must keep day, hour, minute and second mapped to the right
     * constant.
     */
    public static final int tvTimeDay = 2131234103;
    public static final int tvTimeHour = 2131234104;
    public static final int tvTimeMinutes = 2131234105;
    public static final int tvTimeSeconds = 2131234106;
    /**
     * tvTitle (2131234108) and tv_title (2131234206) can both appear in different layouts. A
     * shared helper that looks up only one of them gets null on screens that use the other.
     */
    public static final int tvTitle = 2131234108;
    public static final int tvTotalNum = 2131234109;
    public static final int tvTotalTeam = 2131234110;
    public static final int tvTotalTitle = 2131234111;
    public static final int tvUserId = 2131234112;
    public static final int tvVipLevel = 2131234113;
    public static final int tvWalletNum = 2131234114;
    public static final int tvWithdraw = 2131234115;
    public static final int tvWithdrawMoney = 2131234116;
    public static final int tvWithdrawNum = 2131234117;
    public static final int tvWithdrawTitle = 2131234118;
    public static final int tv_app_name = 2131234123;
    public static final int tv_cancel = 2131234148;
    public static final int tv_confirm = 2131234150;
    public static final int tv_content = 2131234151;
    public static final int tv_desc = 2131234154;
    public static final int tv_money_count1 = 2131234167;
    public static final int tv_notice = 2131234184;
    public static final int tv_ok = 2131234185;
    public static final int tv_title = 2131234206;
    public static final int userEarnMoney = 2131234237;
    public static final int userIdTv = 2131234238;
    public static final int userNickNameTv = 2131234239;
    /**
     * userVip (2131234240) and user_vip (2131234246) are separate ids. The same split appears for
     * tvDesc and tv_desc, and for tvAppName and tv_app_name.
     */
    public static final int userVip = 2131234240;
    public static final int user_agreement_cl = 2131234241;
    public static final int user_icon_iv = 2131234242;
    public static final int user_logo_iv = 2131234243;
    public static final int user_name_tv = 2131234244;
    public static final int user_private_agreement_cl = 2131234245;
    public static final int user_vip = 2131234246;
    public static final int videoFragmentContainer = 2131234266;
    public static final int viewPager = 2131234271;
    public static final int viewSpace = 2131234272;
    public static final int view_disc = 2131234273;
    public static final int view_disc_bar = 2131234274;
    public static final int view_earnings_ll = 2131234275;
    public static final int wc_to_add_wx = 2131234437;
    public static final int wechatUserTv = 2131234442;
    /**
     * wechat_logo is a view id here and a drawable handle in R$drawable. Since both are int, the
     * compiler accepts either in place of the other.
     */
    public static final int wechat_logo = 2131234443;
    public static final int with_bg_cl = 2131234446;
    public static final int with_imTv = 2131234448;
    public static final int with_num_tv = 2131234449;
    public static final int with_rmb_tv = 2131234450;
    public static final int withdraw_back_iv = 2131234451;
    public static final int withdraw_bag_tv = 2131234452;
    public static final int withdraw_coins_tv = 2131234453;
    public static final int withdraw_desc_ll = 2131234454;
    public static final int withdraw_desc_tv = 2131234455;
    public static final int withdraw_rlv = 2131234456;
    public static final int withdraw_time_tv = 2131234457;
    public static final int withdraw_total = 2131234458;
    public static final int withdrawalRecordBt = 2131234459;
    public static final int wx_tv = 2131234470;
    /**
     * yesterdayEarn is the highest id here, 2131234523 = 0x7F0810DB.
     */
    public static final int yesterdayEarn = 2131234523;

    private R$id() {
    }
}
