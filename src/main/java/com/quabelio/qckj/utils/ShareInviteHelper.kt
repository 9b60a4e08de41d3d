/*
 * Shows two dialogs through DialogExt.show. One is a QQ or WeChat group share dialog whose text
 * and link are chosen by isQq. The other is an invite dialog whose link is built from AppConfig
 * URLs and the current user's code. The invite dialog shows only when all of these are present and
 * non-empty: the invite URL, the download URL and the user code. Otherwise it stops after a debug
 * log.
 */
package com.quabelio.qckj.utils

import android.annotation.SuppressLint
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.common.bean.InviteBean
import com.common.bean.ShareContentBean
import com.common.bean.UserInfoBean
import com.common.ext.DialogExt
import com.common.utils.AppConfig
import com.common.utils.LogUtils
import com.common.utils.user.UserControl
import com.quabelio.qckj.pop.InviteDialog
import com.quabelio.qckj.pop.PopCommonShareDialog

object ShareInviteHelper {


    /**
     * QQ 和 微信分享
     */
    fun showShareDialog(activity: Activity, isQq: Boolean) {
        val picSave: String
        val buttonStr: String
        val url: String

        if (isQq) { // QQ 分享
            picSave = "保存图片后打开QQ扫一扫即可加入"
            buttonStr = "保存跳转QQ"
            url = AppConfig.groupQqUrl
        } else { // 微信分享
            picSave = "保存图片后打开微信扫一扫即可加入"
            buttonStr = "保存跳转微信"
            url = AppConfig.groupWxUrl
        }

        val shareContent = ShareContentBean(picSave, url, buttonStr, "1", "1")

        val commonShareDialog =
            PopCommonShareDialog(
                activity,
                shareContent
            )

        DialogExt.show(commonShareDialog, activity)
    }

    /**
     * Lint warns that String.format uses the default locale. Only %s with strings is formatted
     * below, so the locale does not change the output.
     */
    @SuppressLint("DefaultLocale")
    fun showInviteDialog(activity: AppCompatActivity) {
        val inviteUrl: String? = AppConfig.inviteUrl
        if (inviteUrl == null || inviteUrl.isEmpty()) {
            LogUtils.debug("邀请链接为空。。。")
            return
        }
        val downloadAppUrl: String? = AppConfig.downloadApkUrl
        if (downloadAppUrl == null || downloadAppUrl.isEmpty()) {
            LogUtils.debug("下载链接为空。。。")
            return
        }
        val userInfo: UserInfoBean? = UserControl.getUserInfo()
        val userCode: String? = userInfo?.user_code
        if (userCode == null || userCode.isEmpty()) {
            LogUtils.debug("userCode为空。。。")
            return
        }
        val url = String.format(
            "%s?type=team&invite_code=%s&companycode=25&appid=2&apkurl=%s",
            inviteUrl, userCode, downloadAppUrl
        )

        val inviteBean = InviteBean(UserControl.getNickname(), userCode, UserControl.getAvatars(), url)
        val inviteDialog = InviteDialog(
            activity,
            inviteBean
        )
        DialogExt.show(inviteDialog, activity)
    }




}
