/*
 * Task-completion popup over BaseAndAdPop that offers to keep going or to open the task's app. The
 * install button either launches the app or routes to the download page, then closes the popup in
 * every case.
 */
package com.quabelio.qckj.pop

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import cn.pelvano.clsz.R
import com.blankj.utilcode.util.AppUtils
import com.common.bean.HomeAppListBean
import com.common.ext.setOnClick
import com.therouter.TheRouter

class PopFinishTask(activity: Activity, val app: HomeAppListBean.ListBean?) :
    BaseAndAdPop(activity) {

    override fun onInitContent(viewGroup: ViewGroup) {
        findViewById<TextView>(R.id.btnKeep).setOnClick {
            dismiss()
        }
        findViewById<TextView>(R.id.btnInstall).setOnClick {
            // With a null app the tap only dismisses.
            app?.let {
                // Either condition marks the app as present and calls AppUtils.launchApp; otherwise
                // the download page opens with this bean.
                if (app.isHave || AppUtils.isAppInstalled(app.apk_name)) {
                    // Setting the flag on the bean lets later taps skip the installed-package
                    // lookup.
                    app.isHave = true
                    AppUtils.launchApp(app.apk_name)
                } else {
                    TheRouter.build("/my/download_app").withObject("bean", app)
                        .navigation(activity)
                }
            }
            dismiss()
        }
    }

    override fun onShow() {

    }

    override fun onCountdownFinish() {
    }

    override fun getContentLayoutId(): Int {
        return R.layout.pop_finish_task
    }

}
