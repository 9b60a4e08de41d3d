/*
 * Exposes one suspend function per server endpoint, each forwarding to a shared `api` instance
 * that `ServiceGenerator` builds from `ServiceApi`. Most functions build a string-to-string
 * parameter map inline. Most also pass the endpoint result through `parseBody`. Those that skip
 * it, such as login, withdrawal and the two reward uploads, return the raw result to the caller.
 * `jlspGrant` and `rewardGrant` let non-suspending callers report ad income: they drop null input
 * and launch the upload through `CoroutineScopeUtil`. Both upload paths derive the `networkName`
 * field from `resolveNetworkName`.
 */
package com.quabelio.qckj.api

import android.os.Build

import com.common.App
import com.common.bean.RewardEcpmInfo
import com.common.utils.AppConfig
import com.common.utils.CoroutineScopeUtil
import com.common.utils.DeviceHelper
import com.common.utils.HsUtils
import com.common.utils.SignUtils
import com.common.utils.user.UserControl
import com.zaldadex.service.ServiceGenerator
import com.zaldadex.service.bean.ApiResult
import com.zaldadex.service.bean.parseBody

object ServiceRepository {
    /**
     * Created once, when the object is first accessed, and reused by every function below, so all
     * requests go through the same `ServiceGenerator` configuration.
     */
    private val api = ServiceGenerator.create(ServiceApi::class.java)

    suspend fun getRelationshipList() = api.getShiTuList().parseBody()

    suspend fun getServiceAppVersion() = api.getVersionConfig().parseBody()

    suspend fun getTaskList() = api.getTaskList().parseBody()

    suspend fun getTeamInfo() = api.getTeamInfo().parseBody()

    suspend fun getUserInfo() = api.getUserInfo().parseBody()

    suspend fun getUserTotal() = api.getUserTotal().parseBody()

    /**
     * The result is returned without `parseBody`, unlike the getters around it. Both `brand_model`
     * and `model` carry `Build.MODEL`. `version` is the SDK level as text, e.g. "33".
     */
    suspend fun reportDeviceInfo() = api.getAdverView(mutableMapOf<String, String>().apply {
        put("lat", AppConfig.latitude)
        put("lng", AppConfig.longitude)
        put("device_id", DeviceHelper.getDeviceId(App.context))
        put("storage", DeviceHelper.getIdentity().storage.toString() + "")
        put("brand_model", Build.MODEL)
        put("brand", Build.BRAND)
        put("model", Build.MODEL)
        put("token1", HsUtils.getDeviceToken())
        put("version", Build.VERSION.SDK_INT.toString() + "")
    })

    suspend fun getWillWorkingTaskCount() = api.getWheelCount().parseBody()

    /**
     * Always requests page 1 with a limit of 100, so at most the first 100 records are fetched;
     * `winType` is passed through unchanged.
     */
    suspend fun getWithdrawLog(winType: String) = api.getWithdrawalLog(mutableMapOf<String, String>().apply {
        put("win_type", winType)
        put("limit", "100")
        put("page", "1")
    }).parseBody()

    /**
     * `win_type` is fixed to "1" here, whereas `getWithdrawLog` takes it from the caller.
     */
    suspend fun getWithdrawMoneyList() = api.getWithdrawList(mutableMapOf<String, String>().apply {
        put("win_type", "1")
    }).parseBody()

    /**
     * Sends the same parameters as `goCoinIncomeDetail`; only the endpoint differs.
     */
    suspend fun goBagIncomeDetail() = api.getBagFoodLogList(mutableMapOf<String, String>().apply {
        put("log_type", "4")
        put("limit", "100")
        put("page", "1")
    }).parseBody()

    suspend fun goCoinIncomeDetail() = api.getFoodLogList(mutableMapOf<String, String>().apply {
        put("log_type", "4")
        put("limit", "100")
        put("page", "1")
    }).parseBody()

    suspend fun goRedEnvelopeData() = api.getRedEnvelopes().parseBody()

    /**
     * Calls whatever `url` the caller supplies with the caller's parameters, so the endpoint is
     * not fixed by this object.
     */
    suspend fun goRedPack(url: String, params: Map<String, String>) = api.getFromUrl(url, params).parseBody()

    /**
     * Returns the raw endpoint result; callers must inspect it themselves because `parseBody` is
     * not applied.
     */
    suspend fun submitWithdrawal(
        id: String,
        payType: String,
        type: String,
    ) = api.submitWithdrawal(mutableMapOf<String, String>().apply {
        put("id", id)
        put("pay_type", payType)
        put("type", type)
    })


    /**
     * Unsigned report: no `time`, `sign`, location or `cate` fields are sent, and `is_lingqu` is
     * fixed to "0", in contrast to `uploadSignedRewardEcpm`.
     */
    suspend fun uploadRewardEcpm(rewardEcpmInfo: RewardEcpmInfo) = api.reportAdvertCallback(mutableMapOf<String, String>().apply {
        put("device_id", DeviceHelper.getDeviceId(App.context))
        put("brand_model", Build.MODEL)
        put("brand", Build.BRAND)
        put("model", Build.MODEL)

        put("ecpm", rewardEcpmInfo.ecpm.toString() + "")
        put("loadid", rewardEcpmInfo.transId.toString() + "")
        put("networkName", resolveNetworkName(rewardEcpmInfo))
        put("networkPlacementId", rewardEcpmInfo.slotId.toString() + "")
        put("local_type", "1")
        put("is_lingqu", "0")
    })


    /**
     * Returns immediately when given null; otherwise the upload runs in a launched coroutine and
     * its result is discarded, so the caller never sees the response.
     */
    fun jlspGrant(rewardEcpmInfo: RewardEcpmInfo?) {
        if (rewardEcpmInfo == null) {
            return
        }
        CoroutineScopeUtil.launch {
            uploadRewardEcpm(rewardEcpmInfo)
        }
    }

    suspend fun bindAlipayAccount(body: Map<String, String>) = api.bindAlipayAccount(body)

    suspend fun completeTask() = api.getTurntableTask()

    suspend fun receiveReward() = api.receiveAdvertReward().parseBody()

    suspend fun uploadSignedRewardEcpm(rewardEcpmInfo: RewardEcpmInfo): ApiResult<*> {
        val params = mutableMapOf<String, String>()
        // Seconds since the epoch, computed once so `time` and the signature use the same string,
        // e.g. 1700000000123 ms gives "1700000000".
        val timestamp = (System.currentTimeMillis() / 1000).toString() + ""
        params.apply {
            put("lat", AppConfig.latitude)
            put("lng", AppConfig.longitude)
            put("device_id", DeviceHelper.getDeviceId(App.context))
            put("storage", DeviceHelper.getIdentity().storage.toString() + "")
            put("brand_model", Build.MODEL)
            put("brand", Build.BRAND)
            put("model", Build.MODEL)

            put("ecpm", rewardEcpmInfo.ecpm.toString() + "")
            put("loadid", rewardEcpmInfo.transId.toString() + "")
            put("networkName", resolveNetworkName(rewardEcpmInfo))
            put("networkPlacementId", rewardEcpmInfo.slotId.toString() + "")
            put("local_type", "1")


            put("version", Build.VERSION.SDK_INT.toString() + "")
            put("time", timestamp)
            put("token1", HsUtils.getDeviceToken())

            // The signature covers `slotId`, `ecpm`, the shared timestamp and the cached user
            // token. Changing how any of these values is formatted or sent means the signature
            // inputs must change with them.
            val sign = SignUtils.sign(rewardEcpmInfo.slotId, rewardEcpmInfo.ecpm, timestamp, UserControl.getCachedToken())
            put("sign", sign)


            put("cate", "${rewardEcpmInfo.cate}")
        }

        // A `cate` of 5 routes to `reportSplashAd`; every other value, including unexpected ones,
        // goes to `reportChapingAd`.
        return if (rewardEcpmInfo.cate == 5) {
            api.reportSplashAd(params)
        } else {
            api.reportChapingAd(params)
        }
    }

    /**
     * Same null-drop and fire-and-forget pattern as `jlspGrant`, but it uses the signed upload
     * path.
     */
    fun rewardGrant(rewardEcpmInfo: RewardEcpmInfo?) {
        if (rewardEcpmInfo == null) {
            return
        }
        CoroutineScopeUtil.launch {
            uploadSignedRewardEcpm(rewardEcpmInfo)
        }
    }


    suspend fun getActivityConfig() = api.getTransConfig().parseBody()

    /**
     * `nums` is sent as its decimal string and the raw result is returned without `parseBody`.
     */
    suspend fun exchangeCount(nums: Long) = api.exchangeBag(mutableMapOf<String, String>().apply {
        put("count", nums.toString())
    })

    suspend fun exchangeBagDetail() = api.getExchangeList(mutableMapOf<String, String>().apply {
        put("limit", "100")
        put("page", "1")
    }).parseBody()

    suspend fun getAdFilterConfig() = api.getAdFilterConfigs().parseBody()

    suspend fun getAdvertConfig() = api.getAdvertConfig().parseBody()

    suspend fun getAlipayUserInfo() = api.getAlipayAccount()

    suspend fun getAppList(params: Map<String, String>) = api.getAppList(params).parseBody()

    suspend fun getApprenticeList() = api.getApprenticeInfo(mutableMapOf<String, String>().apply {
        put("limit", "100")
        put("page", "1")
    }).parseBody()

    suspend fun getBalanceDayList() = api.getBalanceDayList(mutableMapOf<String, String>().apply {
        put("limit", "100")
        put("page", "1")
    }).parseBody()

    // Prefers the custom SDK name, then the SDK name; names that are blank, "null" or contain digits are skipped
    fun resolveNetworkName(rewardEcpmInfo: RewardEcpmInfo): String {
        val customSdkName = rewardEcpmInfo.customSdkName
        val sdkName = rewardEcpmInfo.sdkName
        // "未知" is both the fallback and the marker that the first check failed. Example:
        // `customSdkName` "abc1" contains a digit, so `sdkName` "Foo" is used. When both names are
        // null, the result stays "未知".
        var networkName = "未知"
        if (customSdkName != null && customSdkName.isNotEmpty() && customSdkName != "null" && !customSdkName.any { it.isDigit() }) {
            networkName = customSdkName
        }
        if (networkName == "未知" && sdkName != null && sdkName.isNotEmpty() && sdkName != "null" && !sdkName.any { it.isDigit() }) {
            networkName = sdkName
        }
        return networkName
    }

    suspend fun getDownloadOtherApp() = api.getJumpApps().parseBody()

    suspend fun getGdKey() = api.getGdKey().parseBody()

    suspend fun getInviteInfo() = api.getInviteInfo().parseBody()

    suspend fun getIsIncreaseOfTask() = api.getWheelStatus().parseBody()

    /**
     * Both login calls return the raw result, leaving success and error handling to the caller.
     */
    suspend fun login(params: Map<String, String>) = api.passwordLogin(params)

    suspend fun wechatLogin(params: Map<String, String>) = api.wechatLogin(params)

    suspend fun getMainTaskConfig() = api.getWheelConfig().parseBody()


    suspend fun getMemberBenefits() = api.getEquity().parseBody()

    suspend fun getMyProfitInviteList() = api.getBalanceList().parseBody()


    suspend fun getNoticeContent(params: Map<String, String>) = api.getAfficheList(params).parseBody()

    suspend fun getWxMiniProgramInfo() = api.getOauthConfig()

    suspend fun getPermissionConfig() = api.getOpenOutConfig().parseBody()

    suspend fun getQqContacts() = api.getContacts().parseBody()
    /**
     * These functions forward the caller's map or call directly and return raw results, except
     * `getQqContacts`, which applies `parseBody`.
     */
    suspend fun miniProgramOauth(params: Map<String, String>) = api.miniProgramOauth(params)
    suspend fun withdrawalBalance(params: Map<String, String>) = api.withdrawalBalance(params)
    suspend fun getNextTask() = api.getNextTask()
    suspend fun bindOpenId(params: Map<String, String>) = api.bindOpenId(params)
}
