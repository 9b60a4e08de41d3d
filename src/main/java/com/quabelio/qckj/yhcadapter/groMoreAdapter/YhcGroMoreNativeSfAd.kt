/*
 * Wraps one YhcAd as a GroMore self-rendered native ad; the native loader sets ad after
 * construction. The ad is reported as shown as soon as GroMore registers its views, and a dislike
 * is reported as soon as a dislike callback is set.
 */
package com.quabelio.qckj.yhcadapter.groMoreAdapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomNativeDislikeDialog
import com.quabelio.qckj.yhc.bean.YhcAd

class YhcGroMoreNativeSfAd(val context: Context) : MediationCustomNativeAd() {
    var ad: YhcAd? = null

    override fun getVideoView(): View? {

        // Each call returns a new, empty View built from the stored context.
        return View(context)
    }


    override fun setDislikeDialogCallBack(dislikeDialog: MediationCustomNativeDislikeDialog?) {
        super.setDislikeDialogCallBack(dislikeDialog)

        // The dislike is reported right after the callback is set, with code -1, without waiting
        // for any user action.
        callDislikeSelected(-1, "点击关闭")

    }

    override fun registerView(
        activity: Activity?,
        container: ViewGroup?,
        clickViews: MutableList<View>?,
        creativeViews: MutableList<View>?,
        downloadViews: MutableList<View>?,
        viewBinder: MediationViewBinder?
    ) {
        callAdShow()
    }


}
