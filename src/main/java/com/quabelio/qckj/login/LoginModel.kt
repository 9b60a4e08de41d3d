/*
 * Sends login requests from viewModelScope and publishes each successful parsed result on
 * loginResult, which the login screen observes. Both request methods handle results in the same
 * way: success posts the parsed body, failure shows a toast with the server message and logs the
 * code. Only the ServiceRepository call differs between them.
 */
package com.quabelio.qckj.login

import androidx.lifecycle.viewModelScope
import com.common.BaseViewModel
import com.common.bean.LoginResultBean
import com.common.ext.postToast
import com.common.utils.LogUtils
import com.common.utils.UnPeekLiveData
import com.common.utils.tryLaunch
import com.quabelio.qckj.api.ServiceRepository
import com.zaldadex.service.bean.errorMsg
import com.zaldadex.service.bean.code
import com.zaldadex.service.bean.isSuccess
import com.zaldadex.service.bean.parseBody

class LoginModel : BaseViewModel() {

    override fun reset() {

    }

    /**
     * postValue lets the coroutine publish from any thread, and observers receive the value on the
     * main thread.
     */
    val loginResult = UnPeekLiveData<LoginResultBean>()

    /**
     * Uses the same result handling as getLoginResult but calls ServiceRepository.login, so both
     * paths feed the one loginResult observer.
     */
    fun getLoginPhoneResult(body: Map<String, String>) {
        viewModelScope.tryLaunch {
            val result = ServiceRepository.login(body)
            if (result.isSuccess()) {
                loginResult.postValue(result.parseBody())
            } else {
                postToast("登录失败:${result.errorMsg()}")
                LogUtils.debug("登录失败 ${result.code} ${result.errorMsg()}")
            }
        }
    }

    fun getLoginResult(body: Map<String, String>) {
        viewModelScope.tryLaunch {
            // The WeChat flow goes to wechatLogin, not the password login. On failure nothing is
            // posted, so the screen stays open with only a toast and a log entry.
            val result = ServiceRepository.wechatLogin(body)
            if (result.isSuccess()) {
                loginResult.postValue(result.parseBody())
            } else {
                postToast("登录失败:${result.errorMsg()}")
                LogUtils.debug("登录失败 ${result.code} ${result.errorMsg()}")
            }
        }
    }
}
