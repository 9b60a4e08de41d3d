/*
 * Hands an update check result straight to the view model's update dialog.
 */
package com.quabelio.qckj.model

import com.common.bean.UpdateBean

internal fun MainViewModel.checkAppVersionResult(result: UpdateBean): Unit {
  showUpdateDialog(result)
}
