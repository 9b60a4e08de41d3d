/*
 * Wraps the WeChat Open SDK and WeChat's web API for login and for launching a mini program.
 * sendAuthRequest asks the WeChat app for authorization. The code it returns goes to
 * requestAccessToken, which exchanges it for openid and access_token and then calls fetchUserInfo.
 * The profile JSON or an error text reaches WxLoginListener.onResult as one string. Login uses one
 * shared, lazily created IWXAPI, but launchMiniProgram creates a new one on each call.
 */
package com.quabelio.qckj.utils

import android.app.Activity
import android.text.TextUtils
import com.common.App
import com.common.bean.WxLoginParams
import com.common.ext.ToastExt
import com.common.utils.HttpUtils2
import com.common.utils.LogUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

object WxUtils {
    /**
     * Created on first use from the application context; api then returns this same instance.
     */
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(App.context, "YOUR_WECHAT_APP_ID")
    }

    val api: IWXAPI
        get() = wxApi

    fun sendAuthRequest(context: Activity) {
        if (!wxApi.isWXAppInstalled) {
            ToastExt.showToast("请安装微信")

            return
        }

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // WeChat returns the state value with the authorization response, so here it carries the
        // app's package name.
        req.state = context.packageName
        wxApi.sendReq(req)
    }

    /** The WeChat web API; a setting (system property) can point it at another host. */
    private fun wxApiUrl(): String = System.getProperty("clsz.wx_api_url", "https://api.weixin.qq.com/")

    fun requestAccessToken(code: String, onWxLoginListener: WxLoginListener) {
        // wxApiUrl must end with "/" because the paths are appended without a leading slash. For
        // example, code "abc" gives
        // "…/sns/oauth2/access_token?appid=…&secret=…&code=abc&grant_type=authorization_code".
        val url = String.format(
            wxApiUrl() + "sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
            "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code
        )
        HttpUtils2.httpGet(url) { success, result -> this.handleAccessTokenResult(onWxLoginListener, success, result) }
    }

    /**
     * On failure the raw result is passed through. optString returns "" for a missing key, so a
     * reply without openid or access_token takes the error branch. Malformed JSON reports "错误："
     * followed by the exception message.
     */
    private fun handleAccessTokenResult(listener: WxLoginListener, success: Boolean, result: String) {
        if (!success) {
            listener.onResult(result)
            return
        }
        try {
            val jsonObject = JSONObject(result)
            val openid = jsonObject.optString("openid")
            val access = jsonObject.optString("access_token")

            LogUtils.info("wechat openid $openid")
            if (!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(access)) {
                fetchUserInfo(openid, access, listener)
            } else {
                listener.onResult("错误：openid/access_token为空：$result")
            }
        } catch (e: Exception) {
            listener.onResult("错误：" + e.message)
        }
    }

    fun fetchUserInfo(openId: String, access_token: String, onWxLoginListener: WxLoginListener) {
        val userInfoUrl = String.format(
            wxApiUrl() + "sns/userinfo?access_token=%s&openid=%s",
            access_token, openId
        )
        HttpUtils2.httpGet(userInfoUrl) { success, result -> this.deliverPlainResult(onWxLoginListener, success, result) }
    }

    /**
     * Both branches deliver the raw result, so the listener must tell a profile from an error by
     * inspecting the string itself.
     */
    private fun deliverPlainResult(listener: WxLoginListener, success: Boolean, result: String?) {
        if (!success) {
            listener.onResult(result)
            return
        }
        listener.onResult(result)
    }


    fun launchMiniProgram(activity: Activity?, params: WxLoginParams?) {
        // Uses a new IWXAPI built from the given activity, not the shared one. With null params,
        // the request is sent with its default fields.
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        if (params != null) {
            req.userName = params.userName
            req.path = params.path
            // type null or any value other than 0 or 1 maps to 0. For example, type 2 gives 0,
            // type 0 gives the test type, and type 1 gives the preview type.
            if (params.type == null) {
                req.miniprogramType = 0
            } else if (params.type == 0) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST
            } else if (params.type == 1) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
            } else {
                req.miniprogramType = 0
            }
        }

        api.sendReq(req)
    }


    /**
     * As a fun interface, the listener can be passed as a lambda.
     */
    fun interface WxLoginListener {
        fun onResult(result: String?)
    }
}
