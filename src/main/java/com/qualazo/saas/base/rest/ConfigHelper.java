/*
 * Keeps process-wide SDK settings behind one lazily created instance. It turns the config response
 * cached under "CONF" into the body of the SDK init report. It also answers sound queries per ad
 * source from a map of mute flags keyed by ad source id.
 */
package com.qualazo.saas.base.rest;

import android.text.TextUtils;

import com.qualazo.saas.common.crash.CrashHandler;
import com.qualazo.saas.config.http.NetDataUtils;
import com.qualazo.saas.config.utils.DeviceUtil;
import com.qualazo.saas.config.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConfigHelper {
    private Map<String, Boolean> videoMutePlay;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance; the lock is only taken while the field is still null.
     */
    private static volatile ConfigHelper sInstance;

    public static ConfigHelper getInstance() {
        if(sInstance == null){
            synchronized (ConfigHelper.class) {
                if(sInstance == null){
                    sInstance = new ConfigHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取是否崩溃上报命令并处理
     */
    private void handleCrashReport(JSONObject json) {
        String reportSts = json.optString("crash_log_sts", "S");
        if("A".equals(reportSts)){
            //上传未上传的缓存日志
            CrashHandler.getInstance().init(DeviceUtil.getContext());
            CrashHandler.getInstance().uploadCrashLog();
        }else{
            CrashHandler.getInstance().removeCrashLog(DeviceUtil.getContext());
        }
    }

    private void setVideoMutePlay(String adv_id,boolean value) {
        if(videoMutePlay == null){
            videoMutePlay = new HashMap<>();
        }
        videoMutePlay.put(adv_id,value);
    }

    public boolean getVideoSoundEnable(String adv_id) {
        if(videoMutePlay != null){
            // An id with no entry counts as sound enabled and only a stored TRUE mutes it, while a
            // map that was never created yields false for every id.
            return !Boolean.TRUE.equals(videoMutePlay.get(adv_id));
        }
        return false;
    }


    public JSONObject requestParam() {
        JSONObject json = new JSONObject();
        try {
            // Reads the raw response that ReportHelper.reportSDKInit stores on success; until one
            // exists the method returns an empty object, without even osType.
            String confJson = SPUtil.getInstance().getString("CONF");
            if (TextUtils.isEmpty(confJson)) {
                return json;
            }
            JSONObject result = NetDataUtils.parseResponseNew(confJson);
            if (result != null) {
                json.putOpt("releaseDateTime", result.optString("releaseDateTime", ""));
                json.putOpt("version", result.optString("version", ""));
            } else {
                json.putOpt("releaseDateTime", "");
                json.putOpt("version", "");
            }
            json.putOpt("osType", 1);
        } catch (Throwable e) {
            // Any failure after the object was created returns whatever keys were already added.
            e.printStackTrace();
        }
        return json;
    }

}
