// Stands in for AlbumCameraRecorder's com.zhongjh.albumcamerarecorder.listener.ImageCompressionInterface
// (zhongjhATC, not served by any registry here): compresses a picked picture before it is handed on.
package com.zhongjh.albumcamerarecorder.listener

import android.content.Context
import java.io.File

interface ImageCompressionInterface {
    fun compressionFile(context: Context, file: File): File
}
