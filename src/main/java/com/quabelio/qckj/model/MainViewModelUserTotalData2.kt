package com.quabelio.qckj.model

import com.common.bean.UserTotalBean
import com.common.utils.UnPeekLiveData

/**
 * 用户汇总数据
 *
 */
val MainViewModel.userTotalData by lazy { UnPeekLiveData<UserTotalBean.DataDTO?>() }
