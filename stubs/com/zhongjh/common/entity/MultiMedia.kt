// Stands in for AlbumCameraRecorder's com.zhongjh.common.entity.MultiMedia (zhongjhATC, not served by any registry
// here): a file as the picker's preview holds it.
package com.zhongjh.common.entity

open class MultiMedia : LocalFile()
