/*
 * Requests an exchange of the given count and posts the outcome to exchangeBagResult; a failure
 * posts false first, then toasts the response's error message.
 */
package com.quabelio.qckj.model

import com.common.ext.postToast
import com.quabelio.qckj.api.ServiceRepository
import com.zaldadex.service.bean.errorMsg
import com.zaldadex.service.bean.isSuccess

internal suspend fun MainViewModel.exchangeBag(count: Long): Unit {
  val result = ServiceRepository.exchangeCount(count)
  if (result.isSuccess()) {
    exchangeBagResult.postValue(true)
  } else {
    exchangeBagResult.postValue(false)
    postToast(result.errorMsg())
  }
}
