package com.quabelio.qckj.model

import com.common.bean.WxMiniProgressInfoBean
import com.common.utils.UnPeekLiveData

/**
 * 微信小程序信息
 *
 */
val MainViewModel.oauthConfigResult by lazy { UnPeekLiveData<WxMiniProgressInfoBean?>() }
