/*
 * Holds the result of a login call: an int code, a msg, and a DataBean with a token string and a
 * UserInfoBean describing the account. Its fields are private, so every read and write goes
 * through the accessors, which still just store references and apply no checks. UserInfoBean is a
 * flat record of forty-four fields mixing ints, Strings and Objects; the ints read 0 when unset
 * and the rest read null. Nothing links token to userInfo, so a response with a token but no user
 * data, or the reverse, is held as it is.
 */
package com.common.bean;

public class LoginBackBean {

    /**
     * Private, so outside code reaches it only through getCode and setCode; being an int, an unset
     * code reads 0.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the two login outputs; both references are null until their setters run.
     */
    public static class DataBean {

        /**
         * Returned exactly as stored: null means it was never set, and an empty string is kept as
         * empty.
         */
        private String token;
        /**
         * May be null independently of token, so callers must check it before reading any profile
         * field.
         */
        private UserInfoBean userInfo;

        public String getToken() {
            return token;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Flat account record; the accessors below give one getter and one setter per field, in
         * declaration order, each a direct copy with no conversion.
         */
        public static class UserInfoBean {

            private int id;
            /**
             * activity_balance, balance, n_balance, node_coins, node_price and allcoins are
             * Strings while coins, bag_coins and promotion_coins are ints, so combining them, such
             * as adding coins to node_coins, needs the String parsed first.
             */
            private String activity_balance;
            private String activity_zhit;
            /**
             * app_id, company_id, cert_id and head_file_id are int ids; 0 is both the default and
             * a value that can be stored, so it cannot reliably mark a missing id.
             */
            private int app_id;
            private String app_openid;
            private String add_time;
            private String avatars;
            /**
             * bag_coins, coins, promotion_coins, unclaimed_bag_coins and unclaimed_coins are ints
             * with no bound check; summing them can overflow, e.g. 2,000,000,000 + 200,000,000
             * wraps to a negative number.
             */
            private int bag_coins;
            private String balance;
            private int cert_id;
            private int coins;
            private int company_id;
            private int game_type;
            private int head_file_id;
            /**
             * is_white is an int, not a boolean, so callers pick and apply their own test such as
             * != 0; white_num is likewise unchecked.
             */
            private int is_white;
            /**
             * last_frozen_app_id and last_frozen_time are typed Object, so the stored value keeps
             * whatever runtime type its producer used; cast only after an instanceof check.
             */
            private Object last_frozen_app_id;
            private Object last_frozen_time;
            private String mobile;
            private String n_balance;
            private String nickname;
            /**
             * oaid, openid, app_openid and unionid are separate strings; nothing here relates one
             * to another or requires any of them to be set.
             */
            private String oaid;
            private String openid;
            private int promotion_coins;
            /**
             * promotion_time and add_time are raw text, so any date logic must parse them, and
             * null or empty values pass through unchanged.
             */
            private String promotion_time;
            /**
             * qq, qrcode, valid_time and wechat_id are also typed Object and behave like the
             * frozen fields above: null when unset and of any type otherwise.
             */
            private Object qq;
            private Object qrcode;
            /**
             * Stored as text with no format validation.
             */
            private String regist_ip;
            private String remark;
            /**
             * status, game_type and team_level are ints whose allowed values are not enforced
             * here.
             */
            private int status;
            private String team_code;
            private int team_level;
            /**
             * An int like the other ids, so 0 appears both when unset and when 0 was stored.
             */
            private int tjr_id;
            private int unclaimed_bag_coins;
            private int unclaimed_coins;
            private String unionid;
            /**
             * user_code, team_code and username are independent strings; nothing requires them to
             * be unique or non-empty.
             */
            private String user_code;
            private String username;
            private Object valid_time;
            private String wechat;
            private Object wechat_id;
            private int white_num;
            private String node_coins;
            private String node_price;
            private String allcoins;

            public int getId() {
                return id;
            }

            public String getActivity_balance() {
                return activity_balance;
            }

            public String getActivity_zhit() {
                return activity_zhit;
            }

            public int getApp_id() {
                return app_id;
            }

            public String getApp_openid() {
                return app_openid;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getAvatars() {
                return avatars;
            }

            public int getBag_coins() {
                return bag_coins;
            }

            public String getBalance() {
                return balance;
            }

            public int getCert_id() {
                return cert_id;
            }

            public int getCoins() {
                return coins;
            }

            public int getCompany_id() {
                return company_id;
            }

            public int getGame_type() {
                return game_type;
            }

            public int getHead_file_id() {
                return head_file_id;
            }

            public int getIs_white() {
                return is_white;
            }

            public Object getLast_frozen_app_id() {
                return last_frozen_app_id;
            }

            public Object getLast_frozen_time() {
                return last_frozen_time;
            }

            public String getMobile() {
                return mobile;
            }

            public String getN_balance() {
                return n_balance;
            }

            public String getNickname() {
                return nickname;
            }

            public String getOaid() {
                return oaid;
            }

            public String getOpenid() {
                return openid;
            }

            public int getPromotion_coins() {
                return promotion_coins;
            }

            public String getPromotion_time() {
                return promotion_time;
            }

            public Object getQq() {
                return qq;
            }

            public Object getQrcode() {
                return qrcode;
            }

            public String getRegist_ip() {
                return regist_ip;
            }

            public String getRemark() {
                return remark;
            }

            public int getStatus() {
                return status;
            }

            public String getTeam_code() {
                return team_code;
            }

            public int getTeam_level() {
                return team_level;
            }

            public int getTjr_id() {
                return tjr_id;
            }

            public int getUnclaimed_bag_coins() {
                return unclaimed_bag_coins;
            }

            public int getUnclaimed_coins() {
                return unclaimed_coins;
            }

            public String getUnionid() {
                return unionid;
            }

            public String getUser_code() {
                return user_code;
            }

            public String getUsername() {
                return username;
            }

            public Object getValid_time() {
                return valid_time;
            }

            public String getWechat() {
                return wechat;
            }

            public Object getWechat_id() {
                return wechat_id;
            }

            public int getWhite_num() {
                return white_num;
            }

            public String getNode_coins() {
                return node_coins;
            }

            public String getNode_price() {
                return node_price;
            }

            /**
             * Returns the stored text unchanged; it does not add up coins, bag_coins or any other
             * counter.
             */
            public String getAllcoins() {
                return allcoins;
            }

            /**
             * Setters start here and mirror the getters above; none of them rejects null, negative
             * or empty input.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setActivity_balance(String activity_balance) {
                this.activity_balance = activity_balance;
            }

            public void setActivity_zhit(String activity_zhit) {
                this.activity_zhit = activity_zhit;
            }

            public void setApp_id(int app_id) {
                this.app_id = app_id;
            }

            public void setApp_openid(String app_openid) {
                this.app_openid = app_openid;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public void setAvatars(String avatars) {
                this.avatars = avatars;
            }

            public void setBag_coins(int bag_coins) {
                this.bag_coins = bag_coins;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setCert_id(int cert_id) {
                this.cert_id = cert_id;
            }

            public void setCoins(int coins) {
                this.coins = coins;
            }

            public void setCompany_id(int company_id) {
                this.company_id = company_id;
            }

            public void setGame_type(int game_type) {
                this.game_type = game_type;
            }

            public void setHead_file_id(int head_file_id) {
                this.head_file_id = head_file_id;
            }

            public void setIs_white(int is_white) {
                this.is_white = is_white;
            }

            public void setLast_frozen_app_id(Object last_frozen_app_id) {
                this.last_frozen_app_id = last_frozen_app_id;
            }

            public void setLast_frozen_time(Object last_frozen_time) {
                this.last_frozen_time = last_frozen_time;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setN_balance(String n_balance) {
                this.n_balance = n_balance;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOaid(String oaid) {
                this.oaid = oaid;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public void setPromotion_coins(int promotion_coins) {
                this.promotion_coins = promotion_coins;
            }

            public void setPromotion_time(String promotion_time) {
                this.promotion_time = promotion_time;
            }

            public void setQq(Object qq) {
                this.qq = qq;
            }

            public void setQrcode(Object qrcode) {
                this.qrcode = qrcode;
            }

            public void setRegist_ip(String regist_ip) {
                this.regist_ip = regist_ip;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTeam_code(String team_code) {
                this.team_code = team_code;
            }

            public void setTeam_level(int team_level) {
                this.team_level = team_level;
            }

            public void setTjr_id(int tjr_id) {
                this.tjr_id = tjr_id;
            }

            public void setUnclaimed_bag_coins(int unclaimed_bag_coins) {
                this.unclaimed_bag_coins = unclaimed_bag_coins;
            }

            public void setUnclaimed_coins(int unclaimed_coins) {
                this.unclaimed_coins = unclaimed_coins;
            }

            public void setUnionid(String unionid) {
                this.unionid = unionid;
            }

            public void setUser_code(String user_code) {
                this.user_code = user_code;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setValid_time(Object valid_time) {
                this.valid_time = valid_time;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public void setWechat_id(Object wechat_id) {
                this.wechat_id = wechat_id;
            }

            public void setWhite_num(int white_num) {
                this.white_num = white_num;
            }

            public void setNode_coins(String node_coins) {
                this.node_coins = node_coins;
            }

            public void setNode_price(String node_price) {
                this.node_price = node_price;
            }

            public void setAllcoins(String allcoins) {
                this.allcoins = allcoins;
            }
        }
    }
}
