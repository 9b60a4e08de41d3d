/*
 * Holds app-wide user and invite data in StateFlows and refreshes them from ServiceRepository in
 * fire-and-forget coroutines started through CoroutineScopeUtil.launch. Callers trigger a fetch
 * and then observe the flow rather than a return value.
 */
package com.quabelio.qckj.api

import com.common.bean.MyInviteBean
import com.common.bean.UserInfoBean
import com.common.utils.CoroutineScopeUtil
import com.common.utils.user.UserControl
import com.zaldadex.service.bean.isSuccess
import com.zaldadex.service.bean.parseBody
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object ServiceCommonFlows {

    /**
     * Starts as an empty UserInfoBean, so collectors always receive a non-null value; invite state
     * starts null until the first non-null fetch.
     */
    private val userInfoState =MutableStateFlow(UserInfoBean())
    private val inviteInfoState =MutableStateFlow<MyInviteBean.DataDTO?>(null)
    val inviteInfoFlow:StateFlow<MyInviteBean.DataDTO?> = inviteInfoState.asStateFlow()
        /**
         * Without these JvmName getters, the property getters would compile to getInviteInfoFlow()
         * and getUserInfoFlow() and clash with the explicit functions of the same JVM signature.
         */
        @JvmName("inviteInfoFlow") get

    fun getInviteInfoFlow(): StateFlow<MyInviteBean.DataDTO?> = inviteInfoFlow


    val userInfoFlow: StateFlow<UserInfoBean>
        @JvmName("userInfoFlow") get() = userInfoState.asStateFlow()

    fun getUserInfoFlow(): StateFlow<UserInfoBean> = userInfoFlow


    fun postAlipayUserInfo(account:String,ali_name:String){
        CoroutineScopeUtil.launch {
            val params= mutableMapOf<String, String>()
            params["account"]=account
            params["ali_name"]=ali_name
            val bindResult=ServiceRepository.bindAlipayAccount(params)
            // The account is read back and stored only after a successful bind; a failed read-back
            // stores nothing and shows no further toast.
            if(bindResult.isSuccess()){
                com.common.ext.postToast("支付宝账户保存成功")
                val response = ServiceRepository.getAlipayUserInfo()
                if(response.isSuccess()){
                    val aliPayInfo=response.parseBody()
                    UserControl.saveAlipayUserInfo(aliPayInfo)
                }
            }else{
                //绑定失败
                com.common.ext.postToast("支付宝账户保存失败")
            }
        }
    }

    fun fetchInviteInfo() {
        CoroutineScopeUtil.launch {
            val info = ServiceRepository.getInviteInfo()
            // A null result is ignored, so the last good value stays in the flow.
            if (info != null) {
                inviteInfoState.value = info
            }
        }
    }
    fun fetchUserInfo(){
        CoroutineScopeUtil.launch {
            val userInfo = ServiceRepository.getUserInfo()
            if(userInfo!=null){
                // UserControl is updated before the flow emits.
                UserControl.saveUserInfo(userInfo)
                userInfoState.value=userInfo
            }
        }
    }
}
