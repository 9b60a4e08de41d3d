// Stands in for AlbumCameraRecorder's com.zhongjh.common.entity.LocalFile (zhongjhATC, not served by any registry
// here): a picked file, by path and by uri.
package com.zhongjh.common.entity

import android.net.Uri

open class LocalFile(var path: String? = null, var uri: Uri? = null)
