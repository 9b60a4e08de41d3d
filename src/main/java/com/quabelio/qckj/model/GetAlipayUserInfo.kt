/*
 * Fetches Alipay user info and saves the parsed body through UserControl only on success; a failed
 * response posts nothing and changes no stored data.
 */
package com.quabelio.qckj.model

import com.common.bean.AlipayUserInfo
import com.common.utils.user.UserControl
import com.quabelio.qckj.api.ServiceRepository
import com.zaldadex.service.bean.isSuccess
import com.zaldadex.service.bean.parseBody

internal suspend fun MainViewModel.getAlipayUserInfo(): Unit {
  val result = ServiceRepository.getAlipayUserInfo()
  if (result.isSuccess()) {
    UserControl.saveAlipayUserInfo(result.parseBody<AlipayUserInfo>())
  }
}
