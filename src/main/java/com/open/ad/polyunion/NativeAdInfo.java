/*
 * Holds one native ad's display data built from a bid: text, image URL and size, decoded Bitmaps,
 * JSON payloads, a RewardVideoView creative and a report list. The constructor takes the bid data
 * and derives sourceName from the bid's platform. Rendering, readiness, exposure, error and video
 * or shake state are filled in later through setters or the public fields, and getters read
 * everything back without change.
 */
package com.open.ad.polyunion;

import android.graphics.Bitmap;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeAdInfo {
    //data from dsp
    public BidResponse.BidAd source;//信息来源
    public String slotId;
    public String title;
    public String desc;
    public String actionText;
    public String imageUrl;
    public int width;
    public int height;
    public JSONObject extra;
    public Bitmap coverImage;
    public Bitmap iconImage;
    public Bitmap extraImageA;
    public Bitmap extraImageB;
    public JSONArray imageList;
    public JSONObject adJson;
    public RewardVideoView creative;
    public int adType;
    public Bitmap logoImage;
    public JSONArray reportList;
    public int priority;
    /**
     * Not set by the constructor; stays 0 until setExposureCount or a direct assignment.
     */
    public int exposureCount;
    public String subtitle;
    public String brandName;
    public String sourceName;
    public String buttonText;

    public String appDescription;
    public String privacyUrl;
    // 是否已渲染
    public boolean rendered = false;

    //记录错误信息
    public String errorMessage;
    /**
     * Defaults to false; only setReady or a direct assignment changes it.
     */
    public boolean ready;

    /**
     * Argument order differs from field order. logoImage comes between coverImage and iconImage,
     * and reportList follows imageList, so callers must pass positions as declared here. source
     * and its getPlatform() must be non-null, because sourceName is read from them last. A null
     * there throws NullPointerException after every other field has already been assigned.
     */
    public NativeAdInfo(BidResponse.BidAd source, String slotId, String title, String desc, String imageUrl, int width, int height, JSONObject extra,
                        Bitmap coverImage, Bitmap logoImage, Bitmap iconImage, Bitmap extraImageA, Bitmap extraImageB,
                        JSONArray imageList, JSONArray reportList, JSONObject adJson, RewardVideoView creative, int adType, int priority,
                        String subtitle, String actionText, String brandName,String buttonText,String appDescription, String privacyUrl
    ) {


        this.source = source;
        this.slotId = slotId;
        this.title = title;
        this.desc = desc;
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
        this.extra = extra;
        this.coverImage = coverImage;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.extraImageA = extraImageA;
        this.extraImageB = extraImageB;
        this.imageList = imageList;
        this.reportList = reportList;
        this.adJson = adJson;
        this.creative = creative;
        this.adType = adType;
        this.priority = priority;

        this.subtitle = subtitle;
        this.actionText = actionText;
        this.brandName = brandName;
        this.buttonText = buttonText;
        this.appDescription = appDescription;
        this.privacyUrl = privacyUrl;
        // sourceName has no constructor argument; it comes only from the bid's platform name.
        this.sourceName = source.getPlatform().getName();
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public JSONObject getAdJson() {
        return adJson;
    }

    public boolean isRendered() {
        return rendered;
    }

    public boolean isReady() {
        return this.ready;
    }


    public int getWidth() {
        return this.width;
    }

    public void setExposureCount(int exposureCount) {
        this.exposureCount = exposureCount;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReportList(JSONArray reportList) {
        this.reportList = reportList;
    }

    public void setRendered(boolean rendered) {
        this.rendered = rendered;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getActionText() {
        return this.actionText;
    }

    public String getAppDescription() { return this.appDescription; }

    public String getPrivacyUrl() {
        return this.privacyUrl;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public BidResponse.BidAd getSource() {
        return source;
    }

    public String getSlotId() {
        return slotId;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public RewardVideoView getCreative() {
        return creative;
    }

    public String getDesc() {
        return desc;
    }

    public Bitmap getExtraImageA() {
        return extraImageA;
    }

    public Bitmap getExtraImageB() {
        return extraImageB;
    }

    public Bitmap getIconImage() {
        return iconImage;
    }

    public Bitmap getCoverImage() {
        return coverImage;
    }

    public int getAdType() {
        return adType;
    }

    public int getExposureCount() {
        return exposureCount;
    }

    public Bitmap getLogoImage() {
        return logoImage;
    }

    public JSONArray getReportList() {
        return reportList;
    }



    /**
     * Video and shake settings are not constructor arguments; they stay false, 0 or null until
     * their setters run.
     */
    public boolean shakeEnable;
    public int shakeLevel;
    public String videoUrl;
    public boolean voiceOn;

    public void setShakeEnable(boolean shakeEnable) {
        this.shakeEnable = shakeEnable;
    }

    public void setShakeLevel(int shakeLevel) {
        this.shakeLevel = shakeLevel;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVoiceOn(boolean voiceOn) {
        this.voiceOn = voiceOn;
    }
}
