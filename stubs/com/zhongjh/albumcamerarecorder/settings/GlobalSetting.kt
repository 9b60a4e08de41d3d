// Stands in for AlbumCameraRecorder's com.zhongjh.albumcamerarecorder.settings.GlobalSetting (zhongjhATC, not
// served by any registry here). The album and camera are the device's: forResult asks the system for a picture
// (the camera's capture screen when only a camera setting is given, else the system picker) through the
// activity's result API, copies it into the save folder, compresses it with the caller's compressor, and hands it
// to the listener's onResult. A cancelled pick reports nothing.
package com.zhongjh.albumcamerarecorder.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.zhongjh.albumcamerarecorder.album.engine.ImageEngine
import com.zhongjh.albumcamerarecorder.listener.ImageCompressionInterface
import com.zhongjh.albumcamerarecorder.listener.OnResultCallbackListener
import com.zhongjh.common.entity.LocalFile
import com.zhongjh.common.entity.SaveStrategy
import com.zhongjh.common.enums.MimeType
import com.zhongjh.videoedit.VideoCompressManager
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class GlobalSetting internal constructor(
    private val activity: FragmentActivity,
    private var mimeTypes: Set<MimeType>
) {
    private var albumSetting: AlbumSetting? = null
    private var cameraSetting: CameraSetting? = null
    private var saveStrategy: SaveStrategy? = null
    private var compression: ImageCompressionInterface? = null

    fun albumSetting(albumSetting: AlbumSetting): GlobalSetting = apply { this.albumSetting = albumSetting }

    fun cameraSetting(cameraSetting: CameraSetting): GlobalSetting = apply { this.cameraSetting = cameraSetting }

    fun imageEngine(imageEngine: ImageEngine): GlobalSetting = this

    fun isAddAlbum(album: Boolean, hasImage: Boolean, hasVideo: Boolean): GlobalSetting = this

    fun isImageEdit(imageEdit: Boolean): GlobalSetting = this

    fun allStrategy(saveStrategy: SaveStrategy): GlobalSetting = apply { this.saveStrategy = saveStrategy }

    fun setOnImageCompressionInterface(compression: ImageCompressionInterface): GlobalSetting =
        apply { this.compression = compression }

    fun videoCompress(videoCompress: VideoCompressManager): GlobalSetting = this

    fun maxSelectablePerMediaType(
        maxSelectable: Int?, maxImageSelectable: Int?, maxVideoSelectable: Int?, maxAudioSelectable: Int?,
        alreadyImageCount: Int, alreadyVideoCount: Int, alreadyAudioCount: Int
    ): GlobalSetting = this

    fun forResult(listener: OnResultCallbackListener) {
        val camera = albumSetting == null && cameraSetting != null
        val target = newFile()
        val intent = if (camera) {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, shareUri(target))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            val types = (albumSetting?.mimeTypes ?: mimeTypes).map { it.mimeTypeName }
            Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(if (types.all { it.startsWith("image/") }) "image/*" else "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types.toTypedArray())
        }
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "zhongjh-pick-" + requests.incrementAndGet(),
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            if (result.resultCode != Activity.RESULT_OK) return@register
            val picked = result.data?.data
            if (!camera) {
                if (picked == null) return@register
                activity.contentResolver.openInputStream(picked)?.use { input ->
                    target.outputStream().use { input.copyTo(it) }
                } ?: return@register
            }
            if (!target.exists()) return@register
            val file = compression?.compressionFile(activity, target) ?: target
            listener.onResult(listOf(LocalFile(file.path, Uri.fromFile(file))))
        }
        launcher.launch(intent)
    }

    private fun newFile(): File {
        val base = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir
        val dir = File(base, saveStrategy?.directory.orEmpty()).apply { mkdirs() }
        return File(dir, "IMG_${System.currentTimeMillis()}.jpg")
    }

    private fun shareUri(file: File): Uri {
        val authority = saveStrategy?.authority
        return if (authority.isNullOrEmpty()) Uri.fromFile(file)
        else FileProvider.getUriForFile(activity, authority, file)
    }

    private companion object {
        val requests = AtomicInteger()
    }
}
