package com.quabelio.qckj.model

import com.common.bean.MyProfitXinJiangliBean
import com.common.utils.UnPeekLiveData

/**
 * 邀请收益
 *
 */
val MainViewModel.myProfitInviteResult by lazy { UnPeekLiveData<MyProfitXinJiangliBean.DataBean?>() }
