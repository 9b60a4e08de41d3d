package com.quabelio.qckj.model

import com.common.bean.WeiXinUserBean
import kotlinx.coroutines.CoroutineScope
import com.quabelio.qckj.model.exchangeBag as exchangeBagWork
import com.quabelio.qckj.model.getAlipayUserInfo as getAlipayUserInfoWork
import com.quabelio.qckj.model.getQqContacts as getQqContactsWork
import com.quabelio.qckj.model.getWithdrawLog as getWithdrawLogWork
import com.quabelio.qckj.model.goBindWx as goBindWxWork
import com.quabelio.qckj.model.goBindWxMiniProgram as goBindWxMiniProgramWork
import com.quabelio.qckj.model.goStWithdraw as goStWithdrawWork
import com.quabelio.qckj.model.goWithdraw as goWithdrawWork

/*
 * The coroutine bodies MainViewModel launches: each runs the work function of the same name in
 * this package (imported under another name, since the member functions share their names).
 */

internal fun getWithdrawLogBlock(winType: String, vm: MainViewModel): suspend CoroutineScope.() -> Unit =
    { vm.getWithdrawLogWork(winType) }

internal fun goBindWxBlock(wxBean: WeiXinUserBean, vm: MainViewModel): suspend CoroutineScope.() -> Unit =
    { vm.goBindWxWork(wxBean) }

internal fun goBindWxMiniProgramBlock(openid: String, vm: MainViewModel): suspend CoroutineScope.() -> Unit =
    { vm.goBindWxMiniProgramWork(openid) }

internal fun MainViewModel.getAlipayUserInfoBlock(): suspend CoroutineScope.() -> Unit =
    { getAlipayUserInfoWork() }

internal fun goStWithdrawBlock(amount: String, isPayTypeWx: Boolean, vm: MainViewModel): suspend CoroutineScope.() -> Unit =
    { vm.goStWithdrawWork(amount, isPayTypeWx) }

internal fun goWithdrawBlock(id: String, payType: String, type: String, vm: MainViewModel): suspend CoroutineScope.() -> Unit =
    { vm.goWithdrawWork(id, payType, type) }

internal fun MainViewModel.getQqContactsBlock(): suspend CoroutineScope.() -> Unit =
    { getQqContactsWork() }

internal fun exchangeBagBlock(count: Long, vm: MainViewModel): suspend CoroutineScope.() -> Unit =
    { vm.exchangeBagWork(count) }
