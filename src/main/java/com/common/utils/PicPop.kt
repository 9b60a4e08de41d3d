package com.common.utils

import android.content.Context
import android.view.View
import com.common.R
import com.lxj.xpopup.core.BottomPopupView

class PicPop(context: Context) : BottomPopupView(context) {

    /**
     * Each button runs its listener and then calls dismiss().
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.dismiss).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.take_photo).setOnClickListener {
            cameraListener.invoke()
            dismiss()
        }
        findViewById<View>(R.id.choose).setOnClickListener {
            photoListener.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_gb_pic_pop
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getPopupAnimator(): com.lxj.xpopup.animator.PopupAnimator? {
        return super.getPopupAnimator()
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    /**
     * Both listeners are lateinit, so tapping a button whose setter was never called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraListener: () -> Unit
    fun setCameraListener(listener: () -> Unit) {
        cameraListener = listener

    }

    private lateinit var photoListener: () -> Unit
    fun setPhotoListener(listener: () -> Unit) {
        photoListener = listener
    }
}
