/*
 * Shows a centered permission explanation whose text comes from content, with one button that
 * closes it.
 */
package com.quabelio.qckj.pop

import android.widget.TextView

import cn.pelvano.clsz.R
import com.common.ext.setOnClick
import com.lxj.xpopup.core.CenterPopupView

/**
 * 权限说明
 */
class PermissionTipDialog protected constructor() : CenterPopupView(null) {
    /**
     * Read only once, in onCreate, so set it before the popup is shown.
     */
    var content: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission_tip
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvOk).setOnClick {
            smartDismiss()
        }
        findViewById<TextView>(R.id.tvContent).setText(content)
    }
}
