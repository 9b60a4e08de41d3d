package com.quabelio.qckj.model

import com.common.bean.EquityBean
import com.common.utils.UnPeekLiveData

/**
 * 会员信息
 *
 */
val MainViewModel.memberBenefitsResult by lazy { UnPeekLiveData<EquityBean.DataDTO?>() }
