/*
 * Sends the given openid to the mini-program OAuth endpoint and posts whether the call succeeded
 * to wxBindResult.
 */
package com.quabelio.qckj.model

import com.quabelio.qckj.api.ServiceRepository
import com.zaldadex.service.bean.isSuccess

suspend fun MainViewModel.goBindWxMiniProgram(openid: String){
    val params = mutableMapOf<String,String>()
    params["openid"] = openid
    val result = ServiceRepository.miniProgramOauth(params)
    wxBindResult.postValue(result.isSuccess())
}
