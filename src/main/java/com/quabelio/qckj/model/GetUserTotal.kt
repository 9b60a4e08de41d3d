/*
 * Loads the user total and posts it unchanged to userTotalData.
 */
package com.quabelio.qckj.model

import com.quabelio.qckj.api.ServiceRepository

internal suspend fun MainViewModel.getUserTotal(): Unit {
  val total = ServiceRepository.getUserTotal()
  userTotalData.postValue(total)
}
