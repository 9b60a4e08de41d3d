// Stands in for AlbumCameraRecorder's com.zhongjh.albumcamerarecorder.listener.OnResultCallbackListener
// (zhongjhATC, not served by any registry here): receives the picked files.
package com.zhongjh.albumcamerarecorder.listener

import com.zhongjh.common.entity.LocalFile
import com.zhongjh.common.entity.MultiMedia

interface OnResultCallbackListener {
    fun onResult(result: List<LocalFile>)
    fun onResultFromPreview(result: List<MultiMedia>, apply: Boolean)
}
