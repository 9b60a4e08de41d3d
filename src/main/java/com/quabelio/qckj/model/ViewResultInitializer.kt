/*
 * Builds a Boolean live-data holder with true passed to its constructor on each invocation.
 */
package com.quabelio.qckj.model

import com.common.utils.UnPeekLiveData

internal object ViewResultInitializer : Function0<UnPeekLiveData<Boolean>> {
  public override fun invoke(): UnPeekLiveData<Boolean> = UnPeekLiveData(true)
}
