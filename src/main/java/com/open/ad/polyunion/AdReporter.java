/*
 * Records ad lifecycle events as rows in EventStore and uploads them in batches to the log URL
 * from SdkConfig2. Events covered are aggregate requests, per-source requests, successes,
 * failures, timeouts, exposures, clicks and closes. The report* methods unpack an
 * AdWaterfall.AdCandidate into the matching log* or reportSourceRequest method, which builds a
 * JSON params string, wraps it in an AdCacheEntry and inserts it; all of these except
 * reportSourceRequest hand that work to ThreadUtil.execute. An upload starts after every exposure
 * and when an aggregate request pushes the stored count past 30. uploadEvents posts every queried
 * row and deletes them only after a successful response, while canUpload and uploadSkipped allow
 * one outstanding post and replay a skipped upload. Material details are posted on their own by
 * reportMaterial, and nothing is stored or sent while the static appContext is null.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ad.core.AdCacheEntry;
import ad.core.DensityUtil2;
import ad.core.SdkConfig2;
import ad.core.ThreadUtil;

import app.dsp.AdFetcher;
import app.dsp.AdLog;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Meant to be reached through getInstance; some report methods call the shared instance explicitly
 * and others call this, which are the same object when callers use getInstance.
 */
public class AdReporter {

    /**
     * Must be assigned before any reporting; getContext and getCachedContext both return this
     * field, and every recording and upload path returns early while it is null.
     */
    public static Context appContext;

    /**
     * Cleared just before a post that will call back and set again by either callback, so
     * uploadEvents sees false only while that batch is outstanding. The callbacks write it outside
     * the method's lock.
     */
    public boolean canUpload = true;
    /** Set when a call is skipped while a post is in flight; that post's callback uploads again. */
    private volatile boolean uploadSkipped;
    /**
     * Volatile so the double-checked getInstance cannot hand out a reference to an object whose
     * constructor writes are not yet visible to another thread.
     */
    public static volatile AdReporter instance;

    /**
     * Lazily creates the shared reporter on the first call and returns the same object afterwards.
     */
    public static AdReporter getInstance() {
        // The first check runs without the lock, so calls after creation do not synchronize at
        // all.
        if(instance == null) {
            synchronized (AdReporter.class) {
                // Second check under the lock stops two threads that both saw null from each
                // creating an instance.
                if(instance == null) {
                    instance = new AdReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the same static field as getCachedContext; the log methods use this one for their
     * null checks.
     */
    public static Context getContext() {
        return appContext;
    }

    /**
     * Holds the lock for the whole method, so concurrent callers, such as the exposure path and
     * the over-30 path, build and send their batches one at a time. Each caller queries the store
     * afresh, and a call made while an earlier post is still in flight is skipped and run again
     * once that post's callback fires.
     */
    public synchronized void uploadEvents(final String appId) {
        // Without a context there is no store to read and no client to post with, so nothing
        // happens and canUpload is left as it was.
        Context context = getCachedContext();
        if (context == null) {
            return;
        }
        // A post from an earlier call is still outstanding. The skip is recorded so that post's
        // callback calls uploadEvents again, and that call queries the store afresh, picking up
        // rows inserted since.
        if (!this.canUpload) {
            AdLog.info("日志上报----上次请求未完成 ,不上报");
            uploadSkipped = true;
            return;
        }
        // The store is looked up per call from the cached context rather than held in a field.
        EventStore eventStore = EventStore.getInstance(context);
        // The batch is whatever queryLogs returns at this moment; rows inserted after this point
        // are not part of it and stay for a later upload.
        final List<AdCacheEntry> events = eventStore.queryLogs();
        // An empty store means no post at all, so canUpload stays true and no callback will run.
        if (events == null || events.size() <= 0) {
            AdLog.info("日志上报----NO Data ,不上报");
            return;
        }
        // One slot per queried row, filled from getRowId in the same order. It is captured by the
        // callback so only this batch is removed afterwards.
        final int[] ids = new int[events.size()];

        // Batch envelope: send time as ts, the caller's appId, the device id as sid, an id from
        // buildSearchId as rid, and the rows under the key "envents". If any put throws, the catch
        // swallows it and whatever was built so far is still posted.
        JSONObject jsonObject = new JSONObject();
        try {
            // Envelope time is the send time; each row below keeps its own ts from when it was
            // recorded.
            long currentTime = System.currentTimeMillis();
            jsonObject.put("ts", currentTime);
            jsonObject.put("appId", appId);
            jsonObject.put("sid", AdFetcher.getDeviceId(getContext()));
            jsonObject.put("rid", AdFetcher.buildSearchId(getContext()));

            JSONArray jsonArray = new JSONArray();
            // Rows are serialized in queried order, each as eventid, params and ts.
            for (int i=0 ; i < events.size(); i++) {
                AdCacheEntry model = events.get(i);
                // Recorded before the row's JSON is built, so ids[i] belongs to events.get(i) even
                // if a later put in the same iteration throws.
                ids[i] = model.getRowId();
                JSONObject jsonItem = new JSONObject();
                jsonItem.put("eventid", model.getEventId());
                jsonItem.put("params", model.getParams());
                jsonItem.put("ts", model.getTimestamp());
                jsonArray.put(jsonItem);
            }
            jsonObject.put("envents", jsonArray);

        }catch (Throwable ignore){
        }
        String logUrl = SdkConfig2.getLogUrl();
        // postJson calls back only for a request it could build, so only such a post holds back
        // the next upload.
        if (HttpUrl.parse(logUrl) != null) {
            // From here until a callback fires, any further uploadEvents call is skipped and sets
            // uploadSkipped instead of posting a second batch.
            this.canUpload = false;
        }
        // The callback captures ids and appId from this call, so the batch it deletes and the
        // appId it replays with are this call's, not those of any caller that was skipped in the
        // meantime.
        HttpPoster.postJson(getContext().getApplicationContext(), logUrl, jsonObject.toString(), new Callback() {

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Reset before deleting and replaying, so the uploadEvents call made by
                // uploadSkippedEvents is not itself skipped by the flag this batch set.
                canUpload = true;
                // 上报成功后删除已上报的日志
                if (response.isSuccessful()) {
                    // Only a 2xx response removes the batch; any other status leaves the rows in
                    // the store, and they are sent again with the next upload alongside newer
                    // rows.
                    EventStore.getInstance(getContext()).deleteLogs(ids);
                }
                // Runs whether or not the response was successful, so a skipped upload is still
                // replayed when the server rejects this batch.
                uploadSkippedEvents(appId);
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A network failure keeps every row of the batch in the store for the next upload
                // to resend.
                canUpload = true;
                // Replays a skipped upload on failure too, which resends this batch's rows
                // together with any new ones.
                uploadSkippedEvents(appId);
            }
        });
    }

    /** Runs the upload that was skipped while the last post was in flight. */
    private void uploadSkippedEvents(String appId) {
        // The flag is cleared before the call, so one or more skips lead to a single replay; if
        // that replay is skipped in turn, the flag is set again and the next callback replays.
        if (uploadSkipped) {
            uploadSkipped = false;
            // Uses the appId of the batch that just finished, since the flag does not remember
            // which caller was skipped.
            uploadEvents(appId);
        }
    }


    /**
     * Same field as getContext; uploadEvents uses this accessor for its early null check.
     */
    public static Context getCachedContext() {
        return appContext;
    }

    /**
     * Records a per-source request row for the candidate: session id becomes reqId, owner slot id
     * goes to slotId and the candidate's own slot id to sourceSlotId, following
     * reportSourceRequest's parameter order. The row is written on the calling thread, since
     * reportSourceRequest does not go through ThreadUtil.
     */
    public void reportAdRequest(AdWaterfall.AdCandidate adItem){
        AdReporter.getInstance().reportSourceRequest(
                adItem.getSessionId(),
                adItem.getOwnerSlotId(),
                adItem.getConfigValue(),
                adItem.getSortIndex(),
                adItem.getSlotId(),
                adItem.getChannel(),
                adItem.getAdMode(),
                adItem.getTier(),
                adItem.getPrice());

    }

    /**
     * logSourceRequestSuccess takes sourceSlotId second and slotId fifth, so the candidate's slot
     * id is passed second and the owner slot id fifth; the stored keys end up mapped the same way
     * as in reportAdRequest.
     */
    public void reportRequestSuccess(AdWaterfall.AdCandidate adItem){
        logSourceRequestSuccess(
                adItem.getSessionId(),
                adItem.getSlotId(),
                adItem.getConfigValue(),
                adItem.getSortIndex(),
                adItem.getOwnerSlotId(),
                adItem.getChannel(),
                adItem.getAdMode(),
                adItem.getTier(),
                adItem.getPrice());
    }

    /**
     * logSourceRequestFail takes slotId second and sourceSlotId fifth, like reportSourceRequest,
     * so the owner slot id goes second; the error code and message are stored exactly as passed.
     */
    public void reportRequestFail(AdWaterfall.AdCandidate adItem, String errorCode, String errorMessage){
        AdReporter.getInstance().logSourceRequestFail(
                adItem.getSessionId(),
                adItem.getOwnerSlotId(),
                adItem.getConfigValue(),
                adItem.getSortIndex(),
                adItem.getSlotId(),
                adItem.getChannel(),
                adItem.getAdMode(),
                adItem.getTier(),
                adItem.getPrice(),
                errorCode,
                errorMessage);
    }

    /**
     * For tier 4 a new 10-character custom id is stored on the candidate before the exposure row
     * is built, so logExpose and any later reportClick or reportClose on the same candidate carry
     * that same adId; each exposure replaces it.
     */
    public void reportExpose(AdWaterfall.AdCandidate adItem){
        // 广告类型为 4 时生成随机 adId
        if (adItem.getTier() == 4){
            adItem.setCustomData(AdFetcher.randomString(10));
        }
        // Besides storing the row, logExpose starts a batch upload using the owner app id as
        // appId.
        logExpose(
                adItem.getSessionId(),
                adItem.getOwnerAppId(),
                adItem.getSlotId(),
                adItem.getConfigValue(),
                adItem.getSortIndex(),
                adItem.getOwnerSlotId(),
                adItem.getChannel(),
                adItem.getAdMode(),
                adItem.getTier(),
                adItem.getPrice(),
                adItem.getCustomData());
        // The material report is posted right away and does not wait for or join the batched event
        // rows.
        reportMaterial(adItem);
    }

    /**
     * Sends one JSON body straight to the upload URL without touching EventStore; both callbacks
     * are empty, so the outcome is not checked and the body is not resent.
     */
    public void reportMaterial(AdWaterfall.AdCandidate adItem){
        // Skips when there is neither a cached image URL nor extra, the two values sent as picture
        // and video.
        if(getContext() == null || (TextUtils.isEmpty(adItem.getCacheUrl()) && TextUtils.isEmpty(adItem.getExtra()))){
            AdLog.info("素材日志上报----无图片，不上报");
            return ;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            long currentTime = System.currentTimeMillis();
            jsonObject.put("ts", currentTime);
            // Owner app and slot ids must be numeric strings. A NumberFormatException here is
            // swallowed by the catch, and the body is still posted with only the fields put before
            // it; a non-numeric owner app id, for example, leaves only "ts".
            jsonObject.put("appId", Integer.parseInt(adItem.getOwnerAppId()));
            jsonObject.put("reqId", adItem.getSessionId());
            // Fixed platform marker, sent the same on every material report.
            jsonObject.put("os", 1);

            jsonObject.put("slotId", Integer.parseInt(adItem.getOwnerSlotId()));
            jsonObject.put("sourceSlotId", adItem.getSlotId());
            jsonObject.put("adSlotType", adItem.getTier());
            jsonObject.put("channel", adItem.getChannel());
            jsonObject.put("title", adItem.getSlotName());
            jsonObject.put("video", adItem.getExtra());
            jsonObject.put("describe", adItem.getDspName());
            jsonObject.put("picture", adItem.getCacheUrl());
            // Concatenation turns the settle rate into its string form, whereas the event rows put
            // the value from getSettleRate directly.
            jsonObject.put("ext", "" + DensityUtil2.getSettleRate(getContext()));

        }catch (Throwable ignore){
        }

        HttpPoster.postJson(getContext().getApplicationContext(), SdkConfig2.getUploadUrl(), jsonObject.toString(), new Callback() {

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

            }
        });
    }

    public void reportPlaceholder(AdWaterfall.AdCandidate adItem, int status, long time){

    }

    /**
     * Same argument layout as reportRequestSuccess, candidate slot id second and owner slot id
     * fifth, because logClick takes sourceSlotId second. The custom data reaches the row only for
     * tier 4.
     */
    public void reportClick(AdWaterfall.AdCandidate adItem){
        logClick(
                adItem.getSessionId(),
                adItem.getSlotId(),
                adItem.getConfigValue(),
                adItem.getSortIndex(),
                adItem.getOwnerSlotId(),
                adItem.getChannel(),
                adItem.getAdMode(),
                adItem.getTier(),
                adItem.getPrice(),
                adItem.getCustomData());

    }

    /**
     * logClose takes slotId second and sourceSlotId fifth, so the owner slot id goes second here.
     */
    public void reportClose(AdWaterfall.AdCandidate adItem){
        logClose(
                adItem.getSessionId(),
                adItem.getOwnerSlotId(),
                adItem.getConfigValue(),
                adItem.getSortIndex(),
                adItem.getSlotId(),
                adItem.getChannel(),
                adItem.getAdMode(),
                adItem.getTier(),
                adItem.getPrice(),
                adItem.getCustomData());

    }

    /**
     * Unlike the other log methods, logTimeout takes price right after channel, ahead of codeType
     * and adSlotType, and this call follows that order. The error code "40000" and its message are
     * fixed here.
     */
    public void reportTimeout(AdWaterfall.AdCandidate adItem){
        logTimeout(
                adItem.getSessionId(),
                adItem.getSlotId(),
                adItem.getConfigValue(),
                adItem.getSortIndex(),
                adItem.getOwnerSlotId(),
                adItem.getChannel(),
                adItem.getPrice(),
                adItem.getAdMode(),
                adItem.getTier(),
                "40000",
                "超时");
    }

    /**
     * 聚合场景请求
     * @param slotId 广告位 ID
     * @param appId appId
     * @param reqType 请求类型
     * @param adSlotScene 广告场景
     * @param rid 请求 ID
     */
    public void logAdRequest(String slotId, String appId, final int reqType, final String adSlotScene, final String rid){
        // The work goes through ThreadUtil.execute, so the row may not be stored yet when this
        // method returns.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    // Without a context no row is stored and the count check below does not run.
                    if (getContext()==null){
                        return;
                    }
                    AdCacheEntry model = new AdCacheEntry();
                    // If anything in this block throws, including parseInt on a non-numeric
                    // adSlotScene, setParams is skipped. The entry is still inserted with only
                    // its time and event name, and no params.
                    try{
                        model.setTimestamp(System.currentTimeMillis());
                        model.setEventId("ad_#_#_request");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("slotId", slotId);
                        jsonObject.put("reqType", reqType);
                        jsonObject.put("reqId", rid);
                        // The settle rate is read from the context at the moment the row is built,
                        // not when the batch is uploaded.
                        jsonObject.put("settleRate", DensityUtil2.getSettleRate(getContext()));
                        if(!TextUtils.isEmpty(adSlotScene)){
                            jsonObject.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }
                        model.setParams(jsonObject.toString());
                    }catch (Throwable ignore){
                    }
                    // The entry is inserted even when building params failed.
                    EventStore.getInstance(getContext()).insertLog(model);

                    // 缓存日志超过 30 条时上报
                    int count = EventStore.getInstance(getContext()).queryLogs().size();
                    // The count is taken after the insert, so it includes the new row. The upload
                    // starts once 31 rows are stored, and again on every later request while more
                    // than 30 remain, such as while a post is outstanding or after one failed.
                    if(count > 30){
                        // Goes into the synchronized uploadEvents, which skips and marks a replay
                        // if an earlier post has not called back yet.
                        AdReporter.this.uploadEvents(appId);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求成功
     * @param rid 请求 ID
     * @param slotId 广告位 ID
     * @param adSlotScene 广告场景
     */
    public void logRequestSuccess(final String rid, String slotId, final String adSlotScene){
        // Stores an aggregate-level success row. Unlike logAdRequest it never starts an upload, so
        // the row waits for the next exposure or the request-count check.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    if (getContext()==null){
                        return;
                    }
                    // Row keys are slotId, reqId, settleRate and the optional adSlotScene; no
                    // price or channel is recorded at this level.
                    AdCacheEntry model = new AdCacheEntry();
                    try{
                        model.setTimestamp(System.currentTimeMillis());
                        model.setEventId("ad_#_#_reqsucc");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("slotId", slotId);
                        jsonObject.put("reqId", rid);
                        if(!TextUtils.isEmpty(adSlotScene)){
                            jsonObject.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }
                        jsonObject.put("settleRate", DensityUtil2.getSettleRate(getContext()));
                        model.setParams(jsonObject.toString());
                    }catch (Throwable ignore){
                    }
                    EventStore.getInstance(getContext()).insertLog(model);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求超时
     * @param requestId 请求ID
     * @param sourceSlotId 渠道广告位 ID
     * @param adSlotScene 广告场景
     * @param reqType 请求类型
     * @param slotId 广告位 ID
     * @param channel 广告渠道
     * @param price 价格
     * @param codeType 代码位类型
     * @param adSlotType 广告类型
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    public void logTimeout(final String requestId, final String sourceSlotId, final String adSlotScene, final int reqType, final String slotId,
                           final int channel,
                           final float price,
                           final int codeType,
                           final int adSlotType,
                           final String errorCode,
                           final String errorMsg) {
        // Only stores the row; timeouts are uploaded with the next batch.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    if (getContext()==null){
                        return;
                    }
                    AdCacheEntry model = new AdCacheEntry();
                    try{
                        model.setTimestamp(System.currentTimeMillis());
                        model.setEventId("ad_#_#_timeout");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("reqId", requestId);
                        jsonObject.put("slotId", slotId);
                        jsonObject.put("reqType", reqType);
                        jsonObject.put("sourceSlotId", sourceSlotId);
                        // Channel is stored as a string, so 3 becomes "3", while codeType and
                        // adSlotType stay numbers; the other source-level rows follow the same
                        // convention.
                        jsonObject.put("channel", "" + channel);
                        // Price is sent in hundredths and truncated toward zero: 2.5f gives 250,
                        // and 0.015f gives 1 because the remaining fraction of a hundredth is
                        // dropped.
                        jsonObject.put("price",(int) (price*100));
                        jsonObject.put("codeType", codeType);
                        jsonObject.put("adSlotType", adSlotType);
                        jsonObject.put("errorCode", errorCode);
                        jsonObject.put("errorMsg", errorMsg);
                        if(!TextUtils.isEmpty(adSlotScene)){
                            jsonObject.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }
                        // Put after the scene parse, so if that parse throws, neither this key nor
                        // setParams is reached.
                        jsonObject.put("settleRate", DensityUtil2.getSettleRate(getContext()));
                        model.setParams(jsonObject.toString());
                    }catch (Throwable ignore){
                    }
                    EventStore.getInstance(getContext()).insertLog(model);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求失败
     * @param requestId 请求 ID
     * @param slotId 广告位 ID
     * @param adSlotScene 广告场景
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    public void logRequestFail(final String requestId, final String slotId, final String adSlotScene,
                               final String errorCode,
                               final String errorMsg){
        // Stores an aggregate-level failure with the error code and message as given, without
        // price or channel; no upload is started.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    if (getContext()==null){
                        return;
                    }
                    AdCacheEntry model = new AdCacheEntry();
                    try{
                        model.setTimestamp(System.currentTimeMillis());
                        model.setEventId("ad_#_#_reqfail");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("slotId", slotId);
                        jsonObject.put("errorCode", errorCode);
                        jsonObject.put("errorMsg", errorMsg);
                        jsonObject.put("reqId", requestId);
                        jsonObject.put("settleRate", DensityUtil2.getSettleRate(getContext()));
                        if(!TextUtils.isEmpty(adSlotScene)){
                            jsonObject.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }
                        model.setParams(jsonObject.toString());
                    }catch (Throwable ignore){
                    }
                    EventStore.getInstance(getContext()).insertLog(model);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 广告渠道请求
     * @param requestId 请求ID
     * @param slotId 广告位 ID
     * @param adSlotScene 广告场景
     * @param reqType 请求类型
     * @param sourceSlotId 渠道广告位 ID
     * @param channel 广告渠道
     * @param codeType 代码位类型
     * @param adSlotType 广告类型
     * @param price 价格
     */
    public void reportSourceRequest(String requestId, String slotId, String adSlotScene, int reqType, String sourceSlotId,
                                    int channel,
                                    int codeType,
                                    int adSlotType,
                                    float price) {
        // Runs on the caller's thread instead of ThreadUtil.execute, so the insert has finished
        // when this method returns; any exception is printed rather than thrown to the caller.
        try{
            if (getContext()==null){
                return;
            }
            // The row is built from the same keys as logSourceRequestSuccess, so request and
            // success rows for one source can be matched by reqId and sourceSlotId.
            AdCacheEntry model = new AdCacheEntry();
            try{
                model.setTimestamp(System.currentTimeMillis());
                model.setEventId("ad_source_#_request");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("slotId", slotId);
                jsonObject.put("reqType", reqType);
                jsonObject.put("reqId", requestId);
                jsonObject.put("codeType", codeType);
                jsonObject.put("adSlotType", adSlotType);
                jsonObject.put("sourceSlotId", sourceSlotId);
                jsonObject.put("channel", "" + channel);
                jsonObject.put("price",(int) (price*100));
                if(!TextUtils.isEmpty(adSlotScene)){
                    jsonObject.put("adSlotScene", Integer.parseInt(adSlotScene));
                }

                jsonObject.put("settleRate", DensityUtil2.getSettleRate(getContext()));
                model.setParams(jsonObject.toString());
            }catch (Throwable ignore){
            }
            EventStore.getInstance(getContext()).insertLog(model);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }


    /**
     * 广告渠道请求成功
     * @param requestId 请求ID
     * @param sourceSlotId 渠道广告位 ID
     * @param adSlotScene 广告场景
     * @param reqType 请求类型
     * @param slotId 广告位 ID
     * @param channel 广告渠道
     * @param codeType 代码位类型
     * @param adSlotType 广告类型
     * @param price 价格
     */
    public void logSourceRequestSuccess(final String requestId, final String sourceSlotId, final String adSlotScene, final int reqType, final String slotId,
                                        final int channel,
                                        final int codeType,
                                        final int adSlotType,
                                        final float price) {
        // Apart from the event id and running through ThreadUtil.execute, this builds the same row
        // layout as reportSourceRequest.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    if (getContext()==null){
                        return;
                    }
                    AdCacheEntry model = new AdCacheEntry();
                    try{
                        model.setTimestamp(System.currentTimeMillis());
                        model.setEventId("ad_source_#_reqsucc");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("reqId", requestId);
                        jsonObject.put("slotId", slotId);
                        jsonObject.put("reqType", reqType);

                        jsonObject.put("codeType", codeType);
                        jsonObject.put("adSlotType", adSlotType);
                        jsonObject.put("sourceSlotId", sourceSlotId);
                        jsonObject.put("channel", "" + channel);
                        jsonObject.put("price",(int) (price*100));

                        if(!TextUtils.isEmpty(adSlotScene)){
                            jsonObject.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }
                        jsonObject.put("settleRate", DensityUtil2.getSettleRate(getContext()));
                        model.setParams(jsonObject.toString());
                    }catch (Throwable ignore){
                    }
                    EventStore.getInstance(getContext()).insertLog(model);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 广告渠道请求失败
     * @param requestId 请求ID
     * @param slotId 广告位 ID
     * @param adSlotScene 广告场景
     * @param reqType 请求类型
     * @param sourceSlotId 渠道广告位 ID
     * @param channel 广告渠道
     * @param codeType 代码位类型
     * @param adSlotType 广告类型
     * @param price 价格
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    public void logSourceRequestFail(final String requestId, final String slotId, final String adSlotScene, final int reqType, final String sourceSlotId,
                                     final int channel,
                                     final int codeType,
                                     final int adSlotType,
                                     final float price,
                                     final String errorCode,
                                     final String errorMsg) {
        // Same keys as the source success row plus errorCode and errorMsg.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    if (getContext()==null){
                        return;
                    }
                    AdCacheEntry model = new AdCacheEntry();
                    try{
                        model.setTimestamp(System.currentTimeMillis());
                        model.setEventId("ad_source_#_reqfail");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("reqId", requestId);
                        jsonObject.put("slotId", slotId);
                        jsonObject.put("reqType", reqType);
                        jsonObject.put("codeType", codeType);
                        jsonObject.put("adSlotType", adSlotType);
                        jsonObject.put("sourceSlotId", sourceSlotId);
                        jsonObject.put("channel", "" + channel);
                        jsonObject.put("price",(int) (price*100));

                        jsonObject.put("errorCode", errorCode);
                        jsonObject.put("errorMsg", errorMsg);
                        if(!TextUtils.isEmpty(adSlotScene)){
                            jsonObject.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }

                        jsonObject.put("settleRate", DensityUtil2.getSettleRate(getContext()));
                        model.setParams(jsonObject.toString());
                    }catch (Throwable ignore){
                    }
                    EventStore.getInstance(getContext()).insertLog(model);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 广告展示
     * @param requestId 请求ID
     * @param appId appId
     * @param sourceSlotId 渠道广告位 ID
     * @param adSlotScene 广告场景
     * @param reqType 请求类型
     * @param slotId 广告位 ID
     * @param channel 广告渠道
     * @param codeType 代码位类型
     * @param adSlotType 广告类型
     * @param price 价格
     * @param adId 自定义字段
     */
    public void logExpose(final String requestId, final String appId, final String sourceSlotId, final String adSlotScene, final int reqType, final String slotId,
                          final int channel,
                          final int codeType,
                          final int adSlotType,
                          final float price,
                          final String adId) {
        // The appId parameter is not written into the row; it is used only for the upload started
        // after the insert.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    if (getContext()==null){
                        return;
                    }
                    AdCacheEntry model = new AdCacheEntry();
                    try{
                        model.setTimestamp(System.currentTimeMillis());
                        model.setEventId("ad_#_#_adexpose");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("reqId", requestId);
                        jsonObject.put("slotId", slotId);
                        jsonObject.put("reqType", reqType);

                        // adId is included only for adSlotType 4, the case in which reportExpose
                        // generates one; other types omit the key entirely.
                        if(adSlotType == 4){
                            jsonObject.put("adId", adId);
                        }

                        jsonObject.put("codeType", codeType);
                        jsonObject.put("adSlotType", adSlotType);
                        jsonObject.put("sourceSlotId", sourceSlotId);
                        jsonObject.put("channel", "" + channel);
                        jsonObject.put("price",(int) (price*100));

                        if(!TextUtils.isEmpty(adSlotScene)){
                            jsonObject.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }

                        jsonObject.put("settleRate", DensityUtil2.getSettleRate(getContext()));
                        model.setParams(jsonObject.toString());
                    }catch (Throwable ignore){
                    }
                    // Inserted before the upload call below, so this exposure is part of the batch
                    // that call queries.
                    EventStore.getInstance(getContext()).insertLog(model);

                    // Every exposure starts an upload of the stored rows whatever their count,
                    // unless a previous post is still outstanding, in which case it is deferred to
                    // that post's callback.
                    AdReporter.this.uploadEvents(appId);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 广告点击
     * @param requestId 请求ID
     * @param sourceSlotId 渠道广告位 ID
     * @param adSlotScene 广告场景
     * @param reqType 请求类型
     * @param slotId 广告位 ID
     * @param channel 广告渠道
     * @param codeType 代码位类型
     * @param adSlotType 广告类型
     * @param price 价格
     * @param adId 自定义字段
     */
    public void logClick(final String requestId, final String sourceSlotId, final String adSlotScene, final int reqType, final String slotId,
                         final int channel,
                         final int codeType,
                         final int adSlotType,
                         final float price,
                         final String adId) {
        // Only stores the row; clicks reach the server with the next upload started by an exposure
        // or by the request count.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    if (getContext()==null){
                        return;
                    }
                    AdCacheEntry model = new AdCacheEntry();
                    try{
                        model.setTimestamp(System.currentTimeMillis());
                        model.setEventId("ad_#_#_adclick");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("reqId", requestId);
                        jsonObject.put("slotId", slotId);
                        // For tier 4 this is the custom id that reportExpose stored on the
                        // candidate, if it ran earlier on the same candidate.
                        if(adSlotType == 4){
                            jsonObject.put("adId", adId);
                        }
                        jsonObject.put("reqType", reqType);
                        jsonObject.put("codeType", codeType);
                        jsonObject.put("adSlotType", adSlotType);
                        jsonObject.put("sourceSlotId", sourceSlotId);
                        jsonObject.put("channel", "" + channel);
                        jsonObject.put("price",(int) (price*100));

                        if(!TextUtils.isEmpty(adSlotScene)){
                            jsonObject.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }

                        jsonObject.put("settleRate", DensityUtil2.getSettleRate(getContext()));
                        model.setParams(jsonObject.toString());
                    }catch (Throwable ignore){
                    }
                    EventStore.getInstance(getContext()).insertLog(model);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 广告关闭
     * @param requestId 请求ID
     * @param slotId 广告位 ID
     * @param adSlotScene 广告场景
     * @param reqType 请求类型
     * @param sourceSlotId 渠道广告位 ID
     * @param channel 广告渠道
     * @param codeType 代码位类型
     * @param adSlotType 广告类型
     * @param price 价格
     * @param adId 自定义字段
     */
    public void logClose(final String requestId, final String slotId, final String adSlotScene, final int reqType, final String sourceSlotId,
                         final int channel,
                         final int codeType,
                         final int adSlotType,
                         final float price,
                         final String adId) {
        // Only stores the row, in the same deferred way as clicks.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    if (getContext()==null){
                        return;
                    }
                    AdCacheEntry model = new AdCacheEntry();
                    try{
                        model.setTimestamp(System.currentTimeMillis());
                        model.setEventId("ad_#_#_close");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("reqId", requestId);
                        jsonObject.put("slotId", slotId);
                        if(adSlotType == 4){
                            jsonObject.put("adId", adId);
                        }
                        jsonObject.put("reqType", reqType);
                        jsonObject.put("sourceSlotId", sourceSlotId);
                        jsonObject.put("channel", "" + channel);
                        jsonObject.put("codeType", codeType);
                        jsonObject.put("adSlotType", adSlotType);

                        // Price is converted to truncated hundredths as in the other source-level
                        // rows.
                        jsonObject.put("price",(int) (price*100));

                        if(!TextUtils.isEmpty(adSlotScene)){
                            jsonObject.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }

                        jsonObject.put("settleRate", DensityUtil2.getSettleRate(getContext()));
                        model.setParams(jsonObject.toString());
                    }catch (Throwable ignore){
                    }
                    EventStore.getInstance(getContext()).insertLog(model);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
