package com.open.ad.polyunion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The bid wire model of the own ad network (cloooud): the request that AdUtil.requestAd builds and
 * posts to SdkConfig2.getAdUrl(), and the result it reads back. Messages travel as UTF-8 JSON
 * objects whose keys are the field names below.
 */
public final class BidResponse {

    private BidResponse() {
    }

    public enum DeviceType {
        BidRequestImpDeviceType_Unknown(0), BidRequestImpDeviceType_Phone(1), BidRequestImpDeviceType_Pad(2);

        private final int value;

        DeviceType(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }
    }

    public enum OsType {
        BidRequestImpDeviceOsType_Unknown(0), BidRequestImpDeviceOsType_Android(1), BidRequestImpDeviceOsType_Ios(2);

        private final int value;

        OsType(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }
    }

    public enum GpsType {
        BidRequestImpDeviceGpsType_Unknown(0), BidRequestImpDeviceGpsType_Gps(1);

        private final int value;

        GpsType(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }
    }

    /** A request-side message: its fields as a JSON object. */
    public static class Message {
        protected final JSONObject json;

        Message(JSONObject json) {
            this.json = json;
        }

        public JSONObject toJson() {
            return json;
        }

        public byte[] toByteArray() {
            return json.toString().getBytes(StandardCharsets.UTF_8);
        }
    }

    /** Builder base: every setter stores its value under the field name. */
    public static class MessageBuilder<B extends MessageBuilder<B>> {
        protected final JSONObject json = new JSONObject();

        @SuppressWarnings("unchecked")
        protected B put(String name, Object value) {
            try {
                if (value instanceof Message) {
                    value = ((Message) value).json;
                } else if (value instanceof MessageBuilder) {
                    value = ((MessageBuilder<?>) value).json;
                } else if (value instanceof DeviceType) {
                    value = ((DeviceType) value).getNumber();
                } else if (value instanceof OsType) {
                    value = ((OsType) value).getNumber();
                } else if (value instanceof GpsType) {
                    value = ((GpsType) value).getNumber();
                }
                json.put(name, value == null ? JSONObject.NULL : value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(name, e);
            }
            return (B) this;
        }

        protected JSONObject copy() {
            try {
                return new JSONObject(json.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class BidRequest extends Message {
        BidRequest(JSONObject json) {
            super(json);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static BidRequest parseFrom(byte[] data) throws JSONException {
            return new BidRequest(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        }

        public String getRequestId() {
            return json.optString("requestId");
        }

        public JSONObject getImp() {
            return json.optJSONObject("imp");
        }

        public static final class Builder extends MessageBuilder<Builder> {
            public Builder setRequestId(String v) { return put("requestId", v); }
            public Builder setTimestamp(long v) { return put("timestamp", v); }
            public Builder setFlags(int v) { return put("flags", v); }
            public Builder setImp(Imp v) { return put("imp", v); }
            public Builder mergeImp(Imp.Builder v) { return put("imp", v.build()); }
            public Builder setApp(App v) { return put("app", v); }
            public Builder setRegs(Regs v) { return put("regs", v); }
            public Builder mergeRegs(Regs.Builder v) { return put("regs", v.build()); }
            public Builder setDevice(Device v) { return put("device", v); }

            public BidRequest build() {
                return new BidRequest(copy());
            }
        }
    }

    public static final class Imp extends Message {
        Imp(JSONObject json) {
            super(json);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MessageBuilder<Builder> {
            public Builder setId(String v) { return put("id", v); }
            public Builder setBidType(int v) { return put("bidType", v); }
            public Builder setCount(int v) { return put("count", v); }
            public Builder setTimeout(int v) { return put("timeout", v); }
            public Builder setWidth(int v) { return put("width", v); }
            public Builder setHeight(int v) { return put("height", v); }
            public Builder setMimeTypes(String v) { return put("mimeTypes", v); }
            public Builder setPosition(int v) { return put("position", v); }
            public Builder setInterstitial(int v) { return put("interstitial", v); }
            public Builder setCurrency(String v) { return put("currency", v); }
            public Builder setBidFloorType(int v) { return put("bidFloorType", v); }
            public Builder setWidthDp(int v) { return put("widthDp", v); }
            public Builder setHeightDp(int v) { return put("heightDp", v); }
            public Builder setSkip(int v) { return put("skip", v); }
            public Builder setVideoStart(int v) { return put("videoStart", v); }
            public Builder setMaxDuration(int v) { return put("maxDuration", v); }
            public Builder setStartDelay(int v) { return put("startDelay", v); }
            public Builder setAutoplay(int v) { return put("autoplay", v); }
            public Builder setLinear(int v) { return put("linear", v); }
            public Builder setProtocols(int v) { return put("protocols", v); }
            public Builder setMinWidth(int v) { return put("minWidth", v); }
            public Builder setMinHeight(int v) { return put("minHeight", v); }
            public Builder setTagId(String v) { return put("tagId", v); }

            public Imp build() {
                return new Imp(copy());
            }
        }
    }

    public static final class App extends Message {
        App(JSONObject json) {
            super(json);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MessageBuilder<Builder> {
            public Builder setAppName(String v) { return put("appName", v); }
            public Builder setAppVersion(String v) { return put("appVersion", v); }
            public Builder setAppId(String v) { return put("appId", v); }
            public Builder setPackageName(String v) { return put("packageName", v); }
            public Builder setSource(String v) { return put("source", v); }
            public Builder setToken(String v) { return put("token", v); }

            public App build() {
                return new App(copy());
            }
        }
    }

    public static final class Regs extends Message {
        Regs(JSONObject json) {
            super(json);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MessageBuilder<Builder> {
            public Builder setCoppa(int v) { return put("coppa", v); }
            public Builder setGdpr(int v) { return put("gdpr", v); }
            public Builder setExt(String v) { return put("ext", v); }
            public Builder setDnt(int v) { return put("dnt", v); }
            public Builder setDomain(String v) { return put("domain", v); }

            public Regs build() {
                return new Regs(copy());
            }
        }
    }

    public static final class Device extends Message {
        Device(JSONObject json) {
            super(json);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MessageBuilder<Builder> {
            public Builder setUa(String v) { return put("ua", v); }
            public Builder setSerial(String v) { return put("serial", v); }
            public Builder setImei(String v) { return put("imei", v); }
            public Builder setImsi(String v) { return put("imsi", v); }
            public Builder setScreenInches(float v) { return put("screenInches", (double) v); }
            public Builder setTotalMemory(String v) { return put("totalMemory", v); }
            public Builder setBootTime(long v) { return put("bootTime", v); }
            public Builder setMac(String v) { return put("mac", v); }
            public Builder setDeviceType(DeviceType v) { return put("deviceType", v); }
            public Builder setMake(String v) { return put("make", v); }
            public Builder setModel(String v) { return put("model", v); }
            public Builder setBrand(String v) { return put("brand", v); }
            public Builder setOsType(OsType v) { return put("osType", v); }
            public Builder setOsVersion(String v) { return put("osVersion", v); }
            public Builder setCarrier(int v) { return put("carrier", v); }
            public Builder setConnectionType(int v) { return put("connectionType", v); }
            public Builder setImeiMd5(String v) { return put("imeiMd5", v); }
            public Builder setImeiSha1(String v) { return put("imeiSha1", v); }
            public Builder setImeiSha256(String v) { return put("imeiSha256", v); }
            public Builder setDeviceMac(String v) { return put("deviceMac", v); }
            public Builder setAndroidId(String v) { return put("androidId", v); }
            public Builder setAndroidIdMd5(String v) { return put("androidIdMd5", v); }
            public Builder setScreenWidthPx(int v) { return put("screenWidthPx", v); }
            public Builder setScreenHeightPx(int v) { return put("screenHeightPx", v); }
            public Builder setOaid(String v) { return put("oaid", v); }
            public Builder setOaidMd5(String v) { return put("oaidMd5", v); }
            public Builder setXdpi(String v) { return put("xdpi", v); }
            public Builder setDensityDpi(String v) { return put("densityDpi", v); }
            public Builder setDensity(String v) { return put("density", v); }
            public Builder setIfa(String v) { return put("ifa", v); }
            public Builder setOsVersionName(String v) { return put("osVersionName", v); }
            public Builder setConnectionFlag(int v) { return put("connectionFlag", v); }
            public Builder setInstalledPackages(String v) { return put("installedPackages", v); }
            public Builder setHmsVersion(String v) { return put("hmsVersion", v); }
            public Builder setHuaweiMarketVersion(String v) { return put("huaweiMarketVersion", v); }
            public Builder setAppMarketVersion(String v) { return put("appMarketVersion", v); }
            public Builder setMacAddress(String v) { return put("macAddress", v); }
            public Builder setMiuiVersion(String v) { return put("miuiVersion", v); }
            public Builder setAppStoreVersion(String v) { return put("appStoreVersion", v); }
            public Builder setLanguage(String v) { return put("language", v); }
            public Builder setOsApiLevel(String v) { return put("osApiLevel", v); }
            public Builder setGeo(Geo v) { return put("geo", v); }

            public Device build() {
                return new Device(copy());
            }
        }
    }

    public static final class Geo extends Message {
        Geo(JSONObject json) {
            super(json);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MessageBuilder<Builder> {
            public Builder setType(GpsType v) { return put("type", v); }
            public Builder setLatitude(float v) { return put("latitude", (double) v); }
            public Builder setLongitude(float v) { return put("longitude", (double) v); }
            public Builder setTimestamp(long v) { return put("timestamp", v); }
            public Builder setRegion(String v) { return put("region", v); }
            public Builder setCountry(String v) { return put("country", v); }
            public Builder setProvince(String v) { return put("province", v); }
            public Builder setCity(String v) { return put("city", v); }

            public Geo build() {
                return new Geo(copy());
            }
        }
    }

    // ---------------------------------------------------------------- response side

    static List<String> strings(JSONArray array) {
        if (array == null) {
            return Collections.emptyList();
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    static JSONObject object(JSONObject json, String name) {
        JSONObject o = json.optJSONObject(name);
        return o == null ? new JSONObject() : o;
    }

    /** The bid server's answer: request and bid ids, the reason when nothing is bid, and the ads. */
    public static final class BidResult {
        private final JSONObject json;
        private final Data data;

        BidResult(JSONObject json) {
            this.json = json;
            this.data = new Data(object(json, "data"));
        }

        public static BidResult parseFrom(byte[] bytes) throws JSONException {
            return new BidResult(new JSONObject(new String(bytes, StandardCharsets.UTF_8)));
        }

        public String getRequestId() {
            return json.optString("requestId");
        }

        public String getBidId() {
            return json.optString("bidId");
        }

        public String getBidToken() {
            return json.optString("bidToken", getBidId());
        }

        public String getReason() {
            return json.optString("reason");
        }

        public Data getData() {
            return data;
        }

        public Data getResult() {
            return data;
        }

        public Data getBidList() {
            return data;
        }

        public Data getBidGroup() {
            return data;
        }

        public Data getSeatBid() {
            return data;
        }
    }

    /** The list of ads in a result. */
    public static final class Data {
        private final List<BidAd> items = new ArrayList<>();

        Data(JSONObject json) {
            JSONArray array = json.optJSONArray("items");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    items.add(new BidAd(array.optJSONObject(i)));
                }
            }
        }

        public List<BidAd> getItemsList() {
            return items;
        }

        public List<BidAd> getItems() {
            return items;
        }

        public List<BidAd> getAds() {
            return items;
        }

        public List<BidAd> getBidList() {
            return items;
        }
    }

    /** One ad of a result. */
    public static final class BidAd {
        private final JSONObject json;
        private final AppInfo app;
        private final Material material;
        private final Video video;
        private final Platform platform;
        private final List<AdCreative> images = new ArrayList<>();
        private final List<AdEvent> events = new ArrayList<>();

        BidAd(JSONObject json) {
            this.json = json == null ? new JSONObject() : json;
            this.app = new AppInfo(object(this.json, "app"));
            this.material = new Material(object(this.json, "material"));
            this.video = new Video(object(this.json, "video"));
            this.platform = new Platform(object(this.json, "platform"));
            JSONArray imgs = this.json.optJSONArray("images");
            if (imgs != null) {
                for (int i = 0; i < imgs.length(); i++) {
                    images.add(new AdCreative(imgs.optJSONObject(i)));
                }
            }
            JSONArray evs = this.json.optJSONArray("events");
            if (evs != null) {
                for (int i = 0; i < evs.length(); i++) {
                    events.add(new AdEvent(evs.optJSONObject(i)));
                }
            }
        }

        public int getId() { return json.optInt("id"); }
        public String getAdId() { return json.optString("adId"); }
        public String getAdKey() { return json.optString("adKey"); }
        public String getBidId() { return json.optString("bidId"); }
        /** Price in cents. */
        public int getPrice() { return json.optInt("price"); }
        public int getCode() { return getPrice(); }
        public String getMd5() { return json.optString("md5"); }
        /** Creative type: 1 video, otherwise image. */
        public int getType() { return json.optInt("type"); }
        public int getAdType() { return json.optInt("adType"); }
        public int getAdSource() { return json.optInt("adSource"); }
        public String getTitle() { return json.optString("title"); }
        public String getDesc() { return json.optString("desc"); }
        public String getDescription() { return getDesc(); }
        public String getText() { return getDesc(); }
        public String getIconUrl() { return json.optString("iconUrl"); }
        public String getLandingUrl() { return json.optString("landingUrl"); }
        public String getClickUrl() { return getLandingUrl(); }
        public String getUrl() { return getLandingUrl(); }
        public String getDeepLink() { return json.optString("deepLink"); }
        public String getUniversalLink() { return json.optString("universalLink"); }
        public int getAction() { return json.optInt("action"); }
        public int getClickType() { return json.optInt("clickType"); }
        public int getInteractionType() { return json.optInt("interactionType"); }
        public Number getInteraction() { return new Number(getInteractionType()); }
        public String getDownloadUrl() { return json.optString("downloadUrl", app.getDownloadUrl()); }
        public int getDownloadType() { return json.optInt("downloadType"); }
        public String getDownloadInfoUrl() { return json.optString("downloadInfoUrl"); }
        public String getPackageName() { return json.optString("packageName", app.getPackageName()); }
        public String getAppName() { return app.getName(); }
        public String getAppPackage() { return app.getPackageName(); }
        public List<String> getImpressionUrls() { return strings(json.optJSONArray("impressionUrls")); }
        public String getAdContent() { return json.optString("adContent"); }
        public String getLossUrl() { return json.optString("lossUrl"); }
        public String getWinNoticeUrl() { return json.optString("winNoticeUrl"); }
        public String getNoticeInfo() { return json.optString("noticeInfo"); }
        public Platform getPlatform() { return platform; }

        public List<AdCreative> getImages() { return images; }
        public List<AdCreative> getImageList() { return images; }
        public List<AdCreative> getCreativesList() { return images; }
        public int getImageCount() { return images.size(); }
        public int getCreativeCount() { return images.size(); }
        public AdCreative getImage(int index) { return images.get(index); }
        public AdCreative getImage() { return images.isEmpty() ? new AdCreative(null) : images.get(0); }
        public AdCreative getMainImage() { return getImage(); }

        public List<String> getImageUrls() {
            List<String> urls = new ArrayList<>();
            for (AdCreative image : images) {
                urls.add(image.getUrl());
            }
            return urls;
        }

        public AppInfo getApp() { return app; }
        public AppInfo getAppInfo() { return app; }
        public AppInfo getCreative() { return app; }
        public AppInfo getAdInfo() { return app; }
        public Material getMaterial() { return material; }
        public Video getVideo() { return video; }

        public List<AdEvent> getEvents() { return events; }
        public List<AdEvent> getEventList() { return events; }
        public List<AdEvent> getTrackings() { return events; }
        public List<AdEvent> getTrackingList() { return events; }
        public AdEvent getTracking(int index) { return events.get(index); }

        @Override
        public String toString() {
            return json.toString();
        }
    }

    /** An enum-like value read by its number. */
    public static final class Number {
        private final int number;

        Number(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }

    public static final class Platform {
        private final JSONObject json;

        Platform(JSONObject json) {
            this.json = json;
        }

        public String getName() {
            return json.optString("name");
        }
    }

    /** One image creative. */
    public static final class AdCreative {
        private final JSONObject json;

        AdCreative(JSONObject json) {
            this.json = json == null ? new JSONObject() : json;
        }

        public String getUrl() { return json.optString("url"); }
        public String getImageUrl() { return getUrl(); }
        public int getWidth() { return json.optInt("width"); }
        public int getHeight() { return json.optInt("height"); }

        @Override
        public String toString() {
            return json.toString();
        }
    }

    /** The advertised app (for download ads) and the ad's texts. */
    public static final class AppInfo {
        private final JSONObject json;

        AppInfo(JSONObject json) {
            this.json = json;
        }

        public String getName() { return json.optString("name"); }
        public String getPackageName() { return json.optString("packageName"); }
        public String getVersion() { return json.optString("version"); }
        public String getVersionName() { return getVersion(); }
        public String getDeveloper() { return json.optString("developer"); }
        public String getDeveloperName() { return getDeveloper(); }
        public String getPrivacyUrl() { return json.optString("privacyUrl"); }
        public String getPermissionUrl() { return json.optString("permissionUrl"); }
        public String getPermissionsUrl() { return getPermissionUrl(); }
        public String getIntroUrl() { return json.optString("introUrl"); }
        public String getIconUrl() { return json.optString("iconUrl"); }
        public String getDownloadUrl() { return json.optString("downloadUrl"); }
        public String getProductName() { return json.optString("productName", getName()); }
        public String getAppDescription() { return json.optString("description"); }
        public String getDescription() { return getAppDescription(); }
        public String getTitle() { return json.optString("title"); }
        public String getSubtitle() { return json.optString("subtitle"); }
        public String getClickId() { return json.optString("clickId"); }
        public String getActionText() { return json.optString("actionText"); }
        public String getLandingUrl() { return json.optString("landingUrl"); }
    }

    /** The main material: image or video address, duration in seconds and end-card texts. */
    public static final class Material {
        private final JSONObject json;
        private boolean preloaded;

        Material(JSONObject json) {
            this.json = json;
        }

        /** Marks the material as wanted now; its fields are read from the parsed result. */
        public void preload() {
            preloaded = true;
        }

        public boolean isPreloaded() { return preloaded; }
        public String getUrl() { return json.optString("url"); }
        public int getDuration() { return json.optInt("duration"); }
        public String getName() { return json.optString("name"); }
        public String getDescription() { return json.optString("description"); }
        public String getImageUrl() { return json.optString("imageUrl"); }
        public String getBrand() { return json.optString("brand"); }
        public String getIconUrl() { return json.optString("iconUrl"); }
        public String getEndImageUrl() { return json.optString("endImageUrl"); }
    }

    public static final class Video {
        private final JSONObject json;

        Video(JSONObject json) {
            this.json = json;
        }

        public String getVideoUrl() { return json.optString("videoUrl"); }
        public String getCoverUrl() { return json.optString("coverUrl"); }
        public String getEndCardUrl() { return json.optString("endCardUrl"); }
        public int getVideoType() { return json.optInt("videoType"); }
    }

    /** A tracking event: its code (11 click, 104 click, 21/22 deep link, 30-34 download/install, 200 cached show) and URLs. */
    public static final class AdEvent {
        private final JSONObject json;

        AdEvent(JSONObject json) {
            this.json = json == null ? new JSONObject() : json;
        }

        public int getType() { return json.optInt("type"); }
        public int getEventType() { return getType(); }
        public int getEvent() { return getType(); }
        public List<String> getUrls() { return strings(json.optJSONArray("urls")); }
        public List<String> getUrlList() { return getUrls(); }

        @Override
        public String toString() {
            return json.toString();
        }
    }
}
