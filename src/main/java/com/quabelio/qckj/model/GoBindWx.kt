/*
 * Sends the WeChat openid, unionid and nickname as a string map to bindOpenId and posts whether
 * the binding succeeded to wxBindResult.
 */
package com.quabelio.qckj.model

import com.common.bean.WeiXinUserBean
import com.quabelio.qckj.api.ServiceRepository
import com.zaldadex.service.bean.isSuccess

internal suspend fun MainViewModel.goBindWx(wxBean: WeiXinUserBean): Unit {
  val map = mutableMapOf<String, String>()
  map["openid"] = wxBean.openid
  map["unionid"] = wxBean.unionid
  map["nickname"] = wxBean.nickname
  val result = ServiceRepository.bindOpenId(map)
  wxBindResult.postValue(result.isSuccess())
}
