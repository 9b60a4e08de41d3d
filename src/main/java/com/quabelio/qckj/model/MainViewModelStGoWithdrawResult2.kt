package com.quabelio.qckj.model

import com.common.utils.UnPeekLiveData

/**
 * 徒弟提现
 *
 */
val MainViewModel.stGoWithdrawResult by lazy { UnPeekLiveData<Boolean?>() }
