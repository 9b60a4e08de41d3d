/*
 * Each invocation returns a new empty live-data holder for a list of ad-filter config beans.
 */
package com.quabelio.qckj.model

import com.common.bean.AdFilterConfigBean
import com.common.utils.UnPeekLiveData

internal object AdFilterConfigResultInitializer : Function0<UnPeekLiveData<List<AdFilterConfigBean>>> {
  public override fun invoke(): UnPeekLiveData<List<AdFilterConfigBean>> = UnPeekLiveData()
}
