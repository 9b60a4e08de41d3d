/*
 * Stores the QQ group, WeChat and team links into AppConfig; a null response sets each of the
 * three to an empty string.
 */
package com.quabelio.qckj.model

import com.common.utils.AppConfig
import com.quabelio.qckj.api.ServiceRepository

internal suspend fun MainViewModel.getQqContacts(): Unit {
  val bean = ServiceRepository.getQqContacts()
  AppConfig.apply {
    groupQqUrl = bean?.qq_group ?: ""
    groupWxUrl = bean?.wx_url ?: ""
    teamUrl = bean?.team_url ?: ""
  }
}
