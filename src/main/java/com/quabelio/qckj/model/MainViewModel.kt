/*
 * Serves the main screens from one view model: each fetch starts a coroutine in viewModelScope,
 * calls ServiceRepository, and posts the answer with postValue into an UnPeekLiveData that screens
 * observe, either directly or through the getter aliases near the end. Most calls run through
 * tryLaunch, while getNoticeContent and getAppList use plain launch. Several actions instead hand
 * tryLaunch a block built by a top-level function such as getWithdrawLogBlock, most of them also
 * given this view model. The version check keeps the first non-null server answer in updateBean,
 * so later checks redo only the dialog decision.
 */
package com.quabelio.qckj.model

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.common.BaseViewModel
import com.common.bean.ActivityTimeBean
import com.common.bean.AdFilterConfigBean
import com.common.bean.AdvertConfigBean
import com.common.bean.ApprenticeBean
import com.common.bean.EquityBean
import com.common.bean.ExchangeBagDetailBean
import com.common.bean.HomeAppListBean
import com.common.bean.IncomeGoldRecordBean
import com.common.bean.MyProfitDayBean
import com.common.bean.MyProfitXinJiangliBean
import com.common.bean.NoticeContentsBean
import com.common.bean.PermissionConfigBean
import com.common.bean.RedEnvelopeBean
import com.common.bean.ShiTuBean
import com.common.bean.TaskDoneSuccessBean
import com.common.bean.TaskIncreaseResultBean
import com.common.bean.TaskItemBean
import com.common.bean.TeamInfoBean
import com.common.bean.UpdateBean
import com.common.bean.UserTotalBean
import com.common.bean.WeiXinUserBean
import com.common.bean.WheelConfigBean
import com.common.bean.WithDrawDataBean
import com.common.bean.WithdrawGoldRecordBean
import com.common.bean.WxMiniProgressInfoBean
import com.common.ext.showPopupInActivity
import com.common.utils.AppConfig
import com.common.utils.LogUtils
import com.common.utils.UnPeekLiveData
import com.common.utils.tryLaunch
import com.common.utils.user.UserControl
import com.quabelio.qckj.api.ServiceRepository
import com.quabelio.qckj.pop.UpdateDialog
import com.zaldadex.service.bean.code
import com.zaldadex.service.bean.isSuccess
import com.zaldadex.service.bean.parseBody

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel : BaseViewModel() {

    val updateLiveData = UnPeekLiveData<UpdateBean>()

    /**
     * Backing instance for the home app list; it is posted by getAppList through the public getter
     * below.
     */
    private val homeAppListLiveData = UnPeekLiveData<HomeAppListBean>()

    /**
     * The getter returns this same private instance, not a read-only view, so any holder of the
     * view model can post to it.
     */
    val appListLiveData: UnPeekLiveData<HomeAppListBean>
        get() = homeAppListLiveData

    /**
     * Set by the first checkAppVersion coroutine and never cleared; if the server answered null it
     * stays null, so the next check asks the server again.
     */
    private var updateBean: UpdateBean? = null

    /**
     * A cached bean skips the network and only repeats the dialog decision, so the dialog can
     * appear again on every call while the server version is newer.
     */
    fun checkAppVersion() {
        if (updateBean != null) {
            showUpdateDialog(updateBean)
            return
        }
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.getServiceAppVersion()
            updateBean = bean
            // AppConfig is filled before the dialog check, with empty strings when the bean or its
            // andior part is null, so readers of these fields get a string rather than null.
            AppConfig.inviteUrl = bean?.inviteUrl ?: ""
            AppConfig.downloadApkUrl = bean?.andior?.downUrl ?: ""
            AppConfig.serverApkVersion = bean?.andior?.key?:""
            // showUpdateDialog reads the top activity and shows a popup, so it is switched to the
            // main dispatcher instead of running on the coroutine's context.
            withContext(Dispatchers.Main) {
                showUpdateDialog(bean)
            }
        }
    }

    /**
     * Shows the update dialog only when the server key is a newer version than the installed
     * version name; a null or empty key returns early and leaves AppConfig.checkApkUpdate as it
     * was.
     */
    internal fun showUpdateDialog(bean: UpdateBean?) {
        if (TextUtils.isEmpty(bean?.andior?.key)) {
            return
        }
        // nowVersion and updateVersion have their dots stripped, so 1.2.10 becomes 1210; they only
        // feed the log line, and the decision below compares the dotted strings.
        val nowVersion = AppUtils.getAppVersionName().replace("\\.".toRegex(), "")
        // The dot-separated parts are compared one by one as integers, with missing parts counted
        // as 0. For example, "1.3.0" against "1.2.10" differs at 3 > 2, so the dialog is shown. A
        // key holding any character other than digits and dots makes toInt throw.
        val updateVersion = bean?.andior?.key!!.replace("\\.".toRegex(), "")
        LogUtils.info("nowVersion  $nowVersion   updateVersion:$updateVersion ")

        // The !! cannot fail here, because TextUtils.isEmpty treats a null key as empty and the
        // method has already returned in that case.
        val isUpdateReal = compareVersions(bean?.andior?.key!!, AppUtils.getAppVersionName()) > 0

        //  比较并更新
        AppConfig.checkApkUpdate = isUpdateReal
        if (isUpdateReal) {
            // bean is non-null since its key was non-empty; the dialog is bound to whichever
            // activity is on top at this moment, which may differ from the one that made the call.
            val dialog = UpdateDialog(ActivityUtils.getTopActivity(), bean!!);
            showPopupInActivity(dialog, ActivityUtils.getTopActivity())

        }
    }

    /**
     * Returns a positive number when a is newer, negative when older, 0 when equal; leading zeros
     * vanish in toInt, so 1.02 equals 1.2, and an empty part such as in 1..2 throws just like a
     * letter would.
     */
    private fun compareVersions(a: String, b: String): Int {
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrNull(i)?.toInt() ?: 0
            val y = pb.getOrNull(i)?.toInt() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

    /**
     * Leaves every LiveData and the cached updateBean as they are.
     */
    override fun reset() {
    }

    val noticeContentsLiveData = UnPeekLiveData<NoticeContentsBean>()

    /**
     * Each lazy LiveData below is created on first access, whether that comes from an observer or
     * from a coroutine posting to it.
     */
    val redEnvelopeResults: UnPeekLiveData<MutableList<RedEnvelopeBean>> by lazy {
        UnPeekLiveData<MutableList<RedEnvelopeBean>>()
    }

    val memberBenefitsResult: UnPeekLiveData<EquityBean.DataDTO> by lazy {
        UnPeekLiveData<EquityBean.DataDTO>()
    }

    val relationshipLiveData: UnPeekLiveData<MutableList<ShiTuBean.DataDTO>> by lazy {
        UnPeekLiveData<MutableList<ShiTuBean.DataDTO>>()
    }

    val userTotalData: UnPeekLiveData<UserTotalBean.DataDTO> by lazy {
        UnPeekLiveData<UserTotalBean.DataDTO>()
    }

    val withDrawRecordData: UnPeekLiveData<WithdrawGoldRecordBean> by lazy {
        UnPeekLiveData<WithdrawGoldRecordBean>()
    }

    val withDrawMoneyConfigData: UnPeekLiveData<WithDrawDataBean> by lazy {
        UnPeekLiveData<WithDrawDataBean>()
    }

    val goWithdrawResult: UnPeekLiveData<String> by lazy {
        UnPeekLiveData<String>()
    }

    val bagIncomeLogResult: UnPeekLiveData<IncomeGoldRecordBean> by lazy {
        UnPeekLiveData<IncomeGoldRecordBean>()
    }

    val incomeCoinLogResult: UnPeekLiveData<IncomeGoldRecordBean> by lazy {
        UnPeekLiveData<IncomeGoldRecordBean>()
    }

    val activityConfigResult: UnPeekLiveData<ActivityTimeBean> by lazy {
        UnPeekLiveData<ActivityTimeBean>()
    }


    val myProfitDayResult: UnPeekLiveData<MyProfitDayBean.DataBean> by lazy {
        UnPeekLiveData<MyProfitDayBean.DataBean>()
    }

    val myProfitInviteResult: UnPeekLiveData<MyProfitXinJiangliBean.DataBean> by lazy {
        UnPeekLiveData<MyProfitXinJiangliBean.DataBean>()
    }

    val myApprenticeResult: UnPeekLiveData<ApprenticeBean.DataDTO> by lazy {
        UnPeekLiveData<ApprenticeBean.DataDTO>()
    }

    val getViewResult: UnPeekLiveData<Boolean> by lazy {
        UnPeekLiveData<Boolean>()
    }

    val permissionConfigResult: UnPeekLiveData<PermissionConfigBean> by lazy {
        UnPeekLiveData<PermissionConfigBean>()
    }

    val exchangeBagResult: UnPeekLiveData<Boolean> by lazy {
        UnPeekLiveData<Boolean>()
    }

    val exchangeBagDetailsResult: UnPeekLiveData<ExchangeBagDetailBean> by lazy {
        UnPeekLiveData<ExchangeBagDetailBean>()
    }

    val stGoWithdrawResult: UnPeekLiveData<Boolean> by lazy {
        UnPeekLiveData<Boolean>()
    }

    val wxBindResult: UnPeekLiveData<Boolean> by lazy {
        UnPeekLiveData<Boolean>()
    }

    val oauthConfigResult: UnPeekLiveData<WxMiniProgressInfoBean> by lazy {
        UnPeekLiveData<WxMiniProgressInfoBean>()
    }

    val adFilterConfigResult: UnPeekLiveData<MutableList<AdFilterConfigBean>> by lazy {
        UnPeekLiveData<MutableList<AdFilterConfigBean>>()
    }

    val teamInfoResult: UnPeekLiveData<TeamInfoBean> by lazy {
        UnPeekLiveData<TeamInfoBean>()
    }

    val taskConfigResult: UnPeekLiveData<WheelConfigBean> by lazy {
        UnPeekLiveData<WheelConfigBean>()
    }

    /**
     * Holds a plain count; getWillWorkingTaskCount posts 0 when the server gives no bean or no
     * count.
     */
    val taskCountResult: UnPeekLiveData<Int> by lazy {
        UnPeekLiveData<Int>()
    }
    val taskIncreaseResult: UnPeekLiveData<TaskIncreaseResultBean> by lazy {
        UnPeekLiveData<TaskIncreaseResultBean>()
    }
    val taskItemsResult: UnPeekLiveData<MutableList<TaskItemBean>> by lazy {
        UnPeekLiveData<MutableList<TaskItemBean>>()
    }

    val taskDoneResult: UnPeekLiveData<TaskDoneSuccessBean> by lazy {
        UnPeekLiveData<TaskDoneSuccessBean>()
    }

    val taskStartNewResult: UnPeekLiveData<Boolean> by lazy {
        UnPeekLiveData<Boolean>()
    }


    val advertConfigResult: UnPeekLiveData<AdvertConfigBean> by lazy {
        UnPeekLiveData<AdvertConfigBean>()
    }

    /**
     * winType defaults to "2", and fetchWithdrawRecords relies on that default since it passes no
     * argument.
     */
    fun getWithdrawLog(winType: String = "2") {
        viewModelScope.tryLaunch(block = getWithdrawLogBlock(winType, this))
    }


    fun goBindWx(wxBean: WeiXinUserBean) {
        viewModelScope.tryLaunch(block = goBindWxBlock(wxBean, this))
    }

    fun goBindWxMiniProgram(openid: String) {
        viewModelScope.tryLaunch(block = goBindWxMiniProgramBlock(openid, this))
    }


    /**
     * Without fresh, the request is skipped whenever UserControl already holds a cached token;
     * passing true always sends it.
     */
    fun getAlipayUserInfo(fresh: Boolean) {
        if (!fresh && UserControl.getCachedToken() != null) {
            return
        }
        viewModelScope.tryLaunch(block = getAlipayUserInfoBlock())
    }


    fun goStWithdraw(amount: String, isPayTypeWx: Boolean) {
        viewModelScope.tryLaunch(block = goStWithdrawBlock(amount, isPayTypeWx, this))
    }

    fun goWithdraw(id: String, payType: String, type: String) {
        viewModelScope.tryLaunch(block = goWithdrawBlock(id, payType, type, this))
    }

    /**
     * Posts to taskConfigResult, which screens read as wheelConfigLiveData.
     */
    fun getMainTaskConfig() {

        viewModelScope.tryLaunch {
            val bean = ServiceRepository.getMainTaskConfig()
            taskConfigResult.postValue(bean)
        }

    }

    fun getMemberBenefits() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.getMemberBenefits()
            memberBenefitsResult.postValue(bean)
        }
    }

    fun getApprenticeList() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.getApprenticeList()
            myApprenticeResult.postValue(bean)
        }
    }

    fun getBalanceDayList() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.getBalanceDayList()
            myProfitDayResult.postValue(bean)
        }
    }

    fun getMyProfitInviteList() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.getMyProfitInviteList()
            myProfitInviteResult.postValue(bean)
        }
    }

    /**
     * The query is fixed to page 1 with limit 50, so at most one page of notices is ever requested
     * here.
     */
    fun getNoticeContent() {
        viewModelScope.launch {
            val queryMap = mutableMapOf<String, String>()
            queryMap["limit"] = "50"
            queryMap["page"] = "1"
            val bean = ServiceRepository.getNoticeContent(queryMap)
            // The qualified this is needed because inside launch the plain receiver is the
            // CoroutineScope.
            this@MainViewModel.noticeContentsLiveData.postValue(bean)
        }

    }

    fun getOauthConfig() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.getWxMiniProgramInfo()
            // This repository call returns a wrapped response, so parseBody unwraps it before
            // posting, unlike the neighbouring calls that post the bean as returned.
            oauthConfigResult.postValue(bean.parseBody())
        }
    }

    fun getPermissionConfig() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.getPermissionConfig()
            permissionConfigResult.postValue(bean)
        }
    }

    fun getQqContacts() {
        viewModelScope.tryLaunch(block = getQqContactsBlock())
    }

    fun getRedEnvelope() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.goRedEnvelopeData()
            // The answer is copied into a new MutableList; a null answer posts null rather than an
            // empty list, so observers must handle null.
            redEnvelopeResults.postValue(bean?.toMutableList())
        }
    }

    fun getRelationshipList() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.getRelationshipList()
            // Same copy rule as getRedEnvelope: a fresh mutable list, or null when the server gave
            // nothing.
            relationshipLiveData.postValue(bean?.toMutableList())
        }
    }

    /**
     * 提现方式接口获取
     */
    fun getWithdrawMoneyList() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.getWithdrawMoneyList()
            withDrawMoneyConfigData.postValue(bean)
        }
    }

    fun getWillWorkingTaskCount() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.getWillWorkingTaskCount()
            // A null bean or null count posts 0, so observers of this LiveData always see a
            // number.
            taskCountResult.postValue(bean?.count ?: 0)
        }
    }

    fun exchangeBag(amount: Long) {
        viewModelScope.tryLaunch(block = exchangeBagBlock(amount, this))
    }

    fun exchangeBagDetail() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.exchangeBagDetail()
            exchangeBagDetailsResult.postValue(bean)
        }
    }


    fun activityConfig() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.getActivityConfig()
            activityConfigResult.postValue(bean)
        }
    }


    fun goBagIncomeDetail() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.goBagIncomeDetail()
            bagIncomeLogResult.postValue(bean)
        }
    }


    fun goCoinIncomeDetail() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.goCoinIncomeDetail()
            incomeCoinLogResult.postValue(bean)
        }
    }


    /**
     * Same fixed page 1 and limit 50 as getNoticeContent; the result lands in the private
     * homeAppListLiveData through its getter.
     */
    fun getAppList() {
        viewModelScope.launch {
            val queryMap = mutableMapOf<String, String>()
            queryMap["limit"] = "50"
            queryMap["page"] = "1"
            val bean = ServiceRepository.getAppList(queryMap)
            appListLiveData.postValue(bean)
        }

    }

    fun getAdFilterConfig() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.getAdFilterConfig()
            // Copied into a mutable list like the other list results; null stays null.
            adFilterConfigResult.postValue(bean?.toMutableList())
        }
    }

    fun getAdvertConfig() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.getAdvertConfig()
            advertConfigResult.postValue(bean)
        }
    }

    /**
     * Posts true only when the parsed body has status 2, and false for any other status or a null
     * body; if isSuccess is false nothing is posted and observers keep the last value.
     */
    fun goStartTask() {
        viewModelScope.tryLaunch {
            val jsonObResult = ServiceRepository.getNextTask()
            val isSuccess = jsonObResult.isSuccess()
            if (isSuccess) {
                val jsonOb = jsonObResult.parseBody()
                val status = jsonOb?.getIntValue("status")
                val taskStartDone = status == 2
                taskStartNewResult.postValue(taskStartDone)
            }

        }
    }

    /**
     * Code 200 posts the parsed body, code 444 posts a fixed placeholder bean built from -1, -1,
     * false, false, and any other code posts nothing.
     */
    fun postTaskDoneSate() =
        viewModelScope.tryLaunch {
            val taskDoneResult = ServiceRepository.completeTask()
            if (taskDoneResult.code == 200) {
                val taskDone = taskDoneResult.parseBody()

                // The qualified name is required because the local val taskDoneResult shadows the
                // property of the same name.
                this@MainViewModel.taskDoneResult.postValue(taskDone)
            } else if (taskDoneResult.code == 444) {
                val taskDone = TaskDoneSuccessBean(-1, -1, false, false)
                this@MainViewModel.taskDoneResult.postValue(taskDone)
            }
        }


    fun getTeamInfo() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.getTeamInfo()
            teamInfoResult.postValue(bean)
        }
    }

    fun getIsIncreaseOfTask() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.getIsIncreaseOfTask()
            taskIncreaseResult.postValue(bean)
        }
    }

    fun getTaskList() {
        viewModelScope.tryLaunch {
            val bean = ServiceRepository.getTaskList()
            // Copied into a new mutable list before posting; a null answer posts null.
            taskItemsResult.postValue(bean?.toMutableList())
        }
    }


    // Names the screens read for the LiveData and calls above.
    val noticeContentLiveData get() = noticeContentsLiveData
    /**
     * Each alias returns the same lazy instance as its backing property, so touching an alias for
     * the first time also creates that LiveData.
     */
    val permissionConfigLiveData get() = permissionConfigResult
    val advertConfigLiveData get() = advertConfigResult
    val adFilterConfigLiveData get() = adFilterConfigResult
    val activityConfigLiveData get() = activityConfigResult
    val withDrawMoneyLiveData get() = withDrawMoneyConfigData
    val goWithdrawLiveData get() = goWithdrawResult
    val wxBindLiveData get() = wxBindResult
    val oauthConfigLiveData get() = oauthConfigResult
    val stGoWithdrawLiveData get() = stGoWithdrawResult
    val exchangeBagLiveData get() = exchangeBagResult
    val exchangeBagDetailLiveData get() = exchangeBagDetailsResult
    val apprenticeLiveData get() = myApprenticeResult
    val memberBenefitsLiveData get() = memberBenefitsResult
    val teamInfoLiveData get() = teamInfoResult
    val myProfitDayLiveData get() = myProfitDayResult
    val myProfitInviteLiveData get() = myProfitInviteResult
    val withdrawRecordLiveData get() = withDrawRecordData
    val bagIncomeLogLiveData get() = bagIncomeLogResult
    val incomeCoinLogLiveData get() = incomeCoinLogResult
    val redEnvelopeLiveData get() = redEnvelopeResults
    val wheelConfigLiveData get() = taskConfigResult
    val willWorkingTaskCountLiveData get() = taskCountResult
    val taskItemsLiveData get() = taskItemsResult
    val taskStartNewLiveData get() = taskStartNewResult
    val taskIncreaseLiveData get() = taskIncreaseResult
    val taskDoneLiveData get() = taskDoneResult
    val userTotalLiveData get() = userTotalData
    val getViewLiveData get() = getViewResult

    /**
     * Each short name forwards to a fetch above with no extra logic; requestTaskIncrease and
     * taskIncrease both call getIsIncreaseOfTask, and fetchWithdrawRecords uses the default
     * winType "2".
     */
    fun oauthConfig() = getOauthConfig()
    fun apprenticeList() = getApprenticeList()
    fun memberBenefits() = getMemberBenefits()
    fun relationshipList() = getRelationshipList()
    fun fetchWithdrawRecords() = getWithdrawLog()
    fun requestTaskIncrease() = getIsIncreaseOfTask()
    fun taskIncrease() = getIsIncreaseOfTask()
    /**
     * Forwards to postTaskDoneSate and returns whatever its tryLaunch call returns.
     */
    fun postTaskDoneState() = postTaskDoneSate()
}
