/*
 * Returns, per invocation, a new empty live-data holder carrying an advert config bean.
 */
package com.quabelio.qckj.model

import com.common.bean.AdvertConfigBean
import com.common.utils.UnPeekLiveData

internal object AdvertConfigResultInitializer : Function0<UnPeekLiveData<AdvertConfigBean>> {
  public override fun invoke(): UnPeekLiveData<AdvertConfigBean> = UnPeekLiveData()
}
