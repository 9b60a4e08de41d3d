/*
 * Fetches the withdraw log for the given type and posts it to withDrawRecordData.
 */
package com.quabelio.qckj.model

import com.quabelio.qckj.api.ServiceRepository

internal suspend fun MainViewModel.getWithdrawLog(winType: String): Unit {
  val bean = ServiceRepository.getWithdrawLog(winType)
  withDrawRecordData.postValue(bean)
}
