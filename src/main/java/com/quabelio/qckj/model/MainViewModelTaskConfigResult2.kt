package com.quabelio.qckj.model

import com.common.bean.WheelConfigBean
import com.common.utils.UnPeekLiveData

/**
 * 转盘配置
 */
val MainViewModel.taskConfigResult by lazy { UnPeekLiveData<WheelConfigBean?>(true) }
