/*
 * Gson maps a JSON response onto this class by the keys in the @SerializedName annotations. The
 * response has a top-level code and msg, plus a data object that becomes a DataDTO holding one
 * user's account fields. Gson writes the public fields directly by reflection, so the getters and
 * setters serve only code that reads or builds an instance afterwards. Every field is a reference
 * type, so a key that is absent or sent as JSON null leaves its field null. No value is checked or
 * converted beyond what Gson's own type adapters do.
 */
package com.common.bean;

import com.google.gson.annotations.SerializedName;

public class UserInfoBean1 {

    /**
     * Boxed Integer, so a missing code is null; a check such as code == 0 then unboxes it and
     * throws NullPointerException, while Integer.valueOf(0).equals(code) simply returns false.
     */
    @SerializedName("code")
    public Integer code;
    /**
     * Null when the response has no data key or sends data as null, so callers check it before
     * reading any DataDTO field.
     */
    @SerializedName("data")
    public DataDTO data;
    @SerializedName("msg")
    public String msg;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Plain assignment: Gson sets fields without calling setters, so logic added to any setter
     * here or in DataDTO would not run for parsed instances.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Each field takes its value from the key named in its annotation. A Java field can be renamed
     * freely, but editing the annotation string changes which key is read, and JSON keys with no
     * matching field are ignored.
     */
    public static class DataDTO {

        @SerializedName("app_id")
        public Integer appId;
        @SerializedName("company_id")
        public Integer companyId;
        @SerializedName("add_time")
        public String addTime;
        @SerializedName("user_code")
        public String userCode;
        @SerializedName("team_code")
        public String teamCode;
        @SerializedName("team_level")
        public Integer teamLevel;
        @SerializedName("tjr_id")
        public String tjrId;
        /**
         * String fields keep the text Gson reads, and a JSON number arriving here is stored as its
         * literal, so 12.50 becomes "12.50" with both decimals. Code that does arithmetic on it
         * must parse it and cope with null or non-numeric text.
         */
        @SerializedName("balance")
        public String balance;
        @SerializedName("activity_zhit")
        public String activityZhit;
        @SerializedName("activity_balance")
        public String activityBalance;
        @SerializedName("is_white")
        public Integer isWhite;
        @SerializedName("status")
        public Integer status;
        /**
         * Typed Object, so the runtime type follows the JSON. Null stays null, a string becomes
         * String, a number becomes Double (3 reads as 3.0), an object becomes a Map and an array
         * becomes a List. Callers must check the type before casting.
         */
        @SerializedName("valid_time")
        public Object validTime;
        @SerializedName("promotion_time")
        public String promotionTime;
        @SerializedName("allcoins")
        public String allcoins;
        @SerializedName("app_openid")
        public String appOpenid;
        @SerializedName("n_balance")
        public String nBalance;
        @SerializedName("oaid")
        public String oaid;
        @SerializedName("cert_id")
        public Integer certId;
        @SerializedName("regist_ip")
        public String registIp;
        @SerializedName("game_type")
        public Integer gameType;
        @SerializedName("unclaimed_coins")
        public Integer unclaimedCoins;
        @SerializedName("unclaimed_bag_coins")
        public Integer unclaimedBagCoins;
        @SerializedName("coins")
        public Integer coins;
        @SerializedName("bag_coins")
        public Integer bagCoins;
        @SerializedName("promotion_coins")
        public Integer promotionCoins;
        @SerializedName("node_coins")
        public String nodeCoins;
        @SerializedName("node_price")
        public String nodePrice;
        @SerializedName("username")
        public String username;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("openid")
        public String openid;
        @SerializedName("unionid")
        public String unionid;
        @SerializedName("avatars")
        public String avatars;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("wechat")
        public String wechat;
        @SerializedName("remark")
        public String remark;
        /**
         * The same Object typing as validTime applies here and to the four fields that follow, so
         * each can hold any of those runtime types.
         */
        @SerializedName("qq")
        public Object qq;
        @SerializedName("wechat_id")
        public Object wechatId;
        @SerializedName("qrcode")
        public Object qrcode;
        @SerializedName("last_frozen_app_id")
        public Object lastFrozenAppId;
        @SerializedName("last_frozen_time")
        public Object lastFrozenTime;
        @SerializedName("white_num")
        public Integer whiteNum;
        @SerializedName("id")
        public Integer id;
        @SerializedName("head_file_id")
        public Integer headFileId;

        /**
         * Getters return the stored value unchanged: no default replaces null, and the
         * Object-typed ones hand back whatever runtime type Gson chose.
         */
        public Integer getAppId() {
            return appId;
        }

        public Integer getCompanyId() {
            return companyId;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getTeamCode() {
            return teamCode;
        }

        public Integer getTeamLevel() {
            return teamLevel;
        }

        public String getTjrId() {
            return tjrId;
        }

        public String getBalance() {
            return balance;
        }

        public String getActivityZhit() {
            return activityZhit;
        }

        public String getActivityBalance() {
            return activityBalance;
        }

        public Integer getIsWhite() {
            return isWhite;
        }

        public Integer getStatus() {
            return status;
        }

        public Object getValidTime() {
            return validTime;
        }

        public String getPromotionTime() {
            return promotionTime;
        }

        public String getAllcoins() {
            return allcoins;
        }

        public String getAppOpenid() {
            return appOpenid;
        }

        /**
         * The accessors keep the field's lowercase n, giving getnBalance and setnBalance, and
         * callers or any accessor-based mapping must use these names as spelled.
         */
        public String getnBalance() {
            return nBalance;
        }

        public String getOaid() {
            return oaid;
        }

        public Integer getCertId() {
            return certId;
        }

        public String getRegistIp() {
            return registIp;
        }

        public Integer getGameType() {
            return gameType;
        }

        public Integer getUnclaimedCoins() {
            return unclaimedCoins;
        }

        public Integer getUnclaimedBagCoins() {
            return unclaimedBagCoins;
        }

        public Integer getCoins() {
            return coins;
        }

        public Integer getBagCoins() {
            return bagCoins;
        }

        public Integer getPromotionCoins() {
            return promotionCoins;
        }

        public String getNodeCoins() {
            return nodeCoins;
        }

        public String getNodePrice() {
            return nodePrice;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOpenid() {
            return openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getAvatars() {
            return avatars;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWechat() {
            return wechat;
        }

        public String getRemark() {
            return remark;
        }

        public Object getQq() {
            return qq;
        }

        public Object getWechatId() {
            return wechatId;
        }

        public Object getQrcode() {
            return qrcode;
        }

        public Object getLastFrozenAppId() {
            return lastFrozenAppId;
        }

        public Object getLastFrozenTime() {
            return lastFrozenTime;
        }

        public Integer getWhiteNum() {
            return whiteNum;
        }

        public Integer getId() {
            return id;
        }

        public Integer getHeadFileId() {
            return headFileId;
        }

        /**
         * Setters store the value as given, with no checks. When the object is later written out
         * by Gson with default settings, fields left null are omitted from the JSON rather than
         * written as null.
         */
        public void setAppId(Integer appId) {
            this.appId = appId;
        }

        public void setCompanyId(Integer companyId) {
            this.companyId = companyId;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public void setTeamCode(String teamCode) {
            this.teamCode = teamCode;
        }

        public void setTeamLevel(Integer teamLevel) {
            this.teamLevel = teamLevel;
        }

        public void setTjrId(String tjrId) {
            this.tjrId = tjrId;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setActivityZhit(String activityZhit) {
            this.activityZhit = activityZhit;
        }

        public void setActivityBalance(String activityBalance) {
            this.activityBalance = activityBalance;
        }

        public void setIsWhite(Integer isWhite) {
            this.isWhite = isWhite;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        /**
         * Accepts any object. When the object is written back through Gson, this value is
         * serialized by its runtime type, so a Map set here appears as a JSON object under
         * valid_time.
         */
        public void setValidTime(Object validTime) {
            this.validTime = validTime;
        }

        public void setPromotionTime(String promotionTime) {
            this.promotionTime = promotionTime;
        }

        public void setAllcoins(String allcoins) {
            this.allcoins = allcoins;
        }

        public void setAppOpenid(String appOpenid) {
            this.appOpenid = appOpenid;
        }

        public void setnBalance(String nBalance) {
            this.nBalance = nBalance;
        }

        public void setOaid(String oaid) {
            this.oaid = oaid;
        }

        public void setCertId(Integer certId) {
            this.certId = certId;
        }

        public void setRegistIp(String registIp) {
            this.registIp = registIp;
        }

        public void setGameType(Integer gameType) {
            this.gameType = gameType;
        }

        public void setUnclaimedCoins(Integer unclaimedCoins) {
            this.unclaimedCoins = unclaimedCoins;
        }

        public void setUnclaimedBagCoins(Integer unclaimedBagCoins) {
            this.unclaimedBagCoins = unclaimedBagCoins;
        }

        public void setCoins(Integer coins) {
            this.coins = coins;
        }

        public void setBagCoins(Integer bagCoins) {
            this.bagCoins = bagCoins;
        }

        public void setPromotionCoins(Integer promotionCoins) {
            this.promotionCoins = promotionCoins;
        }

        public void setNodeCoins(String nodeCoins) {
            this.nodeCoins = nodeCoins;
        }

        public void setNodePrice(String nodePrice) {
            this.nodePrice = nodePrice;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public void setAvatars(String avatars) {
            this.avatars = avatars;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Like setValidTime, these Object setters take any value, and Gson writes that value out
         * by its runtime type.
         */
        public void setQq(Object qq) {
            this.qq = qq;
        }

        public void setWechatId(Object wechatId) {
            this.wechatId = wechatId;
        }

        public void setQrcode(Object qrcode) {
            this.qrcode = qrcode;
        }

        public void setLastFrozenAppId(Object lastFrozenAppId) {
            this.lastFrozenAppId = lastFrozenAppId;
        }

        public void setLastFrozenTime(Object lastFrozenTime) {
            this.lastFrozenTime = lastFrozenTime;
        }

        public void setWhiteNum(Integer whiteNum) {
            this.whiteNum = whiteNum;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setHeadFileId(Integer headFileId) {
            this.headFileId = headFileId;
        }
    }
}
