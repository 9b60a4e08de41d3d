/*
 * Holds one process-wide ad configuration parsed from JSON: frequency limits, release metadata, an
 * app-package list filtered to installed ones, and per-ad-type display settings keyed by adType.
 * initConfig must run first with a Context. It hands the application context to DeviceUtil,
 * ResponseCall and SPUtil, then reloads the JSON cached in SPUtil under "CONF" through
 * NetDataUtils.parseResponseNew into setAppConfig. setAppConfig can also be called directly with
 * fresh JSON, and it copies the frequency limits back into SPUtil under separate keys. Getters
 * return whatever the last parse left, and the limit fields stay 0 until a config with
 * freqCtrlArgs arrives.
 */
package com.qualazo.saas.config;

import android.content.Context;
import android.text.TextUtils;

import com.qualazo.saas.base.bean.AdConfigBean;
import com.qualazo.saas.base.bean.ShakeConfigBean;
import com.qualazo.saas.base.bean.SlopConfigBean;
import com.qualazo.saas.config.http.NetDataUtils;
import com.qualazo.saas.config.http.ResponseCall;
import com.qualazo.saas.config.utils.DeviceUtil;
import com.qualazo.saas.config.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 配置Lib <br>
 *
 */

public class ConfigLib {

    /**
     * Created lazily by getInstance, so every caller shares this one object and its mutable state.
     */
    private static ConfigLib sInstance = null;
    /**
     * Raw package names from the last config's appList; rebuilt only when that array is present.
     */
    private List<String> appList = new ArrayList<>();
    /**
     * Subset of appList for which DeviceUtil.checkApkExist returned true. getInstalleds returns
     * this live list itself, not a copy.
     */
    private List<String> installeds = new ArrayList<>();
    private String releaseDateTime;
    private String version;
    private int enableAdLog;
    /**
     * Frequency limits from freqCtrlArgs. Each becomes -1 when its key is missing from a present
     * freqCtrlArgs object, and keeps its old value when freqCtrlArgs is absent.
     */
    private int reqDaily;
    private int expDaily;
    private int clkDaily;
    private int reqHouly;
    private int expHouly;
    private int clkHouly;
    private int expInterval;
    /**
     * Per-ad-type settings keyed by adType. The map is never cleared, so types from older configs
     * stay until a newer entry with the same adType replaces them.
     */
    private Map<Integer, AdConfigBean> adConfig;
    /**
     * Guards initConfig so the context wiring and cache reload happen once. It is set before that
     * work, so a failure inside still counts as initialized.
     */
    private boolean isInit;


    /**
     * The method is synchronized, so concurrent first calls still receive the same object.
     */
    public static synchronized ConfigLib getInstance() {
        if (sInstance == null) {
            synchronized (ConfigLib.class) {
                sInstance = new ConfigLib();
            }
        }
        return sInstance;
    }


    /**
     * Restores the last cached config so values exist before any fresh config arrives. An empty or
     * unparseable string leaves every field unchanged, and exceptions are swallowed.
     */
    private void initFreqConfig() {
        try {
            String jsonStr = SPUtil.getInstance().getString("CONF");

            if (TextUtils.isEmpty(jsonStr))
                return;
            JSONObject jsonObject = NetDataUtils.parseResponseNew(jsonStr);
            if (jsonObject != null) {
                getInstance().setAppConfig(jsonObject);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null until a config with ixCtrlArgs has been parsed, or when no entry carried this
     * adType.
     */
    public AdConfigBean getAppConfig(Integer key) {
        if (adConfig != null)
            return adConfig.get(key);
        return null;
    }

    public int getClkDaily() {
        return clkDaily;
    }

    public int getClkHouly() {
        return clkHouly;
    }

    public int getEnableAdLog() {
        return enableAdLog;
    }

    public int getExpDaily() {
        return expDaily;
    }

    public int getExpHouly() {
        return expHouly;
    }

    public int getExpInterval() {
        return expInterval;
    }

    public List<String> getInstalleds() {
        return installeds;
    }

    public String getReleaseDateTime() {
        return releaseDateTime;
    }

    public int getReqDaily() {
        return reqDaily;
    }

    public int getReqHouly() {
        return reqHouly;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Must run before stored config is relied on or a ResponseCall is constructed. The application
     * context is passed so these statics do not keep an Activity alive.
     */
    public void initConfig(Context context) {
        if(!isInit){
            isInit = true;
            DeviceUtil.setContext(context.getApplicationContext());
            ResponseCall.setContext(context.getApplicationContext());
            SPUtil.getInstance().init(context.getApplicationContext());
            // Runs last because it reads through SPUtil, which the line above initialises.
            initFreqConfig();
        }
    }

    /**
     * 解析并设置广告配置信息
     * @param appConf 配置JSON
     */
    public void setAppConfig(JSONObject appConf) {
        // The map is created even when appConf is null, so after any call getAppConfig misses per
        // key rather than for the whole map.
        if (adConfig == null) {
            adConfig = new HashMap<>();
        }

        // Any exception stops the rest of the parse silently, for example a non-object element in
        // ixCtrlArgs making optJSONObject return null. Fields and map entries already set keep
        // their new values.
        try {

            if (appConf != null) {

                releaseDateTime = appConf.optString("releaseDateTime", "");
                version = appConf.optString("version", "");
                enableAdLog = appConf.optInt("enableAdLog", 0);

                // Both lists are cleared only when appList is present. A config with "appList": []
                // empties both, while one without the key keeps the old lists.
                JSONArray jsonArray = appConf.optJSONArray("appList");
                if (jsonArray != null) {
                    appList.clear();
                    installeds.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // toString keeps non-string elements in text form, e.g. 5 becomes "5".
                        appList.add(jsonArray.get(i).toString());
                    }
                    setInstallAppList();
                }

                JSONObject freqCtrlArgs = appConf.optJSONObject("freqCtrlArgs");
                if (freqCtrlArgs != null) {

                    // Missing keys become -1 here, unlike the other ints in this method, which
                    // default to 0.
                    reqDaily = freqCtrlArgs.optInt("reqDaily", -1);
                    expDaily = freqCtrlArgs.optInt("expDaily", -1);
                    clkDaily = freqCtrlArgs.optInt("clkDaily", -1);

                    reqHouly = freqCtrlArgs.optInt("reqHouly", -1);
                    expHouly = freqCtrlArgs.optInt("expHouly", -1);
                    clkHouly = freqCtrlArgs.optInt("clkHouly", -1);
                    expInterval = freqCtrlArgs.optInt("expInterval", -1);

                    // Limits are mirrored into SPUtil under these key names, including -1 for
                    // missing ones, so readers of those keys see the same values as the getters.
                    SPUtil.getInstance().putInt("impressFreqDay", expDaily);
                    SPUtil.getInstance().putInt("impressFreqHour", expHouly);
                    SPUtil.getInstance().putInt("impressFreqInterval", expInterval);

                    SPUtil.getInstance().putInt("clickFreqDay", clkDaily);
                    SPUtil.getInstance().putInt("clickFreqHour", clkHouly);

                    SPUtil.getInstance().putInt("requestFreqDay", reqDaily);
                    SPUtil.getInstance().putInt("requestFreqHour", reqHouly);
                }

                JSONArray ixCtrlArgs = appConf.optJSONArray("ixCtrlArgs");

                if (ixCtrlArgs != null) {

                    for (int j = 0; j < ixCtrlArgs.length(); j++) {
                        AdConfigBean adConfigBean = new AdConfigBean();

                        // adType is also the map key. A missing adType yields 0, and two entries
                        // with the same adType leave only the later one.
                        int adType = ixCtrlArgs.optJSONObject(j).optInt("adType", 0);
                        int selfRender = ixCtrlArgs.optJSONObject(j).optInt("supportSelfRender", 0);
                        int canSkip = ixCtrlArgs.optJSONObject(j).optInt("canSkip", 0);
                        int skipType = ixCtrlArgs.optJSONObject(j).optInt("skipType", 0);
                        int canClose = ixCtrlArgs.optJSONObject(j).optInt("canClose", 0);
                        int closeType = ixCtrlArgs.optJSONObject(j).optInt("closeType", 0);
                        int closeBtnPos = ixCtrlArgs.optJSONObject(j).optInt("closeBtnPos", 0);
                        int autoPlay = ixCtrlArgs.optJSONObject(j).optInt("autoPlay", 0);
                        int clickTriggerType = ixCtrlArgs.optJSONObject(j).optInt("clickTriggerType", 0);
                        int clickArea = ixCtrlArgs.optJSONObject(j).optInt("clickArea", 0);

                        adConfigBean.setAdType(adType);
                        adConfigBean.setSupportSelfRender(selfRender);
                        adConfigBean.setCanSkip(canSkip);
                        adConfigBean.setSkipType(skipType);
                        adConfigBean.setCanClose(canClose);
                        adConfigBean.setCloseType(closeType);
                        adConfigBean.setCloseBtnPos(closeBtnPos);
                        adConfigBean.setAutoPlay(autoPlay);
                        adConfigBean.setClickTriggerType(clickTriggerType);
                        adConfigBean.setClickArea(clickArea);

                        JSONArray shakeArgs = ixCtrlArgs.optJSONObject(j).optJSONArray("shakeArgs");
                        if(shakeArgs != null) {
                            List<ShakeConfigBean> shakeConfigBeans = new ArrayList<>();
                            for (int s = 0; s < shakeArgs.length(); s++) {
                                ShakeConfigBean shakeBean = new ShakeConfigBean();

                                // optInt without a default returns 0 for missing or non-numeric
                                // values, so a window with no hours becomes 0 to 0.
                                int startHour = shakeArgs.optJSONObject(s).optInt("startHour");
                                int endHour = shakeArgs.optJSONObject(s).optInt("endHour");
                                int sensitivity = shakeArgs.optJSONObject(s).optInt("sensitivity");

                                shakeBean.setStartHour(startHour);
                                shakeBean.setEndHour(endHour);
                                shakeBean.setSensitivity(sensitivity);

                                shakeConfigBeans.add(shakeBean);
                            }
                            adConfigBean.setShakeConfigs(shakeConfigBeans);
                        }

                        // Parsed like shakeArgs. Either list stays unset on the bean when its
                        // array is absent.
                        JSONArray slopArgs = ixCtrlArgs.optJSONObject(j).optJSONArray("slopArgs");
                        if(slopArgs != null) {
                            List<SlopConfigBean> slopArgBeans = new ArrayList<>();
                            for (int s = 0; s < slopArgs.length(); s++) {
                                SlopConfigBean slopConfigBean = new SlopConfigBean();
                                int startHour = slopArgs.optJSONObject(s).optInt("startHour");
                                int endHour = slopArgs.optJSONObject(s).optInt("endHour");
                                int sensitivity = slopArgs.optJSONObject(s).optInt("sensitivity");

                                slopConfigBean.setStartHour(startHour);
                                slopConfigBean.setEndHour(endHour);
                                slopConfigBean.setSensitivity(sensitivity);

                                slopArgBeans.add(slopConfigBean);
                            }
                            adConfigBean.setSlopConfigBeans(slopArgBeans);
                        }
                        adConfig.put(adType,adConfigBean);
                    }
                }
            }
            adConfig.size();
        } catch (Exception e) {
        }
    }

    public void setClkDaily(int clkDaily) {
        this.clkDaily = clkDaily;
    }

    public void setClkHouly(int clkHouly) {
        this.clkHouly = clkHouly;
    }

    public void setEnableAdLog(int enableAdLog) {
        this.enableAdLog = enableAdLog;
    }

    public void setExpDaily(int expDaily) {
        this.expDaily = expDaily;
    }

    public void setExpHouly(int expHouly) {
        this.expHouly = expHouly;
    }

    public void setExpInterval(int expInterval) {
        this.expInterval = expInterval;
    }

    /**
     * Appends every package that DeviceUtil.checkApkExist accepts, keeping appList order, without
     * clearing installeds first. A second direct call therefore adds duplicates, and setAppConfig
     * clears the list before calling.
     */
    public void setInstallAppList() {
        if (appList != null && !appList.isEmpty()) {

            for (String packageName : appList) {
                if (DeviceUtil.checkApkExist(packageName)) {
                    if (installeds != null) {
                        installeds.add(packageName);
                    }
                }
            }
        }
    }

    public void setReleaseDateTime(String releaseDateTime) {
        this.releaseDateTime = releaseDateTime;
    }

    public void setReqDaily(int reqDaily) {
        this.reqDaily = reqDaily;
    }

    public void setReqHouly(int reqHouly) {
        this.reqHouly = reqHouly;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
