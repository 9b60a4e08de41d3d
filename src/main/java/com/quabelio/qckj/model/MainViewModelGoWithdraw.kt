/*
 * Submits a withdrawal and reports the outcome through goWithdrawResult.
 */
package com.quabelio.qckj.model

import com.common.ext.postToast
import com.quabelio.qckj.api.ServiceRepository
import com.zaldadex.service.bean.errorMsg
import com.zaldadex.service.bean.isSuccess

suspend fun   MainViewModel.goWithdraw(id:String,payType:String,type:String){
    val result = ServiceRepository.submitWithdrawal(id, payType, type)
    if (result.isSuccess()) {
        goWithdrawResult.postValue("success")
    }else{
        // Failure posts an empty string rather than null and toasts the error message, so
        // observers should test for "success".
        goWithdrawResult.postValue("")
        postToast(result.errorMsg())
    }

}
