package com.quabelio.qckj.model

import com.common.utils.UnPeekLiveData

/**
 * （微信小程序）
 *  微信绑定结果
 *
 */
val MainViewModel.wxBindResult by lazy { UnPeekLiveData<Boolean?>() }
