package com.quabelio.qckj.model

import com.common.bean.MyProfitDayBean
import com.common.utils.UnPeekLiveData

/**
 * 日收益
 *
 */
val MainViewModel.myProfitDayResult by lazy { UnPeekLiveData<MyProfitDayBean.DataBean?>() }
