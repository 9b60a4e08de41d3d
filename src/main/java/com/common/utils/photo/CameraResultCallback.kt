/*
 * Receives camera captures and follows the same path as the album listener: with cropping on, each
 * captured file opens its own crop screen and the callback is not called. Otherwise the list goes
 * straight to the callback, and is lost if the callback is null.
 */
package com.common.utils.photo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zhongjh.albumcamerarecorder.listener.OnResultCallbackListener
import com.zhongjh.common.entity.LocalFile
import com.zhongjh.common.entity.MultiMedia

class CameraResultCallback(
        private val enableCrop: Boolean,
        private val callback: ((list: List<LocalFile>) -> Unit)?,
        private val activity: FragmentActivity,
        private val fragment: Fragment?,
        private val isCropCircle: Boolean
) : OnResultCallbackListener {
    override fun onResult(result: List<LocalFile>) {
        if (enableCrop) {
            result.forEach {
                cropFile(activity, fragment, isCropCircle, it.path, it.uri)
            }
        } else {
            callback?.invoke(result)
        }
    }

    /**
     * Preview results are ignored.
     */
    override fun onResultFromPreview(result: List<MultiMedia>, flag: Boolean) {
    }
}
