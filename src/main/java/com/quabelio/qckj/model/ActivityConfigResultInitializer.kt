/*
 * Creates a new empty live-data holder for a nullable activity-time bean on each invocation.
 */
package com.quabelio.qckj.model

import com.common.bean.ActivityTimeBean
import com.common.utils.UnPeekLiveData

internal object ActivityConfigResultInitializer : Function0<UnPeekLiveData<ActivityTimeBean?>> {
  public override fun invoke(): UnPeekLiveData<ActivityTimeBean?> = UnPeekLiveData()
}
