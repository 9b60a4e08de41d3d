/*
 * Bottom share sheet that shows a QR code for the bean's url, optional message text and an
 * optional native ad. onCreate starts the ad load and the background QR encoding, then wires the
 * buttons. Saving requests storage permission, captures ivCodeInvite as an image and then either
 * closes or, when isSkipWx is "1", opens WeChat and closes one second later.
 */
package com.quabelio.qckj.pop

import ads.AdPlacementHelper
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.pelvano.clsz.R
import com.common.bean.PlaceType
import com.common.bean.ShareContentBean
import com.common.ext.DimensUtils
import com.common.ext.setOnClick
import com.common.utils.LogUtils
import com.common.utils.PermissionUtils
import com.quabelio.qckj.ad.BannerAd2
import com.quabelio.qckj.utils.ScreenshotHelper
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qrcode.QrCodeEncoder

class PopCommonShareDialog(activity: Activity, val bean: ShareContentBean) :
    BottomPopupView(activity) {
    public override fun onCreate() {
        super.onCreate()

        loadNativeAd()

        createQrCode(bean.url)
        // Hidden when content is null or empty, so no blank row takes up space.
        findViewById<View>(R.id.tvContent).visibility =  if (bean.content.isNullOrEmpty()) GONE else VISIBLE
        findViewById<TextView>(R.id.tvContent).text = bean.content

        // Without btnText the layout's own label stays.
        if (!bean.btnText.isNullOrEmpty()) {
            findViewById<TextView>(R.id.btnSave).text = bean.btnText
        }

        findViewById<View>(R.id.btnSave).setOnClick {
            PermissionUtils.requestExternal(
                activity
            , {
                ScreenshotHelper.getInstance().saveViewImage(activity, findViewById(R.id.ivCodeInvite))
                if (bean.isSkipWx == "1") {
                    // openWeChat runs before dismiss, both one second after the save call.
                    postDelayed({ openWeChat();dismiss() }, 1000)
                } else {
                    dismiss()
                }
            })
        }
        findViewById<View>(R.id.btnCancel).setOnClick { dismiss() }

    }

    fun createQrCode(data: String?) {
        LogUtils.info("createQrCode=====>$data")
        if (data.isNullOrEmpty()) {
            return
        }
        // Encoding runs on the IO dispatcher at 80 dp, then both image views get the same bitmap
        // on Main; an empty url returns early and both stay unset.
        lifecycleScope.launch(Dispatchers.IO) {
            val bitmap = QrCodeEncoder.encode(
                data,
                DimensUtils.dpToPx(80),
                null
            )
            withContext(Dispatchers.Main) {
                findViewById<ImageView>(R.id.ivCode).setImageBitmap(bitmap)
                findViewById<ImageView>(R.id.ivCodeInvite).setImageBitmap(bitmap)
            }
        }
    }

    fun loadNativeAd() {
        // Any exception, including a failed layoutAd cast, is swallowed, so an ad failure does not
        // stop the dialog from building.
        runCatching {
            if (bean.isLoadNativeAd == "1") {
                BannerAd2.loadNative(
                    activity,
                    AdPlacementHelper.getPlacementId(PlaceType.NATIVE),
                    findViewById<View>(R.id.layoutAd) as ViewGroup
                )
            }

        }
    }

    fun openWeChat() {
        // Any exception from the package lookup or the launch is caught by runCatching and
        // ignored.
        runCatching {
            val intent: Intent? =
                context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            intent?.putExtra("LauncherUI.From.Scaner.Shortcut", true)
            context.startActivity(intent)
        }
    }

    override fun getImplLayoutId(): Int {
       return R.layout.dialog_share_common
    }

}
