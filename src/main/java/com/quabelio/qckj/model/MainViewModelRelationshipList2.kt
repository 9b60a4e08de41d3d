package com.quabelio.qckj.model

import com.common.bean.ShiTuBean
import com.common.utils.UnPeekLiveData

/**
 * 师徒关系
 *
 */
val MainViewModel.relationshipList by lazy { UnPeekLiveData<List<ShiTuBean.DataDTO?>>() }
