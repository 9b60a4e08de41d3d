package com.quabelio.qckj.model

import com.common.utils.UnPeekLiveData

/**
 * 新任务开始结果
 *
 */
val MainViewModel.taskStartNewResult by lazy { UnPeekLiveData<Boolean>() }
