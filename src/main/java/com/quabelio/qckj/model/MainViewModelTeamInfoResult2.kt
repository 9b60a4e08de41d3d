package com.quabelio.qckj.model

import com.common.bean.TeamInfoBean
import com.common.utils.UnPeekLiveData

/**
 * 团队信息
 *
 */
val MainViewModel.teamInfoResult by lazy { UnPeekLiveData<TeamInfoBean?>(true) }
