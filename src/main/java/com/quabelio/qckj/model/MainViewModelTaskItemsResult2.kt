package com.quabelio.qckj.model

import com.common.bean.TaskItemBean
import com.common.utils.UnPeekLiveData

/**
 * 任务列表
 */
val MainViewModel.taskItemsResult by lazy { UnPeekLiveData<List<TaskItemBean?>?>(true) }
