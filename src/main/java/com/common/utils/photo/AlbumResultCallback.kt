/*
 * Receives items picked from the album. When cropping is on, each item opens its own crop screen
 * and the callback is skipped, so results come back only through that screen's activity result.
 * Otherwise the whole list goes to the callback, and a null callback drops it.
 */
package com.common.utils.photo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zhongjh.albumcamerarecorder.listener.OnResultCallbackListener
import com.zhongjh.common.entity.LocalFile
import com.zhongjh.common.entity.MultiMedia

class AlbumResultCallback(
        private val enableCrop: Boolean,
        private val callback: ((list: List<LocalFile>) -> Unit)?,
        private val activity: FragmentActivity, private val fragment: Fragment?,
        private val isCropCircle: Boolean) : OnResultCallbackListener {
    override fun onResult(result: List<LocalFile>) {
        if (enableCrop) {
            result.forEach {
                cropFile(activity, fragment, isCropCircle, it.path, it.uri)
            }
        } else {
            callback?.invoke(result)
        }

    }

    override fun onResultFromPreview(result: List<MultiMedia>, flag: Boolean) {
    }
}
