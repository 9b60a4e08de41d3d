/*
 * Runs the photo flow inside a fragment. On creation it shows a popup offering camera or album,
 * and both choices open the picker with cropping on and this fragment as the crop result target.
 * The crop result then arrives in onActivityResult, which turns the output uri into a file path
 * for pickCallback.
 */
package com.common.utils.photo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.common.utils.PicPop
import com.lxj.xpopup.XPopup
import com.yalantis.ucrop.UCrop
import dev.utils.app.UriUtils

/**
 * 在fragment里面获取相机或者照片
 */
class LocalPhotoFragment : Fragment() {

    companion object {

    }

    /**
     * Must be set before the crop finishes; when it is null, the picked path is dropped.
     */
    var pickCallback: ((path: String) -> Unit)? = null

    /**
     * 图片选择结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results and any other request code are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> {
                    if (data != null) {
                        val resultUri = UCrop.getOutput(data)
                        val path = UriUtils.getFilePathByUri(resultUri)
                        pickCallback?.invoke(path!!)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pop = PicPop(requireContext())
        XPopup.Builder(requireContext())
            .isViewMode(true)
            .enableDrag(true)
            .asCustom(pop) // 请求Popup窗口，返回创建的窗口对象
            .show()
        // 1: 拍照
        pop.setCameraListener {
            helperClick(requireActivity(), this, 1, isEnableCrop = true)
        }
        // 2: 相册
        pop.setPhotoListener {
            helperClick(requireActivity(), this, 2, isEnableCrop = true)
        }
    }
}
