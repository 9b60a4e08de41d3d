/*
 * Each call builds a new empty live-data holder for a nullable exchange-bag detail bean.
 */
package com.quabelio.qckj.model

import com.common.bean.ExchangeBagDetailBean
import com.common.utils.UnPeekLiveData

internal object ExchangeBagDetailsResultInitializer : Function0<UnPeekLiveData<ExchangeBagDetailBean?>> {
  public override fun invoke(): UnPeekLiveData<ExchangeBagDetailBean?> = UnPeekLiveData()
}
