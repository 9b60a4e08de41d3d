/*
 * Configuration and bid state for one ad source within a placement. Most fields are public and set
 * directly by callers, and a group of display settings is filled by parseJson from server JSON.
 * String flags count as on only when they equal "A" in every check here; "S", null and any other
 * text count as off. copyAdConfig copies those display settings from one source to another.
 * getPrice, getAdvPrice and getECPM derive a price from price and bidfloor, and the title and
 * description are shortened when set.
 */
package com.qualazo.saas.common.saas.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSource {
    public int adv_id = 0;
    public String app_id = "";
    public String app_key = "";
    public String slot_id = "";
    public Double bidfloor = 0.;//Price Floor Adjustment
    public Double price = 0.;
    public String tagid = "";//sdk广告 需要一个特定id
    public String req_id = "";
    public String place_id = "";
    public String skip = "S";
    private int ctype;
    public String is_download = "S";

    public boolean isApiBidAd = false;//是否为api竞价模式,默认不是
    public int mAdv_id = 0;
    public String mTagid = "";
    public boolean isSDKBidAd = false;//是否为sdk竞价广告
    public String token = "";
    public String buyer_id = "";
    public String sdk_info = "";
    public String opensdk_ver = "";
    public String track_id = "";
    public String nurl = "";//赢价信息
    public String lurl = "";//流失信息
    public String biddingUrl = "";
    public int ad_style;
    public int ad_type;
    public String customParameJson = "";

    public boolean isBottomAd = false;//是否是bidding底价
    public boolean isC2SBidAd = false;

    //开屏自定义样式 1-适高，2-适宽，3-自定义宽高，4-原比例显示
    public int scale_type;
    /**
     * Becomes true only after setCloseButtonShow receives exactly "A"; copyAdConfig copies it to
     * other sources.
     */
    private boolean isCloseButtonShow = false;
    private String auto_close;
    public int count_down = 5;
    public int close_countdown;
    public String creative_id = "";
    public String advName = "广告";
    public boolean isTop = false;
    public int rd_auto_type;
    public int rd_auto_time;
    public String rd_autoskip_sts;
    public boolean isApiAd = false;//true:api模式，fals:sdk模式;
    public boolean isCacheAd = false;
    public boolean isPreload = false;
    public long cost_time = 0;
    public int rd_skip_time = -1;
    public int rd_click_time;
    public int autoPlayType = 2;
    public int sensitivity = 50;

    public int adSizeH;
    public int adSizeW;
    public long reqTime;
    public long responseTime;

    // 热区广告相关配置
    // 摇一摇
    public static final int HOTSPOT_SHAKE = 2;
    // 滑动解锁
    public static final int HOTSPOT_SLIDE = 5;
    // 层叠右滑
    public static final int HOTSPOT_LAYER_SLIDE = 8;
    public int hotspot_type;
    private String red_package_rain;

    private Orientation draw_type;

    private String ext;

    public int display_mask;

    public AdSource() {
    }

    public int getAdStyle() {
        return ad_style;
    }

    public int getAdType() {
        return ad_type;
    }

    public void setAdv_id(int adv_id) {
        this.adv_id = adv_id;
    }

    public void setAutoClose(String autoClose) {
        this.auto_close = autoClose;
    }

    public String getAutoClose() {
        return auto_close;
    }

    /**
     * Only the exact string "A" gives true, so null, "S" or a lowercase "a" give false; parseJson
     * stores "S" when the key is missing.
     */
    public boolean isAutoClose() {
        if (auto_close != null) {
            return "A".equals(auto_close);
        }
        return false;
    }

    public int getAdv_id() {
        return adv_id;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    /**
     * Copies this source's display and interaction settings onto source and leaves the target's
     * identity and bid fields alone, such as adv_id, tagid, price, bidfloor, the bid flags and the
     * tokens. Fields not named here, for example count_down, skip and bidfloor_filter_sts, keep
     * the target's values. A null source is ignored.
     */
    public void copyAdConfig(AdSource source) {
        if (source == null) return;
        source.setHotSpotValue(hotspot);
        source.isCloseButtonShow = isCloseButtonShow;
        source.hotspot_type = hotspot_type;
        source.scale_type = scale_type;
        source.setRedPackageRainValue(red_package_rain);
        // When this source never set a close-button position or draw type, the target keeps its
        // own values instead of being reset to the getter defaults.
        if (button_position != null) {
            source.setCloseButtonPos(button_position.getValue());
        }
        if (draw_type != null) {
            source.setInterstitialStyle(draw_type.getValue());
        }
        source.button_size = button_size;
        source.ad_type = ad_type;
        source.ad_style = ad_style;
        source.customParameJson = customParameJson;
        source.ext = ext;

        //插屏配置
        source.auto_close = auto_close;
        source.close_countdown = close_countdown;
        source.cp_display_countdown = cp_display_countdown;
        source.cp_close_button = cp_close_button;
        source.only_button = only_button;
        source.display_countdown = display_countdown;

        //层叠右滑配置
        source.animate_start_time = animate_start_time;
        source.animate_time = animate_time;

        //全屏视频和横幅
        source.is_full_screen = is_full_screen;
        source.rd_countdown = rd_countdown;
        source.rd_type = rd_type;

        //通用配置
        source.rd_skip_time = rd_skip_time;
        source.rd_click_time = rd_click_time;
        source.rd_auto_type = rd_auto_type;
        source.rd_auto_time = rd_auto_time;
        source.rd_autoskip_sts = rd_autoskip_sts;

        source.display_mask = display_mask;
    }

    public void setCloseButtonShow(String close_button) {
        // TextUtils.equals accepts null, so a null argument simply sets the flag to false.
        this.isCloseButtonShow = TextUtils.equals(close_button, "A");
    }

    public boolean isCloseButtonShow() {
        return isCloseButtonShow;
    }

    public boolean isHotSpot() {
        return TextUtils.equals(hotspot, "A");
    }

    /**
     * Requires both the hotspot switch and the layer-slide type. For example, hotspot "A" with
     * hotspot_type 2 gives false here, but true in needShowShakeTips.
     */
    public boolean isLayerSlide() {
        return "A".equals(hotspot) && hotspot_type == HOTSPOT_LAYER_SLIDE;
    }

    public String getPreLoadStr() {
        return isPreload ? "1" : "0";
    }

    /*
        0无底部热区
        1带底部热区
        2摇一摇
        3左右滑动
        4拉裙子
        5滑动解锁
        6下拉手势 直落
        7下拉手势 抛物线落出
        8 层叠右滑
        */
    public boolean needShowShakeTips() {
        return "A".equals(hotspot) && hotspot_type == HOTSPOT_SHAKE;
    }

    public boolean needShowSlideTips() {
        return "A".equals(hotspot) && hotspot_type == HOTSPOT_SLIDE;
    }

    /**
     * Two sources count as the same ad when adv_id and tagid match; price, app_id and slot_id are
     * ignored. Two null tagids count as equal. Object.equals is not overridden, so collections
     * still compare by identity.
     */
    public boolean equalsAD(AdSource ad) {
        if (ad == null) return false;
        if (this.adv_id == ad.adv_id && TextUtils.equals(this.tagid, ad.tagid)) {
            return true;
        }
        return false;
    }

    public void setHotSpotValue(String hotspot) {
        this.hotspot = hotspot;
    }

    public void setRedPackageRainValue(String red_package_rain) {
        this.red_package_rain = red_package_rain;
    }

    public boolean isRedPackageRain() {
        return TextUtils.equals(red_package_rain, "A");
    }

    //----------------竞价结果数据-----------------
    private String title;
    private String desc;

    /**
     * Uses price when it is positive and bidfloor otherwise, then clamps the result at zero. For
     * example, price 0 with bidfloor 1.5 gives 1.5, and price -2 with bidfloor -1 gives 0. Both
     * fields must be non-null, because the comparison unboxes them.
     */
    public Double getPrice() {
        Double price;
        if (this.price > 0) {
            price = this.price;
        } else {
            price = this.bidfloor;
        }
        return Math.max(0, price);
    }

    /**
     * Does not clamp. For C2S bids it returns price as is, even when that is 0 or negative, and
     * never falls back to bidfloor. For example, price 0 with bidfloor 2 gives 0 when isC2SBidAd
     * is set and 2 when it is not.
     */
    public Double getAdvPrice() {
        if (isC2SBidAd) {
            return price;
        } else if (price > 0) {
            return price;
        } else {
            return this.bidfloor;
        }
    }

    /**
     * Clamps getAdvPrice at zero, so a C2S source with a negative price reports 0 even when
     * bidfloor is positive.
     */
    public Double getECPM() {
        return Math.max(0, getAdvPrice());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = subText(title, 30);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = subText(desc, 30);
    }

    /**
     * Texts longer than length are cut to length - 1 characters. A 40-character title keeps its
     * first 29 characters, while a title of exactly 30 stays whole. Null and empty text pass
     * through unchanged.
     */
    private String subText(String text, int length) {
        if (!TextUtils.isEmpty(text) && text.length() > length) {
            return text.substring(0, length - 1);
        }
        return text;
    }

    //插屏自定义样式的入参
    public int button_size = 50;            //关闭按钮大小
    private CloseButtonPosition button_position;

    @NonNull
    public CloseButtonPosition getCloseButtonPos() {
        // Never null: a source whose position was never set reports FLOAT_TOP_RIGHT.
        return button_position == null ? CloseButtonPosition.FLOAT_TOP_RIGHT : button_position;
    }


    public void setCloseButtonPos(int pos) {
        this.button_position = CloseButtonPosition.create(pos);
    }

    public Orientation getInterstitialStyle() {
        return draw_type == null ? Orientation.VERTICAL : draw_type;
    }

    public void setInterstitialStyle(int style) {
        this.draw_type = Orientation.create(style);
    }

    //自定义插屏广告部分后台配置开关
    public String cp_close_button;//cp_close_button 关闭按钮是否强制展示，默认S否
    public int cp_display_countdown;
    public int only_button;

    //开屏部分后台配置的开关
    public int display_countdown;//“跳过”按钮是否显示倒计时,默认0 不显示倒计时   （0: 不显示  1: 显示）
    public int animate_start_time;//动画出现延时时间（单位毫秒）
    public int animate_time;//动画运动时间（单位秒）*

    //CSJ 全屏视频和横幅相关
    public int is_full_screen;//是否全屏，默认是0 （0: 竖版 1: 全屏）
    public String bidfloor_filter_sts;//是否需要过滤掉 bidfloor

    public int rd_type; //关闭按钮可点击样式 1 正常可以点击模式 ; 2 只能点击X点击模式 ; 3 大面积点击模式

    public String hotspot;

    public int rd_countdown;//全屏视频倒计时

    /**
     * Keeps only the "ext1" value of the given object and drops every other key; a null object
     * leaves ext unchanged.
     */
    public void setExt(JSONObject json) {
        if (json == null) return;
        this.ext = json.optString("ext1");
    }

    public String getExt() {
        return ext;
    }

    public int getCloseCountdown() {
        return close_countdown;
    }

    public void setCloseCountdown(int countdown) {
        this.close_countdown = countdown;
    }

    /**
     * Null or empty customParameJson gives an empty Optional. Text that is not valid JSON is
     * rethrown as a RuntimeException that wraps the JSONException, so a caller must catch it
     * rather than expect an empty result.
     */
    public Optional<JSONObject> parseCustomJson() {
        JSONObject customJson = null;
        if (!TextUtils.isEmpty(customParameJson)) {
            try {
                customJson = new JSONObject(customParameJson);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return Optional.ofNullable(customJson);
    }

    /**
     * Reads the display settings from server JSON and uses the given defaults for missing keys; a
     * null json leaves every field as it was. Identity and bid fields, and bidfloor_filter_sts,
     * are not read here.
     */
    public void parseJson(JSONObject json) {
        if (json != null) {
            //设置热区广告开关、特殊热区、红包雨
            this.setHotSpotValue(json.optString("hotspot", "S"));
            this.setRedPackageRainValue(json.optString("red_package_rain", "S"));

            //自定义插屏样式
            this.setCloseButtonPos(json.optInt("button_position"));
            // With the key absent, optInt gives 0. create maps 0, and any unknown code, to
            // VERTICAL here and to FLOAT_TOP_RIGHT in the call above, so neither draw_type nor
            // button_position stays null after parsing.
            this.setInterstitialStyle(json.optInt("draw_type"));

            this.ad_type = json.optInt("ad_type", 0);
            this.ad_style = json.optInt("ad_style", 0);
            this.auto_close = json.optString("auto_close", "S");
            this.close_countdown = json.optInt("close_countdown", 0);
            // The default of 1 makes isDisplayCountDown true after parsing a JSON without this
            // key, while a source that was never parsed has 0 and reports false.
            this.cp_display_countdown = json.optInt("cp_display_countdown", 1);
            this.cp_close_button = json.optString("cp_close_button", "S");
            this.only_button = json.optInt("only_button", 0);
            // The default of 1 matches none of the HOTSPOT_ constants, so without this key the
            // shake, slide and layer-slide checks all return false even when hotspot is "A".
            this.hotspot_type = json.optInt("hotspot_type", 1);
            this.scale_type = json.optInt("scale_type", 0);
            //开屏部分后台配置的开关
            this.display_countdown = json.optInt("display_countdown", 0);
            this.animate_start_time = json.optInt("animate_start_time", 500);
            this.animate_time = json.optInt("animate_time", 5);

            //CSJ 全屏视频和横幅
            this.is_full_screen = json.optInt("is_full_screen", 0);

            //通用配置
            this.rd_type = json.optInt("rd_type", 1);
            this.rd_countdown = json.optInt("rd_countdown", 15);
            // Both this and rd_click_time default to -1 when parsed, whereas a fresh object starts
            // with rd_click_time at 0, so code that tests for -1 sees different values before and
            // after parsing.
            this.rd_skip_time = json.optInt("rd_skip_time", -1);
            this.rd_click_time = json.optInt("rd_click_time", -1);
            this.rd_auto_type = json.optInt("rd_auto_type", 2);
            this.rd_auto_time = json.optInt("rd_auto_time", 0);
            this.rd_autoskip_sts = json.optString("rd_autoskip_sts", "S");
            this.display_mask = json.optInt("display_mask", 1);
            this.setExt(json);
        }
    }

    public boolean isUnifiedCloseButtonShow() {
        return TextUtils.equals(cp_close_button, "A");
    }

    public boolean isDisplayCountDown() {
        return cp_display_countdown == 1;//整体控制是否显示倒计时   1为显示   0为不显示
    }

    public boolean isFullScreenInterstitial() {
        return this.is_full_screen == 1;//是否全屏，默认是0 （0: 竖版 1: 全屏）
    }

    public boolean isFilterBidFloor() {
        // Only the exact string "A" gives true. The field is public and is not filled by parseJson
        // or copied by copyAdConfig, so it stays null, and reads false, unless assigned directly.
        return "A".equals(bidfloor_filter_sts);
    }

    @Override
    public String toString() {
        return "AdSource{" +
                "adv_id=" + adv_id +
                ", app_id='" + app_id + '\'' +
                ", ad_style='" + ad_style + '\'' +
                ", app_key='" + app_key + '\'' +
                ", tagid='" + tagid + '\'' +
                ", req_id='" + req_id + '\'' +
                ", isApiBidAd=" + isApiBidAd +
                ", isSDKBidAd=" + isSDKBidAd +
                ", isBottomAd=" + isBottomAd +
                ", isC2SBidAd=" + isC2SBidAd +
                ", isTop=" + isTop +
                ", isApiAd=" + isApiAd +
                ", isCacheAd=" + isCacheAd +
                ", isPreload=" + isPreload +
                '}';
    }
}
