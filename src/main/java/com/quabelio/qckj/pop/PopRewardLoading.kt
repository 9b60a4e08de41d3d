package com.quabelio.qckj.pop

import android.app.Activity
import android.widget.ImageView
import cn.pelvano.clsz.R
import com.common.utils.ImageLoader
import com.lxj.xpopup.core.CenterPopupView

class PopRewardLoading(activity: Activity) : CenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_ad_reward_loading
    }

    override fun onCreate() {
        super.onCreate()
        // Looked up after super.onCreate(), because the ImageView comes from the implementation layout.
        findViewById<ImageView>(R.id.iv_loading).let {
            ImageLoader.loadResource(R.mipmap.reward_loading,it)
        }
    }

}
