/*
 * Centered popup that shows caller-supplied content text and closes on the cancel button.
 */
package com.quabelio.qckj.pop

import android.view.View
import android.widget.TextView
import cn.pelvano.clsz.R
import com.common.ext.setOnClick
import com.lxj.xpopup.core.CenterPopupView

class PopBindPhone protected constructor() : CenterPopupView(null) {
  /**
   * Read once in onCreate, so assign it before the popup is created; null shows empty text.
   */
  var content: String? = null

    public override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvContent).text = content
        findViewById<View>(R.id.btnCancel).setOnClick { dismiss() }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.activity_login_phone
    }
}
