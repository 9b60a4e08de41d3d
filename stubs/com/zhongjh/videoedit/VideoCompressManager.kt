// Stands in for AlbumCameraRecorder's com.zhongjh.videoedit.VideoCompressManager (zhongjhATC, not served by any
// registry here). The stand-in picker hands videos on as they are, so it compresses nothing.
package com.zhongjh.videoedit

class VideoCompressManager
