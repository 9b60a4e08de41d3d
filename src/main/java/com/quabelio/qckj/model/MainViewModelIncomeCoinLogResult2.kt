package com.quabelio.qckj.model

import com.common.bean.IncomeGoldRecordBean
import com.common.utils.UnPeekLiveData

/**
 * 金币收入记录
 *
 */
val MainViewModel.incomeCoinLogResult by lazy { UnPeekLiveData<IncomeGoldRecordBean?>() }
