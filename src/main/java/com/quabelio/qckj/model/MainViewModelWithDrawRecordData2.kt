package com.quabelio.qckj.model

import com.common.bean.WithdrawGoldRecordBean
import com.common.utils.UnPeekLiveData

/**
 * 金币提现记录
 *
 */
val MainViewModel.withDrawRecordData by lazy { UnPeekLiveData<WithdrawGoldRecordBean?>() }
