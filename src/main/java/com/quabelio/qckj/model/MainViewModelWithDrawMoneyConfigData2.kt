package com.quabelio.qckj.model

import com.common.bean.WithDrawDataBean
import com.common.utils.UnPeekLiveData

/**
 * 提现配置
 *
 */
val MainViewModel.withDrawMoneyConfigData by lazy { UnPeekLiveData<WithDrawDataBean?>() }
