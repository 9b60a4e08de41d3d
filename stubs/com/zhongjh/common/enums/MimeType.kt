// Stands in for AlbumCameraRecorder's com.zhongjh.common.enums.MimeType (zhongjhATC, not served by any registry
// here): the kinds of media a picker offers.
package com.zhongjh.common.enums

enum class MimeType(val mimeTypeName: String) {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), WEBP("image/webp"), MP4("video/mp4");

    companion object {
        @JvmStatic
        fun ofAll(): Set<MimeType> = values().toSet()

        @JvmStatic
        fun ofImage(): Set<MimeType> = setOf(JPEG, PNG, GIF, WEBP)
    }
}
