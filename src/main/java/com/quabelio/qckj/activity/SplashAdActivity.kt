/*
 * Shows a splash ad for the `SPREAD` placement inside `rlSplash` with the logo hidden, and
 * finishes when the ad reports it was closed. Back presses are ignored, so leaving through the
 * ad's close callback is the path this class provides.
 */
package com.quabelio.qckj.activity

import adplacement.AdPlacementHelper
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import adcallback.SplashAdListener
import com.common.BaseAppActivity
import com.common.bean.PlaceType
import com.quabelio.qckj.ad.AdManager
import com.quabelio.qckj.databinding.ActivitySplashBinding
import cn.pelvano.clsz.R

class SplashAdActivity : BaseAppActivity<ActivitySplashBinding>() {
    /**
     * 重写Activity的布局ID
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivLogo.visibility = View.GONE
        Log.d("onActivityStarted..", "SplashAdActivity:......")
        // The placement id comes from `AdPlacementHelper` keyed by `PlaceType.SPREAD`.
        val placeId = AdPlacementHelper.getInstance().getPlaceId(PlaceType.SPREAD)
        AdManager.loadSplash(this, placeId, binding.rlSplash, object : SplashAdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                // Only the close callback is overridden, so other ad events do not end the screen
                // here.
                finish()
            }
        })
    }

    override fun initData() {
    }

    override fun shouldPadStatusBar(): Boolean {
        return false
    }

    /**
     * The empty body and the missing super call make back presses do nothing; the annotation
     * silences the lint warning for that.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }
}
