/*
 * Minimal centered popup inflating pop_more_app, whose only behavior is closing itself when
 * btnCancel is tapped.
 */
package com.quabelio.qckj.pop

import android.widget.TextView
import cn.pelvano.clsz.R
import com.common.ext.setOnClick
import com.lxj.xpopup.core.CenterPopupView

class PopMoreApp protected constructor() : CenterPopupView(null) {

    public override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.btnCancel).setOnClick { dismiss() }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_more_app
    }
}
