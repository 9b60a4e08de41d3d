/*
 * Confirm-or-cancel permission prompt shown as a centered popup; each button first dismisses the
 * popup and then invokes its own callback.
 */
package com.quabelio.qckj.pop

import android.widget.TextView
import cn.pelvano.clsz.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Description: 权限提示弹窗
 */
class PermissionTipPopupView protected constructor() : CenterPopupView(null) {

    /**
     * Both callbacks must be assigned before either button is tapped, or the lateinit access
     * throws.
     */
    lateinit var okCallback: () -> Unit
    lateinit var cancelCallback: () -> Unit

    public override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            cancelCallback()
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            okCallback()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_permission_tip
    }

}
