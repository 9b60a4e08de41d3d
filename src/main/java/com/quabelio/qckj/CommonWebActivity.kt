/*
 * Shows a web page inside rlWeb, loading the URL from the weburl extra (empty when absent), and
 * posts an event when closed.
 */
package com.quabelio.qckj

import android.view.ViewGroup
import cn.pelvano.clsz.R
import com.quabelio.qckj.databinding.ActivityCommonWebBinding
import org.greenrobot.eventbus.EventBus
import t5.WebClosedEvent

class CommonWebActivity : BaseWebActivity<ActivityCommonWebBinding>() {
    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_web
    }

    override fun getWebParent(): ViewGroup {
        return binding.rlWeb
    }


    override fun getWebUrl(): String {
       return intent.getStringExtra("weburl")?:""
    }

    override fun onDestroy() {
        // Posted on each destroy, before the base class tears down.
        EventBus.getDefault().post(WebClosedEvent(""))
        super.onDestroy()
    }
}
