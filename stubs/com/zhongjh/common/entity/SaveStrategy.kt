// Stands in for AlbumCameraRecorder's com.zhongjh.common.entity.SaveStrategy (zhongjhATC, not served by any
// registry here): where new files go (a folder under the app's pictures folder) and the FileProvider authority
// that shares them.
package com.zhongjh.common.entity

class SaveStrategy(val isPublic: Boolean, val authority: String, val directory: String)
