/*
 * Maps launcher and icon image names to mipmap handles. Ten of these names also exist in
 * R$drawable with different values, so code has to choose the class on purpose. Values are static
 * final literals, inlined into reading classes, and the private constructor blocks instances.
 */
package com.quabelio.qckj;

public final class R$mipmap {
    /**
     * bg_login is 2131623956 = 0x7F0E0014; all values in this class lie in 0x7F0Exxxx. The
     * R$drawable handle with the same name is 2131165520, a different resource.
     */
    public static final int bg_login = 2131623956;
    public static final int bg_login_btn = 2131623957;
    public static final int bg_splash_blue = 2131623958;
    /**
     * home_select and home_unselect are 2131623962 and 2131623963 here, and 2131165746 and
     * 2131165747 in R$drawable. A tab that mixes the two classes would show images from different
     * sets.
     */
    public static final int home_select = 2131623962;
    public static final int home_unselect = 2131623963;
    public static final int ic_tx_1 = 2131623969;
    public static final int icon_add_group_1 = 2131623972;
    public static final int icon_back = 2131623973;
  	public static final int icon_cancel_1 = 2131623974;
  	/**
  	 * icon_classroom here is 2131623975, and icon_mine_classroom and icon_my_xuetang are further
  	 * separate handles. Each names its own image.
  	 */
  	public static final int icon_classroom = 2131623975;
    public static final int icon_coin_detail = 2131623976;
    public static final int icon_custom_service = 2131623977;
    public static final int icon_gaobiao_pao = 2131623978;
    public static final int icon_gold_1 = 2131623979;
    public static final int icon_income_day_date = 2131623980;
    public static final int icon_invite_copy_link = 2131623981;
    public static final int icon_invite_friend = 2131623982;
    public static final int icon_invite_local = 2131623983;
    public static final int icon_invite_wx = 2131623984;
    public static final int icon_mine_withdraw_record = 2131623985;
    public static final int icon_my_apprentice = 2131623986;
    public static final int icon_my_income = 2131623987;
    public static final int icon_my_profile = 2131623988;
    public static final int icon_my_promotion = 2131623989;
    public static final int icon_my_set = 2131623990;
    public static final int icon_my_wallet = 2131623991;
  	public static final int icon_my_xuetang = 2131623992;
  	public static final int icon_red_envelope_no_receiver = 2131623993;
    public static final int icon_red_envelope_receiver = 2131623994;
    public static final int icon_right = 2131623996;
    public static final int icon_warn = 2131623997;
    /**
     * invite_select, invite_unselect, person_select, person_unselect, video_select and
     * video_unselect all repeat names found in R$drawable, with different values on each side.
     */
    public static final int invite_select = 2131623998;
    public static final int invite_unselect = 2131623999;
    public static final int logo = 2131624002;
    public static final int person_select = 2131624007;
    public static final int person_unselect = 2131624008;
    /**
     * start_task is also a view id in R$id (2131233936). That handle names a view, while this one
     * (2131624028) names an image.
     */
    public static final int start_task = 2131624028;
  	public static final int thumb = 2131624030;
    public static final int video_select = 2131624031;
    public static final int video_unselect = 2131624032;

    private R$mipmap() {
    }
}
