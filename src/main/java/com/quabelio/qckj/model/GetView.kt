/*
 * Reports device info to the repository and posts only whether the call succeeded to
 * getViewResult.
 */
package com.quabelio.qckj.model

import com.quabelio.qckj.api.ServiceRepository
import com.zaldadex.service.bean.isSuccess

internal suspend fun MainViewModel.getView(): Unit {
  val result = ServiceRepository.reportDeviceInfo()
  getViewResult.postValue(result.isSuccess())
}
