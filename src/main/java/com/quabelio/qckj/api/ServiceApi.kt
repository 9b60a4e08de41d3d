/*
 * Describes the backend's HTTP endpoints as a Retrofit interface, with one suspend function per
 * call, each returning ApiResult around the expected payload type so the caller suspends until the
 * response is parsed. Read calls use GET and pass optional filters as a string map that becomes
 * query parameters. Write calls use POST and send a string map as the request body, encoded by
 * whatever converter the Retrofit instance was built with. Paths are relative and resolve against
 * that instance's base URL, except for the one call that takes a full URL at runtime.
 */
package com.quabelio.qckj.api

import com.alibaba.fastjson.JSONObject
import com.common.bean.ActivityTimeBean
import com.common.bean.AdFilterConfigBean
import com.common.bean.AdvertConfigBean
import com.common.bean.AlipayUserInfo
import com.common.bean.ApprenticeBean
import com.common.bean.ContactsBean
import com.common.bean.EquityBean
import com.common.bean.ExchangeBagDetailBean
import com.common.bean.GdKeyBean
import com.common.bean.HomeAppListBean
import com.common.bean.IncomeGoldRecordBean
import com.common.bean.LoginResultBean
import com.common.bean.MyInviteBean
import com.common.bean.MyProfitDayBean
import com.common.bean.MyProfitXinJiangliBean
import com.common.bean.NoticeContentsBean
import com.common.bean.OtherAppInfo
import com.common.bean.PermissionConfigBean
import com.common.bean.RedEnvelopeBean
import com.common.bean.RewardReceiveSuccessBean
import com.common.bean.ShiTuBean
import com.common.bean.TaskCountBean
import com.common.bean.TaskDoneSuccessBean
import com.common.bean.TaskIncreaseResultBean
import com.common.bean.TaskItemBean
import com.common.bean.TeamInfoBean
import com.common.bean.UpdateBean
import com.common.bean.UserInfoBean
import com.common.bean.UserTotalBean
import com.common.bean.WheelConfigBean
import com.common.bean.WithDrawDataBean
import com.common.bean.WithdrawGoldRecordBean
import com.common.bean.WxMiniProgressInfoBean
import com.zaldadex.service.bean.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime, so every method needs an HTTP annotation and
 * every parameter a Retrofit annotation, or Retrofit rejects that method.
 */
interface ServiceApi {

    @GET("api/config/wheelConfig")
    suspend fun getWheelConfig(): ApiResult<WheelConfigBean>

    /**
     * Each map entry becomes one query parameter, so an empty map requests the bare path; the
     * other paged list and record queries below follow the same pattern.
     */
    @GET("api/Money/getBalanceDayList")
    suspend fun getBalanceDayList(
        @QueryMap body: Map<String, String>
    ): ApiResult<MyProfitDayBean.DataBean>

    /**
     * The payload is typed as Any, so callers can only check the result status, not read fields.
     */
    @POST("api/adver/getView")
    suspend fun getAdverView(@Body body: Map<String, String>):ApiResult<Any>

    @GET("api/user/equity")
    suspend fun getEquity(): ApiResult<EquityBean.DataDTO>
    @GET("api/team/info")
    suspend fun getTeamInfo(): ApiResult<TeamInfoBean>
    @GET("api/Money/getBalanceList")
    suspend fun getBalanceList(): ApiResult<MyProfitXinJiangliBean.DataBean>

    /**
     * A POST with no body parameter; Retrofit sends an empty request body for it.
     */
    @POST("api/adver/receive")
    suspend fun receiveAdvertReward(): ApiResult<RewardReceiveSuccessBean>

    @POST("api/user/miniProgramOauth")
    suspend fun miniProgramOauth(@Body body: Map<String, String>):ApiResult<Any>

    /**
     * Unlike most write calls here, the payload is a typed Boolean.
     */
    @POST("api/user/exchangeBag")
    suspend fun exchangeBag(@Body body: Map<String, String>):ApiResult<Boolean>


    @POST("api/money_new/withdrawalBalance")
    suspend fun withdrawalBalance(@Body body: Map<String, String>):ApiResult<Any>

    @GET("api/user/shitu")
    suspend fun getShiTuList(): ApiResult<List<ShiTuBean.DataDTO>>

    @GET("api/affiche/afficheList")
    suspend fun getAfficheList(
        @QueryMap body: Map<String, String>
    ): ApiResult<NoticeContentsBean>

    @GET("api/app/getList")
    suspend fun getAppList(
        @QueryMap body: Map<String, String>
    ): ApiResult<HomeAppListBean>

    @GET("api/user/getUserTotal")
    suspend fun getUserTotal(): ApiResult<UserTotalBean.DataDTO>

    @GET("api/user/foodLogList")
    suspend fun getFoodLogList(
        @QueryMap body: Map<String, String>
    ): ApiResult<IncomeGoldRecordBean>

    @POST("api/user/bindOpenId")
    suspend fun bindOpenId(@Body body: Map<String, String>):ApiResult<Any>

    @POST("api/adver/kaiping")
    suspend fun reportSplashAd(@Body body: Map<String, String>):ApiResult<Any>


    @GET("api/redpack")
    suspend fun getRedEnvelopes(): ApiResult<List<RedEnvelopeBean>>

    @POST("api/Money/withdrawal")
    suspend fun submitWithdrawal(@Body body: Map<String, String>):ApiResult<Any>

    @POST("api/login/passwordLogin")
    suspend fun passwordLogin(@Body body: Map<String, String>):ApiResult<LoginResultBean>
    @GET("api/adver/invite")
    suspend fun getInviteInfo(): ApiResult<MyInviteBean.DataDTO>

    @GET("api/user/getFrom")
    suspend fun getApprenticeInfo(
        @QueryMap body: Map<String, String>
    ): ApiResult<ApprenticeBean.DataDTO>

    @GET("api/wheel/wheelCount")
    suspend fun getWheelCount(): ApiResult<TaskCountBean>
    @GET
    suspend fun getFromUrl(
        @Url url: String,
        @HeaderMap params: Map<String, String>
    ): ApiResult<List<RedEnvelopeBean>>

    /**
     * The star projection leaves the payload type unknown, so callers can read it only as Any?;
     * reportAdvertCallback uses the same form.
     */
    @POST("api/adver/chaping")
    suspend fun reportChapingAd(@Body body: Map<String, String>):ApiResult<*>

    @GET("api/user/exchangeList")
    suspend fun getExchangeList(
        @QueryMap body: Map<String, String>
    ): ApiResult<ExchangeBagDetailBean>

    /**
     * Returns a raw fastjson JSONObject, so fields are looked up by key where the result is used
     * rather than bound to a bean.
     */
    @POST("api/wheel/next_task")
    suspend fun getNextTask(): ApiResult<JSONObject>

    @GET("api/config/gd_key")
    suspend fun getGdKey(): ApiResult<GdKeyBean>

    @GET("api/config/filter1")
    suspend fun getAdFilterConfigs(): ApiResult<List<AdFilterConfigBean>>


    @GET("api/config/contacts")
    suspend fun getContacts(): ApiResult<ContactsBean>

    /**
     * Shares its path with getAlipayAccount; only the verb differs, with POST storing the account
     * and GET reading it back.
     */
    @POST("api/user/alipayAccount")
    suspend fun bindAlipayAccount(@Body body: Map<String, String>):ApiResult<Any>
    @GET("api/wheel/wheelStatus")
    suspend fun getWheelStatus(): ApiResult<TaskIncreaseResultBean>
    @GET("api/wheel/list")
    suspend fun getTaskList(): ApiResult<List<TaskItemBean>>
    @GET("api/config/getversionConfig")
    suspend fun getVersionConfig(): ApiResult<UpdateBean>

    @GET("api/user/getUserInfo")
    suspend fun getUserInfo(): ApiResult<UserInfoBean>

    @GET("api/config/adverConfig")
    suspend fun getAdvertConfig(): ApiResult<AdvertConfigBean>

    @GET("api/config/openOut")
    suspend fun getOpenOutConfig(): ApiResult<PermissionConfigBean>

    @GET("api/wheel/turntable_new")
    suspend fun getTurntableTask(): ApiResult<TaskDoneSuccessBean>

    @GET("api/money/withdrawalLog")
    suspend fun getWithdrawalLog(
        @QueryMap body: Map<String, String>
    ): ApiResult<WithdrawGoldRecordBean>

    /**
     * Returns the same LoginResultBean as passwordLogin, so both login routes produce one result
     * shape.
     */
    @POST("api/login/wechatLogin")
    suspend fun wechatLogin(@Body body: Map<String, String>):ApiResult<LoginResultBean>

    @GET("api/config/transConfig")
    suspend fun getTransConfig(): ApiResult<ActivityTimeBean>

    /**
     * Uses the same record type and query-map pattern as getFoodLogList; only the path differs.
     */
    @GET("api/user/bagFoodLogList")
    suspend fun getBagFoodLogList(
        @QueryMap body: Map<String, String>
    ): ApiResult<IncomeGoldRecordBean>

    @POST("api/adver/callback")
    suspend fun reportAdvertCallback(@Body body: Map<String, String>):ApiResult<*>

    @GET("api/config/jumpApps")
    suspend fun getJumpApps(): ApiResult<List<OtherAppInfo>>

    @GET("api/user/alipayAccount")
    suspend fun getAlipayAccount(): ApiResult<AlipayUserInfo>

    @GET("api/money/getList")
    suspend fun getWithdrawList(
        @QueryMap body: Map<String, String>
    ): ApiResult<WithDrawDataBean>

    @GET("api/user/getOauthConfig")
    suspend fun getOauthConfig(): ApiResult<WxMiniProgressInfoBean>
}
