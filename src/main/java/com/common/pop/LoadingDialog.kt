/*
 * Shows a centered XPopup loading view that can be switched to a right or wrong answer result,
 * replacing the spinner with a success or failure image.
 */
package com.common.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.common.R
import com.lxj.xpopup.core.CenterPopupView

class LoadingDialog(context: Context) : CenterPopupView(context) {

    var progressBar: ProgressBar? = null
    var textView: TextView? = null
    var imageView: ImageView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.base_loading_view
    }

    override fun onCreate() {
        super.onCreate()
        // These views stay null until onCreate runs; the safe calls in showResult then skip the
        // updates instead of failing.
        progressBar = findViewById(R.id.progressBar)
        textView = findViewById(R.id.tv)
        imageView = findViewById(R.id.iv)
    }

    fun showResult(isTrue: Boolean) {
        // Posted to the view's queue so it runs on the UI thread, and runCatching drops any
        // exception from the update.
        post {
            runCatching {
                textView?.text = if (isTrue) "回答正确" else "回答错误"
                this.imageView?.setImageResource(if (isTrue) R.mipmap.base_load_success else R.mipmap.base_load_fail)
                this.imageView?.visibility = View.VISIBLE
                this.progressBar?.visibility = View.GONE
            }
        }
    }
}
