package com.quabelio.qckj.model

import com.common.bean.TaskIncreaseResultBean
import com.common.utils.UnPeekLiveData

/**
 * 加速任务结果
 */
val MainViewModel.taskIncreaseResult by lazy { UnPeekLiveData<TaskIncreaseResultBean?>(true) }
