// Stands in for AlbumCameraRecorder's com.zhongjh.albumcamerarecorder.settings.CameraSetting (zhongjhATC, not
// served by any registry here): the camera's options; the stand-in takes pictures when images are asked for.
package com.zhongjh.albumcamerarecorder.settings

import com.zhongjh.common.enums.MimeType

class CameraSetting {
    internal var mimeTypes: Set<MimeType> = MimeType.ofImage()

    fun mimeTypeSet(mimeTypes: Set<MimeType>): CameraSetting = apply { this.mimeTypes = mimeTypes }

    fun enableImageHighDefinition(enable: Boolean): CameraSetting = this
}
