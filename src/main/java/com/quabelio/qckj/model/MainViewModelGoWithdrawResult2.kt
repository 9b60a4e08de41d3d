package com.quabelio.qckj.model

import com.common.utils.UnPeekLiveData

/**
 * 提现结果，成功时为 "success"，失败时为空串
 */
val MainViewModel.goWithdrawResult by lazy { UnPeekLiveData<String?>() }
