/*
 * A non-null activity builds the ToBid banner loader at once and registers it as that activity's
 * lifecycle observer.
 */
package com.quabelio.qckj.ad

import androidx.appcompat.app.AppCompatActivity
import com.quabelio.qckj.ad.impl.ThirdBannerLoader
import com.quabelio.qckj.tobid.ToBidBannerLoader

class BannerAdSdk(context: AppCompatActivity?) {

    val mLoader: ThirdBannerLoader by lazy {
        ToBidBannerLoader()
    }

    init {
        context?.lifecycle?.addObserver(mLoader)
    }



    companion object {

    }
}
