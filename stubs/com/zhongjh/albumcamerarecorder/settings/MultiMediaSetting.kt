// Stands in for AlbumCameraRecorder's com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting (zhongjhATC, not
// served by any registry here): the start of a pick from an activity.
package com.zhongjh.albumcamerarecorder.settings

import androidx.fragment.app.FragmentActivity
import com.zhongjh.common.enums.MimeType

class MultiMediaSetting private constructor(private val activity: FragmentActivity) {

    fun choose(mimeTypes: Set<MimeType>): GlobalSetting = GlobalSetting(activity, mimeTypes)

    companion object {
        @JvmStatic
        fun from(activity: FragmentActivity): MultiMediaSetting = MultiMediaSetting(activity)
    }
}
