/*
 * Shows a bottom sheet for sharing an invite URL. It renders a QR code and the app label into the
 * cv_content_0 scroll view. Its buttons save or share that view as an image, copy the URL, or
 * close the sheet. On creation the content is sized to fit above the share menu and scaled up from
 * nothing. The QR bitmap is encoded off the main thread and set when ready.
 */
package com.quabelio.qckj.pop

import android.app.Activity
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope

import cn.pelvano.clsz.R
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.common.bean.InviteBean
import com.common.ext.dpToPx
import com.common.ext.setOnClick
import com.common.ext.showToast
import com.common.utils.LogUtils
import com.common.utils.PermissionUtils
import com.quabelio.qckj.utils.AppHelper
import com.quabelio.qckj.utils.ScreenBarUtils
import com.quabelio.qckj.utils.ScreenshotHelper
import com.lxj.xpopup.core.BottomPopupView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import qrcode.QrCodeEncoder

class InviteDialog(
    val context: Activity,
    val bean: InviteBean,
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_invite
    }

    override fun onCreate() {
        super.onCreate()
        setupScrollView()
        createQrCode(bean.url)
        // Saving happens only inside the callback given to requestExternal; the sheet is dismissed
        // there too, after the save call.
        findViewById<View>(R.id.llLocalSave).setOnClick {
            PermissionUtils.requestExternal(context, {
                ScreenshotHelper.getInstance()
                    .saveViewImage(context,
                        findViewById(R.id.cv_content_0))
                dismiss()
            })
        }
        findViewById<View>(R.id.llCopyLink).setOnClick {
            ClipboardUtils.copyText(bean.url)
            showToast("复制成功")
        }
        findViewById<View>(R.id.tvDismiss).setOnClick {
            dismiss()
        }
        // This handler and llWxFriend differ only in the last argument passed to shareToWeChat, 0
        // here and 1 there. Both dismiss whether or not the app is installed.
        findViewById<View>(R.id.llWxShare).setOnClick {
            if (AppHelper.isWeChatInstalled(this@InviteDialog.activity)) {
                ScreenshotHelper.getInstance()
                    .shareToWeChat(this@InviteDialog.activity,
                        findViewById(R.id.cv_content_0),
                        0)
            } else {
                showToast("未检测到微信")
            }
            dismiss()
        }
        findViewById<View>(R.id.llWxFriend).setOnClick {
            if (AppHelper.isWeChatInstalled(this@InviteDialog.activity)) {
                ScreenshotHelper.getInstance()
                    .shareToWeChat(this@InviteDialog.activity,
                        findViewById(R.id.cv_content_0),
                        1)
            } else {
                showToast("未检测到微信")
            }
            dismiss()
        }
        val tv_app_name = findViewById<TextView>(R.id.tv_app_name)
        tv_app_name.text = AppHelper.getAppLabel(context)
    }

    private fun createQrCode(content: String?) {
        LogUtils.info("createQrCode=====>${content}")
        // With a null or empty URL, ivCode keeps whatever its layout shows and no coroutine
        // starts.
        if (content.isNullOrEmpty()) {
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // Encoding runs on the IO dispatcher at 80 dp square, and only the image assignment
            // returns to Main.
            val bitmap = QrCodeEncoder.encode(content, dpToPx(80), null)
            withContext(Dispatchers.Main) {
                findViewById<ImageView>(R.id.ivCode).setImageBitmap(bitmap)
            }
        }
    }

    /**
     * 开始缩放动画
     */
    private fun startScaleAnimation(view: View) {
        // Grows the view from zero to full size around its own center over 500 ms.
        val set = AnimationSet(true)
        val scaleAnimation = ScaleAnimation(
            0.0f, // fromXScale: 起始X轴缩放比例
            1.0f, // toXScale: 结束X轴缩放比例
            0.0f, // fromYScale: 起始Y轴缩放比例
            1.0f, // toYScale: 结束Y轴缩放比例
            ScaleAnimation.RELATIVE_TO_SELF, // pivotXType: X轴参考点类型
            0.5f, // pivotXValue: X轴参考点值
            ScaleAnimation.RELATIVE_TO_SELF, // pivotYType: Y轴参考点类型
            0.5f  // pivotYValue: Y轴参考点值
        )
        set.duration = 500;
        set.addAnimation(scaleAnimation);
        view.startAnimation(set)
    }

    private fun setupScrollView() {
        val scrollView = findViewById<NestedScrollView>(R.id.cv_content_0)
        val menuView = findViewById<View>(R.id.cl_share_menu)
        val margin = dpToPx(20)
        val screenHeight = ScreenUtils.getScreenHeight()
        // Deferred with post so the menu and the scroll child have been measured; read earlier,
        // their heights could still be zero.
        scrollView.post {
            adjustContentHeight(menuView,
                scrollView,
                margin,
                screenHeight)
        }
        startScaleAnimation(scrollView)
    }

    companion object {
        /**
         * Fixes the scroll view's height to its child's height, so the whole content is laid out,
         * then shrinks it visually. When content, menu and margin fit on screen, the scale is a
         * flat 0.8. Otherwise the content is scaled into the space left above the menu, then
         * shrunk by 0.8. For example, with screen 2000, menu 300, margin 60 and content 1800, the
         * total is 2160 > 2000. The available height is 1640, the scale is about 0.911, and the
         * final scale is about 0.729.
         */
        fun adjustContentHeight(
            menuView: View,
            scrollView: NestedScrollView,
            margin: Int,
            screenHeight: Int,
        ) {
            ScreenBarUtils.adjustForStatusBar(menuView)
            val menuHeight = menuView.height
            // Assumes the scroll view has a first child; getChildAt(0) returns null otherwise.
            val scrollHeight = scrollView.getChildAt(0).height

            val needScroll = scrollHeight + menuHeight + margin > screenHeight
            scrollView.layoutParams = (scrollView.layoutParams).apply {
                height = scrollHeight
            }

            if (!needScroll) {
                scrollView.scaleX = 0.8f
                scrollView.scaleY = 0.8f
            } else {
                val availableHeight = screenHeight - menuHeight - margin
                val scale = availableHeight.toFloat() / scrollHeight
                scrollView.scaleX = scale * 0.8f
                scrollView.scaleY = scale * 0.8f
            }
        }
    }
}
