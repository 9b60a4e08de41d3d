package com.quabelio.qckj.model

import com.common.bean.RedEnvelopeBean
import com.common.utils.UnPeekLiveData

/**
 * 红包兑换列表
 *
 */
val MainViewModel.redEnvelopeResults by lazy { UnPeekLiveData<List<RedEnvelopeBean>?>() }
