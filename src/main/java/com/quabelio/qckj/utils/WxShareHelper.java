/*
 * Sends a bitmap as an image message through the WX open SDK, and only shows a toast when the app
 * is not installed. It compresses the image for the payload, scales a thumbnail to fit 300 by 300
 * and compresses that, then recycles the source bitmap, so callers must not use it afterwards. The
 * scene is passed through unchanged as the request's target.
 */
package com.quabelio.qckj.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.common.ext.ToastExt;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareHelper {

    public static void shareImage(Context c, String wxAppId, Bitmap image,int scene){
        IWXAPI wxAPI= WXAPIFactory.createWXAPI(c,wxAppId);
        if(!wxAPI.isWXAppInstalled()){
            ToastExt.show("你还没有安装微信",true);
            return;
        }

        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        // compressToSize tries JPEG quality 100 down to 20 in steps of 10 and stops there, so the
        // result can still exceed 500 KB.
        byte[] imageData = BitmapUtils.compressToSize(image,500);
        WXImageObject img = new WXImageObject(imageData);
        Bitmap thumbnail = BitmapUtils.scaleToFit(image,300,300);
        image.recycle();

        WXMediaMessage wxMediaMessage = new WXMediaMessage(img);
        wxMediaMessage.title = "title";
        wxMediaMessage.description = "description";
        if(thumbnail!=null) {
            wxMediaMessage.thumbData = BitmapUtils.compressToSize(thumbnail, 30);
            wxMediaMessage.setThumbImage(thumbnail);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = scene;
        wxAPI.sendReq(req);
    }
}
