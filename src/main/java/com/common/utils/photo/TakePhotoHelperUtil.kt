/*
 * Drives media picking. helperClick picks a branch by mode, requests the needed permission and
 * opens the picker through openMultiMediaPicker with a camera or album result listener. When
 * cropping is on, those listeners call cropFile for each item. cropFile configures a UCrop screen
 * and starts it from the fragment or the activity, so the cropped result lands in that component's
 * onActivityResult. Files are shared through a FileProvider whose authority is the package name
 * plus ".fileprovider".
 */
package com.common.utils.photo

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.common.App
import com.common.utils.PermissionUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import com.zhongjh.albumcamerarecorder.listener.ImageCompressionInterface
import com.zhongjh.albumcamerarecorder.listener.OnResultCallbackListener
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting
import com.zhongjh.albumcamerarecorder.settings.CameraSetting
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting
import com.zhongjh.common.entity.LocalFile
import com.zhongjh.common.entity.SaveStrategy
import com.zhongjh.common.enums.MimeType
import com.zhongjh.videoedit.VideoCompressManager
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.runBlocking

/**
 * Entry point for the result listeners; it only forwards to startCrop.
 */
fun cropFile(
    activity: FragmentActivity, fragment: Fragment?,
    isCropCircle: Boolean, filePath: String?, uri: Uri?
) {
    @Suppress("DEPRECATION") startCrop(activity, fragment, isCropCircle, filePath, uri)
}

/**
 * Builds the crop options and launches UCrop. The source is a FileProvider uri built from filePath
 * and the destination is the picked item's own uri, so the crop output is written there.
 */
private fun startCrop(
    activity: FragmentActivity,
    fragment: Fragment?,
    isCropCircle: Boolean,
    filePath: String?,
    uri: Uri?
) {
    val option: UCrop.Options = UCrop.Options()
    //工具栏背景颜色
    option.setToolbarColor(Color.parseColor("#2267F2"))
    //状态栏颜色
    option.setStatusBarColor(Color.parseColor("#2267F2"))
    //工具栏上面字体颜色
    option.setToolbarWidgetColor(Color.parseColor("#FFFFFF"))
    //设置缩放
    option.setMaxScaleMultiplier(3f)

    //设置图片样式
    if (isCropCircle) {
        // Circle mode locks a 1:1 ratio and hides the frame, grid and bottom controls, leaving
        // gestures inside the dimmed circle as the only way to adjust.
        option.setCircleDimmedLayer(true)
        //隐藏底部控制栏
        option.setHideBottomControls(true)
        //不显示裁剪框
        option.setShowCropFrame(false)
        //不显示裁剪网格
        option.setShowCropGrid(false)
        //比例x:y角度
        option.withAspectRatio(1f, 1f)
    } else {
        // The first argument is the index of the ratio selected at start. Here 3 picks 3:2 from
        // the five options, and the 0 by 0 entry keeps the image's own ratio.
        option.setAspectRatioOptions(
            3,
            AspectRatio("1:1", 1f, 1f),
            AspectRatio("3:4", 3f, 4f),
            AspectRatio("原始比例", 0f, 0f),
            AspectRatio("3:2", 3f, 2f),
            AspectRatio("16:9", 16f, 9f)
        )
    }

    val uCrop = UCrop.of(buildFileUri(activity, filePath.toString())!!, uri!!).withOptions(option)
    // Starting from the fragment routes the result to that fragment's onActivityResult, which
    // LocalPhotoFragment relies on; otherwise the activity receives it under UCrop.REQUEST_CROP.
    if (fragment != null) {
        fragment.startActivityForResult(uCrop.getIntent(activity), UCrop.REQUEST_CROP)
    } else {
        uCrop.start(activity)
    }
}

@Suppress("unused")
fun buildFileUri(context: Context, filePath: String): Uri? {
    // The authority must match the FileProvider declared for this app, and the file must lie under
    // one of its configured paths, or getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(
        context,
        App.context.packageName + ".fileprovider",
        File(filePath)
    )
}


/**
 * 使用库开启图库
 */
fun openMultiMediaPicker(
    activity: FragmentActivity,
    maxImageNumber: Int = 0,
    maxVideoNumber: Int = 0,
    albumSetting: AlbumSetting? = null,
    cameraSetting: CameraSetting? = null,
    listener: OnResultCallbackListener
) {
    // An album setting takes precedence; the camera setting is applied only when no album setting
    // is given.
    with(MultiMediaSetting.from(activity).choose(MimeType.ofAll())) {
        albumSetting?.let {
            albumSetting(it)
        } ?: run {
            cameraSetting?.let {
                cameraSetting(it)
            }
        }
        imageEngine(GlideImageEngine())
            .isAddAlbum(album = false, hasImage = false, hasVideo = false)
            .isImageEdit(false)

            .allStrategy(SaveStrategy(true, "${App.context.packageName}.fileprovider", ""))
            .setOnImageCompressionInterface(object : ImageCompressionInterface {
                // runBlocking waits on the suspend compressor, blocking whichever thread calls
                // this until the compressed copy is ready.
                override fun compressionFile(context: Context, file: File): File {
                    return runBlocking { Compressor.compress(context, file) }
                }
            }).videoCompress(VideoCompressManager())
            .maxSelectablePerMediaType(null, maxImageNumber, 0, 0, maxVideoNumber, 0, 0)
            .forResult(listener)
    }
}

fun helperClick(
        activity: FragmentActivity,
        fragment: Fragment? = null,
        mode: Int,
        limit: Int = 1,
        alreadyImageCount: Int = 0,
        isEnableCrop: Boolean = false,
        isCropCircle: Boolean = false, // 是否圆形裁切
        mCallback: ((list: List<LocalFile>) -> Unit)? = null
) {
    // Mode 1 opens the camera, mode 2 opens the album, and modes 3 and 4 only ask for the camera
    // or storage permission; any other value does nothing.
    when (mode) {
        // 拍照
        1 -> {
            PermissionUtils.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.CAMERA)
            ) {
                // Camera mode captures images only, with high definition enabled.
                val cameraSetting = CameraSetting()
                with(cameraSetting) {
                    mimeTypeSet(MimeType.ofImage())
                    enableImageHighDefinition(true)
                }
                openMultiMediaPicker(
                        activity = activity,
                        maxImageNumber = limit,
                        alreadyImageCount,
                        cameraSetting = cameraSetting,
                        listener = CameraResultCallback(
                                isEnableCrop,
                                mCallback,
                                activity,
                                fragment,
                                isCropCircle
                        )
                )
            }
        }
        // 仅申请相机权限
        3 -> {
            PermissionUtils.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.CAMERA)
            ) {
            }
        }
        // 相册
        2 -> {
            PermissionUtils.requestExternal(activity) {
                // The album allows all media types, countable selection and a 0.85 thumbnail
                // scale, with the original-size option off.
                openMultiMediaPicker(
                        activity = activity,
                        maxImageNumber = limit,
                        maxVideoNumber = alreadyImageCount,
                        albumSetting = AlbumSetting(true)
                            .mimeTypeSet(MimeType.ofAll())
                            .countable(true)
                            .originalEnable(false)
                            .thumbnailScale(0.85f)
                            .showSingleMediaType(true),
                        listener = AlbumResultCallback(
                                isEnableCrop,
                                mCallback,
                                activity,
                                fragment,
                                isCropCircle
                        )
                )
            }
        }
        // 仅申请存储权限
        4 -> {
            PermissionUtils.requestExternal(activity) {
            }
        }
    }
}
