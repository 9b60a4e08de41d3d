/*
 * Receives WeChat SDK results. onCreate and onNewIntent hand the incoming intent to an IWXAPI,
 * which calls back onResp. onResp posts mini-program, login and pay results as EventBus events for
 * other parts of the app, then finishes the activity.
 */
package cn.pelvano.clsz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.common.event.EventPayResult;
import com.common.event.WxLoginCallbackBean;
import com.common.event.WxPayLoginCallbackBean;
import com.common.utils.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信小程序回调类
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created on each onCreate; onNewIntent relies on it already being set.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the launching one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {//这个不需要设置
    }

    @Override
    public void onResp(BaseResp baseResp) {//获取微信回调信息，需要设置 让微信返回信息
        try {
            Log.d("onResponResp", "onResp: "+baseResp.getType());
            if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {//微信小程序回调
                // The mini-program's extMsg reply is posted as a WxLoginCallbackBean.
                String url = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
                EventBus.getDefault().post(new WxLoginCallbackBean(url));
            }
            if(baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH){//微信登录
                // The login authorization code is posted inside a WxPayLoginCallbackBean.
                String code = ((SendAuth.Resp) baseResp).code;
                EventBus.getDefault().post(new WxPayLoginCallbackBean(code));
            }else if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
                //微信回调
                EventBus.getDefault().post(new EventPayResult(baseResp.errCode));
            }
        } catch (Exception e) {
            LogUtils.debug("登录失败"+e.getMessage());
        }
        // Runs after the try block, so the activity closes even when the response type is
        // unhandled or a cast throws.
        this.finish();
    }
}
