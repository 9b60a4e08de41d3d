package com.quabelio.qckj.model

import com.common.bean.TaskDoneSuccessBean
import com.common.utils.UnPeekLiveData

/**
 * 任务完成结果
 *
 */
val MainViewModel.taskDoneResult by lazy { UnPeekLiveData<TaskDoneSuccessBean?>(true) }
