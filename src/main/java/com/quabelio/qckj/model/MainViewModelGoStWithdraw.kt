/*
 * Builds the amount, a fixed type "1" and a pay_type chosen by isPayTypeWx, calls
 * withdrawalBalance, and posts whether it succeeded to stGoWithdrawResult.
 */
package com.quabelio.qckj.model

import com.quabelio.qckj.api.ServiceRepository
import com.zaldadex.service.bean.isSuccess

suspend fun MainViewModel.goStWithdraw(amount:String,isPayTypeWx:Boolean){
    val params = mutableMapOf<String,String>()
    params["amount"] = amount
    params["type"] = "1"
    params["pay_type"] =  if (isPayTypeWx) "1" else "2"
    val result = ServiceRepository.withdrawalBalance(params)
    stGoWithdrawResult.postValue(result.isSuccess())
}
