/*
 * Builds JSON tracking payloads from AdSource data for ad events (request, response, display,
 * click, fill failure, full ad, bidding) and passes each builder's result to AdHttpUtils.doGet in
 * requestUrl. Single-source events go through doRequest, which picks a builder by a numeric type
 * and runs it in a ThreadPoolManager task. List, fill-failure and full-ad reports build and send
 * on the calling thread. reportSDKInit posts a signed config request, tracks its progress in
 * initReportStatus, caches the response under "CONF" for ConfigHelper and hands the parsed result
 * to ConfigLib. Every report method is synchronized on the singleton.
 */
package com.qualazo.saas.base.rest;

import android.text.TextUtils;

import com.qualazo.saas.base.widget.ErrorInfo;
import com.qualazo.saas.common.rest.AdHttpUtils;
import com.qualazo.saas.common.saas.bean.AdSource;
import com.qualazo.saas.config.ConfigLib;
import com.qualazo.saas.config.exception.ErrorCodeConstant;
import com.qualazo.saas.config.http.HttpCallbackStringListener;
import com.qualazo.saas.config.http.NetDataUtils;
import com.qualazo.saas.config.utils.DeviceUtil;
import com.qualazo.saas.config.utils.LogcatUtil;
import com.qualazo.saas.config.utils.OaidUtils;
import com.qualazo.saas.config.utils.SHA256Utils;
import com.qualazo.saas.config.utils.SPUtil;
import com.qualazo.saas.config.utils.net.ThreadPoolManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportHelper {
    private static volatile ReportHelper sInstance;
    /**
     * Progress of reportSDKInit: it starts at INIT, moves to ING when a request is sent and ends
     * at FINISH or FAILED. Only INIT and FAILED let a new request start, so a failed init can be
     * retried but a finished one is not repeated.
     */
    private static final int INIT_REP_INIT = 0;
    private static final int INIT_REP_ING = 1;
    private static final int INIT_REP_FAILED = -1;
    private static final int INIT_REP_FINISH = 2;
    private boolean isReportSDKInitDone = false;
    private int initReportStatus = INIT_REP_INIT;

    /**
     * 请求上报
     */
    private String getRequestUrl(AdSource adSource) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", adSource.req_id);
            json.putOpt("version", "1.0.0");
            json.putOpt("place_id", adSource.place_id);
            json.putOpt("adv_id", adSource.adv_id);
            json.putOpt("tagid", adSource.tagid);
            json.putOpt("track_id", adSource.track_id);
            json.putOpt("device", DeviceUtil.getDeviceInfo());
            json.putOpt("app", DeviceUtil.getAppInfo());
            // cost_time is the boot-clock time elapsed since adSource.reqTime, read at the moment
            // this builder runs.
            json.putOpt("cost_time", DeviceUtil.getBootTime() - adSource.reqTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 响应上报
     */
    private String getResponseUrl(AdSource adSource) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", adSource.req_id);
            json.putOpt("version", "1.0.0");
            json.putOpt("place_id", adSource.place_id);
            json.putOpt("adv_id", adSource.adv_id);
            json.putOpt("tagid", adSource.tagid);
            json.putOpt("track_id", adSource.track_id);
            // A positive price is sent as is; otherwise bidfloor is used, e.g. price 0 with
            // bidfloor 1.5 sends 1.5. The same rule recurs in the display, bidding, request-show
            // and list payloads.
            json.putOpt("price", adSource.price.doubleValue() > 0.0 ? adSource.price : adSource.bidfloor);
            json.putOpt("time", adSource.responseTime);
            json.putOpt("device", DeviceUtil.getDeviceInfo());
            json.putOpt("app", DeviceUtil.getAppInfo());
            json.putOpt("cost_time", DeviceUtil.getBootTime() - adSource.reqTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 请求上报
     */
    private String getRequestUrl(List<AdSource> adSource) {
        JSONObject json = new JSONObject();
        try {
            // Request-level ids come from the first entry, so the list must be non-empty;
            // reportRequestList and reportResponseList check this before calling. Details for each
            // source go into adv_info_list.
            json.putOpt("id", adSource.get(0).req_id);
            json.putOpt("version", "1.0.0");
            json.putOpt("place_id", adSource.get(0).place_id);
            json.putOpt("track_id", adSource.get(0).track_id);
            json.putOpt("device", DeviceUtil.getDeviceInfo());
            json.putOpt("app", DeviceUtil.getAppInfo());
            json.putOpt("adv_info_list", getAdvInfoJsonArray(adSource));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 响应上报
     */
    private String getResponseUrl(List<AdSource> adSource) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", adSource.get(0).req_id);
            json.putOpt("version", "1.0.0");
            json.putOpt("place_id", adSource.get(0).place_id);
            json.putOpt("track_id", adSource.get(0).track_id);
            json.putOpt("device", DeviceUtil.getDeviceInfo());
            json.putOpt("app", DeviceUtil.getAppInfo());
            json.putOpt("adv_info_list", getAdvInfoJsonArray(adSource));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private synchronized void doRequest(int type, AdSource adSource) {
        // A null source is ignored, and sources flagged isApiBidAd are reported only for type 9
        // (request show); every other event for them is dropped.
        if (adSource == null || (adSource.isApiBidAd && 9 != type)) {
            return;
        }
        // Type codes: 0 request, 1 display, 5 response, 2 click, 8 SDK request, 9 request show, 10
        // C2S bidding; any other code passes an empty string. The builder runs inside the lambda,
        // so device info, app info and cost_time are read on the pool thread when the task
        // executes. The lock is released as soon as the task is queued.
        ThreadPoolManager.getInstance().addTask(() ->
            requestUrl(type == 0 ? getRequestUrl(adSource) :
                1 == type ? getDisplayUrl(adSource) :
                    5 == type ? getResponseUrl(adSource) :
                        2 == type ? getClickUrl(adSource) :
                            8 == type ? getSdkRequestUrl(adSource) :
                            9 == type ? getRequestShowUrl(adSource) :
                                10 == type ? getRequestC2SBiddingUrl(adSource) : "")
        );
    }

    private String getAdFullUrl(AdSource adSource, long trafficRespTime) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", adSource.req_id);
            json.putOpt("version", "1.0.0");
            json.putOpt("place_id", adSource.place_id);
            json.putOpt("adv_id", adSource.adv_id);
            json.putOpt("tagid", adSource.tagid);
            json.putOpt("track_id", adSource.track_id);
            // Price here comes from getPrice rather than the price/bidfloor fallback, and
            // traffic_resp_time is the value the caller supplies.
            json.putOpt("price", adSource.getPrice());
            json.putOpt("time", adSource.responseTime);
            json.putOpt("device", DeviceUtil.getDeviceInfo());
            json.putOpt("app", DeviceUtil.getAppInfo());
            json.putOpt("is_proload", adSource.getPreLoadStr());
            json.put("traffic_resp_time", trafficRespTime);
            json.putOpt("cost_time", adSource.responseTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Adds one entry per source in list order. This array uses the key "tag_id" and each source's
     * own stored cost_time, and a JSONException aborts the whole array for the caller's catch.
     */
    private JSONArray getAdvInfoJsonArray(List<AdSource> adSource) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (AdSource source : adSource) {
            JSONObject json1 = new JSONObject();
            json1.putOpt("adv_id", source.adv_id);
            json1.putOpt("tag_id", source.tagid);
            json1.putOpt("time", source.responseTime);
            json1.putOpt("cost_time", source.cost_time);
            json1.putOpt("price", source.price.doubleValue() > 0.0 ? source.price : source.bidfloor);
            jsonArray.put(json1);
        }
        return jsonArray;
    }

    /**
     * 点击上报
     */
    private String getClickUrl(AdSource adSource) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", adSource.req_id);
            json.putOpt("version", "1.0.0");
            json.putOpt("place_id", adSource.place_id);
            json.putOpt("adv_id", adSource.adv_id);
            json.putOpt("tagid", adSource.tagid);
            json.putOpt("track_id", adSource.track_id);
            json.putOpt("creative_id", adSource.creative_id);
            json.putOpt("device", DeviceUtil.getDeviceInfo());
            json.putOpt("app", DeviceUtil.getAppInfo());
            json.putOpt("cost_time", DeviceUtil.getBootTime() - adSource.reqTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 展示上报
     */
    private String getDisplayUrl(AdSource adSource) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", adSource.req_id);
            json.putOpt("version", "1.0.0");
            json.putOpt("place_id", adSource.place_id);
            json.putOpt("adv_id", adSource.adv_id);
            json.putOpt("tagid", adSource.tagid);
            json.putOpt("track_id", adSource.track_id);
            json.putOpt("creative_id", adSource.creative_id);
            // is_cached is sent as 1 or 0. price carries getAdvPrice while adv_price carries the
            // price/bidfloor fallback, so the two fields can differ.
            json.putOpt("is_cached", adSource.isCacheAd ? 1 : 0);
            json.putOpt("price", adSource.getAdvPrice());
            json.putOpt("adv_price", adSource.price.doubleValue() > 0.0 ? adSource.price : adSource.bidfloor);
            json.putOpt("time", adSource.responseTime);
            json.putOpt("device", DeviceUtil.getDeviceInfo());
            json.putOpt("app", DeviceUtil.getAppInfo());
            // Only API-served ads add creative type, title and description.
            if (adSource.isApiAd) {
                json.putOpt("ctype", adSource.getCtype());
                json.putOpt("title", adSource.getTitle());
                json.putOpt("desc", adSource.getDesc());
            }
            json.putOpt("cost_time", DeviceUtil.getBootTime() - adSource.reqTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 不填充异常上报
     */
    private String getErrorUrl(String reqId, String placeId, String groupId, String testId, List<ErrorInfo> errorInfoList, String trackId, long costTime) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", reqId);
            json.putOpt("version", "1.0.0");
            json.putOpt("place_id", placeId);
            json.putOpt("group_id", groupId);
            json.putOpt("test_id", testId);
            json.putOpt("track_id", trackId);
            json.putOpt("device", DeviceUtil.getDeviceInfo());
            json.putOpt("app", DeviceUtil.getAppInfo());

            JSONArray jsonArray = new JSONArray();
            for (ErrorInfo errorInfo : errorInfoList) {
                JSONObject json1 = new JSONObject();
                json1.putOpt("adv_id", errorInfo.adv_id);
                json1.putOpt("tagid", errorInfo.tagid);
                int code = errorInfo.code;
                if (ErrorCodeConstant.UNION_ERROR == code) {//20412 时改用 errorType 作为错误码
                    code = errorInfo.errorType;
                }
                //adv_id 为 1 时从 msg 中解析 reason，非 0 则上报为 code_reason
                boolean isBd = "1".equals(errorInfo.adv_id) && !TextUtils.isEmpty(errorInfo.msg) && errorInfo.msg.contains("reason:") && errorInfo.msg.contains("message:") && errorInfo.msg.indexOf("message:") > 0;
                if (isBd) {
                    int beginIndex = errorInfo.msg.indexOf("reason:");
                    int endIndex = errorInfo.msg.indexOf("message:");
                    String reason = errorInfo.msg.substring(beginIndex + 7, endIndex);
                    try {
                        int rsCode = Integer.parseInt(reason.trim());
                        json1.putOpt("code", 0 != rsCode ? code + "_" + rsCode : code);
                    } catch (NumberFormatException e) {
                        json1.putOpt("code", code);
                    }
                } else {
                    json1.putOpt("code", code);
                }

                jsonArray.put(json1);
            }
            json.putOpt("error_info", jsonArray);
            json.putOpt("cost_time", costTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Lazily created with double-checked locking on the volatile field.
     */
    public static ReportHelper getInstance() {
        if (sInstance == null) {
            synchronized (ReportHelper.class) {
                if (sInstance == null) {
                    sInstance = new ReportHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * The public single-event reporters map to doRequest type codes 8, 0, 9, 1 and 2. These
     * synchronized wrappers only queue work, so they hold the lock briefly.
     */
    public synchronized void reportRequestAd(AdSource adSource) {
        doRequest(8, adSource);
    }


    public synchronized void reportRequest(AdSource adSource) {
        doRequest(0, adSource);
    }

    public synchronized void reportRequestShow(AdSource adSource) {
        doRequest(9, adSource);
    }


    public synchronized void reportDisplay(AdSource adSource) {
        doRequest(1, adSource);
    }

    public synchronized void reportClick(AdSource adSource) {
        doRequest(2, adSource);
    }

    /**
     * Unlike single-source events, list reports build the payload and call doGet on the calling
     * thread while holding the instance lock; null or empty lists send nothing.
     */
    public synchronized void reportRequestList(List<AdSource> adSourceList) {
        if (adSourceList != null && !adSourceList.isEmpty()) {
            requestUrl(getRequestUrl(adSourceList));
        }
    }

    public synchronized void reportResponseList(List<AdSource> adSourceList) {
        if (adSourceList != null && !adSourceList.isEmpty()) {
            requestUrl(getResponseUrl(adSourceList));
        }
    }

    public synchronized void reportFillFail(String reqId, String placeId, String groupId, String testId, List<ErrorInfo> errorInfoList, String trackId, long costTime) {
        // Nothing is sent without at least one error entry, which also keeps getErrorUrl's loop
        // from running on a null list.
        if (null != errorInfoList && errorInfoList.size() > 0) {
            String url = getErrorUrl(reqId, placeId, groupId, testId, errorInfoList, trackId, costTime);
            requestUrl(url);
        }
    }

    /**
     * adSource must be non-null here, unlike doRequest, which ignores a null source.
     */
    public synchronized void reportFullAd(AdSource adSource, long trafficRespTime) {
        String fullAdUrl = getAdFullUrl(adSource, trafficRespTime);
        requestUrl(fullAdUrl);
    }

    private String getRequestC2SBiddingUrl(AdSource adSource) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", adSource.req_id);
            json.putOpt("version", "1.0.0");
            json.putOpt("place_id", adSource.place_id);
            json.putOpt("adv_id", adSource.adv_id);
            json.putOpt("tagid", adSource.tagid);
            json.putOpt("track_id", adSource.track_id);
            json.putOpt("price", adSource.price.doubleValue() > 0.0 ? adSource.price : adSource.bidfloor);
            json.putOpt("device", DeviceUtil.getDeviceInfo());
            json.putOpt("app", DeviceUtil.getAppInfo());
            json.putOpt("cost_time", DeviceUtil.getBootTime() - adSource.reqTime);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取请求展示广告上报数据
     */
    private String getRequestShowUrl(AdSource adSource) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", adSource.req_id);
            json.putOpt("version", "1.0.0");
            json.putOpt("place_id", adSource.place_id);
            json.putOpt("adv_id", adSource.adv_id);
            json.putOpt("tagid", adSource.tagid);
            json.putOpt("track_id", adSource.track_id);
            json.putOpt("price", adSource.price.doubleValue() > 0.0 ? adSource.price : adSource.bidfloor);
            json.putOpt("device", DeviceUtil.getDeviceInfo());
            json.putOpt("app", DeviceUtil.getAppInfo());
            json.putOpt("cost_time", DeviceUtil.getBootTime() - adSource.reqTime);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The SDK request payload has no ad source or price fields: only the request, placement and
     * tracking ids, is_proload and the source's stored cost_time.
     */
    private String getSdkRequestUrl(AdSource adSource) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", adSource.req_id);
            json.putOpt("version", "1.0.0");
            json.putOpt("place_id", adSource.place_id);
            json.putOpt("track_id", adSource.track_id);
            json.putOpt("device", DeviceUtil.getDeviceInfo());
            json.putOpt("app", DeviceUtil.getAppInfo());
            json.putOpt("is_proload", adSource.getPreLoadStr());
            json.putOpt("cost_time", adSource.cost_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Success and redirect callbacks do nothing and failures are only logged, so a lost report is
     * not sent again.
     */
    private synchronized void requestUrl(String url) {
        AdHttpUtils.getInstance().doGet(url, new HttpCallbackStringListener() {
            @Override
            public void onJump(String path) {
            }

            @Override
            public void onError(Exception e) {
                LogcatUtil.d("bbtSDK-doRequest", "上报失败:" + e.toString());
            }

            @Override
            public void onSuccess(String data) {
            }
        });
    }

    public synchronized void reportSDKInit() {
        if (initReportStatus == INIT_REP_ING || initReportStatus == INIT_REP_FINISH) {
            return;
        }
        // The status is set before the network call, so a second call made before the response
        // arrives returns at the guard above.
        initReportStatus = INIT_REP_ING;
        OaidUtils.init();
        // The body is built from the config stored by an earlier successful init, or is an empty
        // object on the first run.
        JSONObject jsonObject = ConfigHelper.getInstance().requestParam();
        long timestamp = (System.currentTimeMillis()) / 1000;
        Map<String, String> map = new HashMap<>();
        map.put("appId", DeviceUtil.appId);
        map.put("mediaId", DeviceUtil.mediaId);
        map.put("ts", timestamp + "");
        // ts is whole seconds since the epoch, and sign is the SHA-256 of appId, mediaId,
        // secretKey and ts joined in that order; ts travels in the map, secretKey does not.
        map.put("sign", SHA256Utils.getSHA256(DeviceUtil.appId + DeviceUtil.mediaId + DeviceUtil.secretKey + timestamp));

        AdHttpUtils.getInstance().doPost(DeviceUtil.confUrl, map, jsonObject.toString(), new HttpCallbackStringListener() {
            @Override
            public void onJump(String path) {
            }

            @Override
            public void onError(Exception e) {
                LogcatUtil.d("bbtSDK-Preload", "上报失败:" + e.toString());
                // FAILED reopens the guard, so the next reportSDKInit call sends the request
                // again.
                initReportStatus = INIT_REP_FAILED;
            }

            @Override
            public void onSuccess(String data) {
                // Any successful response ends the init state, even an empty body or one that
                // fails to parse.
                initReportStatus = INIT_REP_FINISH;
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // The raw body is stored before parsing, so ConfigHelper.requestParam
                        // reads it on the next init even if parsing here fails.
                        SPUtil.getInstance().putString("CONF", data);
                        JSONObject result = NetDataUtils.parseResponseNew(data);

                        if (result != null) {
                            // Only a non-null parsed result reaches ConfigLib.
                            ConfigLib.getInstance().setAppConfig(result);
                            isReportSDKInitDone = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
