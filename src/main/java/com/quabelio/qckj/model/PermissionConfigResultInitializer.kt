/*
 * Invoking builds a permission-config live-data holder, passing true to its constructor, unlike
 * the no-argument initializers.
 */
package com.quabelio.qckj.model

import com.common.bean.PermissionConfigBean
import com.common.utils.UnPeekLiveData

internal object PermissionConfigResultInitializer : Function0<UnPeekLiveData<PermissionConfigBean>> {
  public override fun invoke(): UnPeekLiveData<PermissionConfigBean> = UnPeekLiveData(true)
}
