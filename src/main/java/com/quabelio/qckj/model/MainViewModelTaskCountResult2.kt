package com.quabelio.qckj.model

import com.common.utils.UnPeekLiveData

/**
 * 任务次数
 *
 */
val MainViewModel.taskCountResult by lazy { UnPeekLiveData<Int?>() }
