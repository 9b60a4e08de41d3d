// Stands in for AlbumCameraRecorder's com.zhongjh.albumcamerarecorder.settings.AlbumSetting (zhongjhATC, not
// served by any registry here): the album's options; the stand-in uses the media types.
package com.zhongjh.albumcamerarecorder.settings

import com.zhongjh.common.enums.MimeType

class AlbumSetting(val mediaTypeExclusive: Boolean) {
    internal var mimeTypes: Set<MimeType> = MimeType.ofAll()

    fun mimeTypeSet(mimeTypes: Set<MimeType>): AlbumSetting = apply { this.mimeTypes = mimeTypes }

    fun countable(countable: Boolean): AlbumSetting = this

    fun originalEnable(enable: Boolean): AlbumSetting = this

    fun thumbnailScale(scale: Float): AlbumSetting = this

    fun showSingleMediaType(showSingleMediaType: Boolean): AlbumSetting = this
}
