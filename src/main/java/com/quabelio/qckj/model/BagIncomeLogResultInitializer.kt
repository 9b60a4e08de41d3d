/*
 * Invoking the object yields a fresh empty live-data holder for income gold record beans.
 */
package com.quabelio.qckj.model

import com.common.bean.IncomeGoldRecordBean
import com.common.utils.UnPeekLiveData

internal object BagIncomeLogResultInitializer : Function0<UnPeekLiveData<IncomeGoldRecordBean>> {
  public override fun invoke(): UnPeekLiveData<IncomeGoldRecordBean> = UnPeekLiveData()
}
