/*
 * Shows a bottom-positioned popup on the current top activity that exists only to hold one ad. The
 * ad is requested in onCreate with the NATIVE placement id, and the ad height is fixed at 120 dp.
 */
package com.quabelio.qckj.pop

import android.view.ViewGroup

import placement.AdPlacementHelper
import callback.AdCallback
import cn.pelvano.clsz.R
import com.blankj.utilcode.util.ActivityUtils
import com.common.bean.PlaceType
import com.common.utils.LogUtils
import com.quabelio.qckj.ad.BannerAd2
import app.dsp.SizeUtil
import com.lxj.xpopup.core.PositionPopupView

/**
 * 底部广告弹窗
 */
class BottomAdPop protected constructor() : PositionPopupView(ActivityUtils.getTopActivity()) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bottom_ad
    }

    override fun onCreate() {
        super.onCreate()
        // 加载广告
        val activity = ActivityUtils.getTopActivity()
        val pId = AdPlacementHelper.getPlaceId(PlaceType.NATIVE)
        val layoutAd = findViewById<ViewGroup>(R.id.layoutAd)
        BannerAd2.loadBannerAd(activity, pId, layoutAd, object : AdCallback() {
            override fun onError(
                code: Int?,
                msg: String?,
            ) {
                super.onError(code, msg)
                LogUtils.debug("NativeAdSdk onError $code $msg")
            }

            override fun onResult(json: String) {
                super.onResult(json)
            }

            override fun onShow() {
                super.onShow()
                LogUtils.info("NativeAdSdk show")
            }
        })
    }

    /**
     * The super result is discarded, so the height is always 120 dp converted for the current
     * density.
     */
    override fun getPopupHeight(): Int {
        super.getPopupHeight()
        return SizeUtil.dpToPx(activity, 120f)
    }

    override fun getMaxHeight(): Int {
        return SizeUtil.dpToPx(activity, 120f)
    }
}
