/*
 * Produces a new empty Boolean live-data holder every time it is invoked.
 */
package com.quabelio.qckj.model

import com.common.utils.UnPeekLiveData

internal object ExchangeBagResultInitializer : Function0<UnPeekLiveData<Boolean>> {
  public override fun invoke(): UnPeekLiveData<Boolean> = UnPeekLiveData()
}
