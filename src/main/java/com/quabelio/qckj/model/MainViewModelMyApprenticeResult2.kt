package com.quabelio.qckj.model

import com.common.bean.ApprenticeBean
import com.common.utils.UnPeekLiveData

/**
 * 徒弟数据
 *
 */
val MainViewModel.myApprenticeResult by lazy { UnPeekLiveData<ApprenticeBean.DataDTO?>() }
