/*
 * Holds one ad's tracking state. buildExtra groups a BidAd's tracking URLs by event code and
 * writes the ad URL plus an "extra" object of URL lists, app fields and deep links into adInfo,
 * which getExtra returns. cachedUrls is a separate queue that flush and flushCache fire through
 * AdUtil and then replace with an empty array.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.text.TextUtils;

import ad.core.AdLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdHolder {
    public JSONArray cachedUrls = new JSONArray();
    public JSONObject adInfo = new JSONObject();

    public void flush(Context context) {
        flushCache(context, null);
    }

    /**
     * Each stored URL goes through AdUtil.replaceMacros, and a non-empty result gains slot and
     * cache markers: "t?a=1" with slotId "s1" becomes "t?a=1&now_slot_id=s1&is_cache=1". A null
     * slotId, as flush passes, is appended as the text "null". Empty results are still sent,
     * without markers.
     */
    public void flushCache(Context context, String slotId) {
        try {
            JSONArray urls = this.cachedUrls;
            if (urls != null && urls.length() > 0) {
                for (int i = 0; i < this.cachedUrls.length(); i++) {
                    String replaceMacros = AdUtil.replaceMacros(context, this.cachedUrls.optString(i));
                    if (!TextUtils.isEmpty(replaceMacros)) {
                        replaceMacros = replaceMacros + "&now_slot_id=" + slotId + "&is_cache=1";
                    }
                    AdUtil.httpGetTracking(context, replaceMacros, true);
                }
                // The queue is cleared only after the loop completes. If a call throws, this line
                // is skipped and every URL stays queued, including those already sent.
                this.cachedUrls = new JSONArray();
            }
        } catch (Exception e) {
            AdLogger.error(e);
        }
    }

    /**
     * Only JSONException is caught, so any other runtime exception from adData's getters reaches
     * the caller.
     */
    public void buildExtra(BidResponse.BidAd adData) {
        try {
            if (adData != null) {
                adData.getApp().getPackageName();
                adData.getApp().getName();
                adData.getApp().getVersionName();
                adData.getApp().getDownloadUrl();
            }
            // Maps event code to URL list; a repeated code keeps the last entry's list. Event 200
            // URLs get "&ishc=1" appended, so "x?e=1" becomes "x?e=1&ishc=1". Other lists are
            // stored as returned.
            HashMap hashMap = new HashMap();
            for (int i = 0; i < adData.getTrackingList().size(); i++) {
                int event = adData.getTracking(i).getEvent();
                if (event == 200) {
                    List arrayList = new ArrayList();
                    Iterator it = adData.getTracking(i).getUrls().iterator();
                    while (it.hasNext()) {
                        arrayList.add((String) it.next() + "&ishc=1");
                    }
                    hashMap.put(Integer.valueOf(event), arrayList);
                } else {
                    hashMap.put(Integer.valueOf(event), adData.getTracking(i).getUrls());
                }
            }
            // cmurl holds event 11's URLs followed by event 104's. Android's JSONArray(Collection)
            // treats null as empty, so an absent event yields [].
            JSONArray clickUrls = new JSONArray((Collection) hashMap.get(11));
            if (hashMap.get(104) != null) {
                for (Object url : (Collection) hashMap.get(104)) {
                    clickUrls.put(url);
                }
            }
            this.adInfo.put("url", adData.getUrl());
            // aurl and dpSuccess both come from event 21; aurl1 and landing_page are always empty.
            this.adInfo.put("extra", new JSONObject().put("act", adData.getAction()).put("title", adData.getTitle()).put("pkg", adData.getApp().getPackageName()).put("adid", adData.getAdId()).put("landing_page", "").put("ad_source", adData.getAdSource()).put("appDownLoadUrl", adData.getApp().getDownloadUrl()).put("appDownStartList", new JSONArray((Collection) hashMap.get(30))).put("appDownEndList", new JSONArray((Collection) hashMap.get(31))).put("appInstallStartList", new JSONArray((Collection) hashMap.get(33))).put("appInstallEndList", new JSONArray((Collection) hashMap.get(34))).put("cmurl", clickUrls).put("aurl", new JSONArray((Collection) hashMap.get(21))).put("aurl1", new JSONArray()).put("trackingObjs", new JSONArray(adData.getTrackingList())).put("dpLink", adData.getDeepLink()).put("deepUlink", adData.getUniversalLink()).put("dpSuccess", new JSONArray((Collection) hashMap.get(21))).put("dpFail", new JSONArray((Collection) hashMap.get(22))));
        } catch (JSONException e) {
            AdLogger.error(e);
        }
        if (this.cachedUrls == null) {
            this.cachedUrls = new JSONArray();
        }
    }

    public JSONObject getExtra() {
        return this.adInfo;
    }
}
